/*
 * Zero-argument callback that hands one ManagedActivityResultLauncher to a screen's launchPicker
 * and returns the result. Kind 0 uses DietitianScreen, and every other kind, such as 1, uses
 * LogFoodScreen.
 */
package diet.dietai.homepage.main.tabs;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

import diet.dietai.logfood.logscreen.LogFoodScreen;

// The kind selects which screen starts the launcher.
public final class DietitianActionLambda implements Function0 {
    public final int kind;
    /**
     * Both branches use this same launcher instance, and no other state is involved.
     */
    public final ManagedActivityResultLauncher launcher;

    public DietitianActionLambda(ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DietitianScreen.launchPicker(this.launcher);
            default:
                return LogFoodScreen.launchPicker(this.launcher);
        }
    }
}
