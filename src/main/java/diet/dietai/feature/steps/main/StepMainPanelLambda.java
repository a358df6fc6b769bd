/*
 * Compose content block inside an AnimatedVisibility scope that renders either the energy section
 * or the extra detail section from two captured States and the steps screen model. Index 0 selects
 * energySection and any other value selects extraDetailSection. Both calls cast the three invoke
 * arguments inline to scope, Composer and changed-flags integer.
 */
package diet.dietai.feature.steps.main;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class StepMainPanelLambda implements Function3 {
    public final int index;
    public final StepsScreenModel screenModel;
    public final State state;
    public final State secondState;

    public StepMainPanelLambda(State state, State secondState, StepsScreenModel stepsScreenModel, int index) {
        this.index = index;
        this.state = state;
        this.secondState = secondState;
        this.screenModel = stepsScreenModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (index) {
            case 0:
                return StepMainScreen.energySection(this.state, this.secondState, this.screenModel, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return StepMainScreen.extraDetailSection(this.state, this.secondState, this.screenModel, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
