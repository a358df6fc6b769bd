/*
 * Compose content block for an AnimatedVisibility scope that renders the log choice section. It
 * captures a speech controller, a State, two booleans and the screen model at construction. invoke
 * passes these unchanged, with the scope, Composer and changed-flags integer it unpacks, to
 * StepMainScreen.logChoiceSection. The booleans are fixed for each instance, so new values need a
 * new instance.
 */
package diet.dietai.feature.steps.main;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.state.SpeechController;

import kotlin.jvm.functions.Function3;

public final class StepMainSwitchLambda implements Function3 {
    public final SpeechController speechController;
    public final State state;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final StepsScreenModel screenModel;

    public StepMainSwitchLambda(SpeechController speechController, State state, boolean firstFlag, boolean secondFlag, StepsScreenModel stepsScreenModel) {
        this.speechController = speechController;
        this.state = state;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.screenModel = stepsScreenModel;
    }

    @Override
    public final Object invoke(Object p, Object p1, Object p2) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p;
        Composer composer = (Composer) p1;
        int i = ((Integer) p2).intValue();
        return StepMainScreen.logChoiceSection(speechController, state, firstFlag, secondFlag, screenModel, scope, composer, i);
    }
}
