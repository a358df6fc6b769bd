/*
 * Three-argument Compose content block used inside AnimatedVisibility to render one of fifteen
 * step sections of the main steps screen. Each instance captures a State and the StepsScreenModel.
 * invoke casts its arguments to the animation scope, the Composer and the changed-flags integer,
 * then forwards all five values to the StepMainScreen section picked by index. Each section
 * therefore reads the captured State and receives the same screen model.
 */
package diet.dietai.feature.steps.main;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class StepMainContentLambda implements Function3 {
    public final int index;
    public final StepsScreenModel screenModel;
    public final State state;

    /**
     * Indices 0 to 13 each map to their own section. Any other value, including a negative one,
     * renders the holding section.
     */
    public StepMainContentLambda(State state, StepsScreenModel stepsScreenModel, int index) {
        this.index = index;
        this.state = state;
        this.screenModel = stepsScreenModel;
    }

    /**
     * Shorthand for index 0, the health prompt section. Note that the screen model comes first
     * here and second in the other constructor.
     */
    public StepMainContentLambda(StepsScreenModel stepsScreenModel, State state) {
        this.index = 0;
        this.screenModel = stepsScreenModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument must be a boxed Integer, or the cast fails before any section is
        // chosen.
        int changed = ((Integer) obj3).intValue();
        switch (index) {
            case 0:
                return StepMainScreen.healthPromptSection(this.state, this.screenModel, scope, composer, changed);
            case 1:
                return StepMainScreen.dietGoalSection(this.state, this.screenModel, scope, composer, changed);
            case 2:
                return StepMainScreen.ageSection(this.state, this.screenModel, scope, composer, changed);
            case 3:
                return StepMainScreen.eventSection(this.state, this.screenModel, scope, composer, changed);
            case 4:
                return StepMainScreen.eventDateSection(this.state, this.screenModel, scope, composer, changed);
            case 5:
                return StepMainScreen.restrictionSection(this.state, this.screenModel, scope, composer, changed);
            case 6:
                return StepMainScreen.genderSelectionSection(this.state, this.screenModel, scope, composer, changed);
            case 7:
                return StepMainScreen.dietPreferSection(this.state, this.screenModel, scope, composer, changed);
            case 8:
                return StepMainScreen.healthConditionSection(this.state, this.screenModel, scope, composer, changed);
            case 9:
                return StepMainScreen.nameSection(this.state, this.screenModel, scope, composer, changed);
            case 10:
                return StepMainScreen.extraTextSection(this.state, this.screenModel, scope, composer, changed);
            case 11:
                return StepMainScreen.logChoiceSelectionSection(this.state, this.screenModel, scope, composer, changed);
            case 12:
                return StepMainScreen.otherAppSection(this.state, this.screenModel, scope, composer, changed);
            case 13:
                return StepMainScreen.activitySection(this.state, this.screenModel, scope, composer, changed);
            // For example, index 14 and index 99 both reach holdingSection.
            default:
                return StepMainScreen.holdingSection(this.state, this.screenModel, scope, composer, changed);
        }
    }
}
