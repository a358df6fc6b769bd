/*
 * No-argument callback over a HomePageMainScreenModel. Kind 0 returns the result of
 * AccountScreen.launchHealthSync, and every other kind, such as 1 or 2, returns the result of
 * TrackerScreen.openTracker.
 */
package diet.dietai.homepage.main.tabs;

import kotlin.jvm.functions.Function0;

import diet.dietai.homepage.main.HomePageMainScreenModel;

// The kind selects which screen callback receives the screen model.
public final class ScreenNavigationAction implements Function0 {
    public final int kind;
    public final HomePageMainScreenModel navigator;

    public ScreenNavigationAction(HomePageMainScreenModel homePageMainScreenModel, int kind) {
        this.kind = kind;
        this.navigator = homePageMainScreenModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AccountScreen.launchHealthSync(this.navigator);
        }
        return TrackerScreen.openTracker(this.navigator);
    }
}
