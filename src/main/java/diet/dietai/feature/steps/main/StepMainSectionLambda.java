/*
 * Compose content block for an AnimatedVisibility scope that renders the height, weight or goal
 * weight section. Each instance captures a State, an int value and the screen model. invoke
 * forwards these, with the scope, Composer and changed-flags integer, to the section the index
 * picks.
 */
package diet.dietai.feature.steps.main;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class StepMainSectionLambda implements Function3 {
    public final int index;
    public final int value;
    public final StepsScreenModel screenModel;
    public final State state;

    public StepMainSectionLambda(State state, int value, StepsScreenModel stepsScreenModel, int index) {
        this.index = index;
        this.state = state;
        this.value = value;
        this.screenModel = stepsScreenModel;
    }

    /**
     * This three-argument form fixes index 0, the height section. Its last parameter is the int
     * value, not the index as in the four-argument constructor, so swapping the two constructors
     * silently changes which section renders.
     */
    public StepMainSectionLambda(State state, StepsScreenModel stepsScreenModel, int value) {
        this.index = 0;
        this.state = state;
        this.screenModel = stepsScreenModel;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (index) {
            case 0:
                return StepMainScreen.heightSection(this.state, this.value, this.screenModel, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return StepMainScreen.weightSection(this.state, this.value, this.screenModel, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Index 2, and any value other than 0 or 1, renders goalWeightSection.
            default:
                return StepMainScreen.goalWeightSection(this.state, this.value, this.screenModel, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
