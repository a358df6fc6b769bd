/*
 * Compose content block for an AnimatedVisibility scope that draws the smart-reminder section. It
 * captures a State, a boolean flag, the steps screen model and the StepMainScreen itself. On each
 * invoke it passes them, with the unpacked scope, Composer and changed-flags integer, to
 * StepMainScreen.smartReminderSection.
 */
package diet.dietai.feature.steps.main;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class StepMainOverlayLambda implements Function3 {
    public final StepsScreenModel screenModel;
    public final StepMainScreen screen;
    public final State state;
    public final boolean flag;

    public StepMainOverlayLambda(State state, boolean flag, StepsScreenModel stepsScreenModel, StepMainScreen stepMainScreen) {
        this.state = state;
        this.flag = flag;
        this.screenModel = stepsScreenModel;
        this.screen = stepMainScreen;
    }

    @Override
    public final Object invoke(Object p, Object p1, Object p2) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p;
        Composer composer = (Composer) p1;
        int i = ((Integer) p2).intValue();
        return StepMainScreen.smartReminderSection(state, flag, screenModel, screen, scope, composer, i);
    }
}
