/*
 * No-argument callback that, when invoked, passes a MutableState, two captured floats and the
 * screen model to StepMainScreen.applyGoalCorrection and returns its result. The floats are fixed
 * at construction, so the correction uses the values from when the callback was built, not from
 * when it runs.
 */
package diet.dietai.feature.steps.main;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StepMainDeferredAction implements Function0 {
    public final MutableState state;
    public final float firstValue;
    public final float secondValue;
    public final StepsScreenModel screenModel;

    public StepMainDeferredAction(MutableState state, float firstValue, float secondValue, StepsScreenModel stepsScreenModel) {
        this.state = state;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.screenModel = stepsScreenModel;
    }

    @Override
    public final Object invoke() {
        float second = secondValue;
        StepsScreenModel stepsScreenModel = screenModel;
        return StepMainScreen.applyGoalCorrection(state, firstValue, second, stepsScreenModel);
    }
}
