/*
 * Three-argument Compose content block for an AnimatedVisibility scope that renders one of four
 * StepMainScreen sections from a single captured State. invoke unpacks the scope, the Composer and
 * the changed-flags integer, then passes them with the state to the section the index selects.
 */
package diet.dietai.feature.steps.main;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class StepMainAnimationLambda implements Function3 {
    public final int index;
    public final State state;

    public StepMainAnimationLambda(State state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int caseIndex = this.index;
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // Indices 0 to 2 pick the gender info, gender and weight-goal prompt sections. Every other
        // value, including 3 and any negative number, falls through to the weight delta section.
        switch (caseIndex) {
            case 0:
                return StepMainScreen.genderInfoSection(this.state, scope, composer, changed);
            case 1:
                return StepMainScreen.genderSection(this.state, scope, composer, changed);
            case 2:
                return StepMainScreen.weightGoalPrompt(this.state, scope, composer, changed);
            default:
                return StepMainScreen.weightDeltaSection(this.state, scope, composer, changed);
        }
    }
}
