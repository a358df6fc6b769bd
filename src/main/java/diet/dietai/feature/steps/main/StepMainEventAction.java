/*
 * Two-argument callback that sends free-text edits for a selected option to the screen model. The
 * index picks the kind of option: 0 for a dietary restriction, 1 for a specific event, and any
 * other value for a health condition. The first argument is cast to that enum and the second to
 * the entered String.
 */
package diet.dietai.feature.steps.main;

import diet.dietai.core.common.enums.HealthConditionEnum;
import diet.dietai.core.common.enums.RestrictionsEnum;
import diet.dietai.core.common.enums.SpecificEventsEnum;

import kotlin.jvm.functions.Function2;

public final class StepMainEventAction implements Function2 {
    public final int index;
    public final StepsScreenModel screenModel;

    public StepMainEventAction(StepsScreenModel stepsScreenModel, int index) {
        this.index = index;
        this.screenModel = stepsScreenModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                return StepMainScreen.onRestrictionFreeTextChanged(screenModel, (RestrictionsEnum) obj, (String) obj2);
            case 1:
                return StepMainScreen.onEventFreeTextChanged(screenModel, (SpecificEventsEnum) obj, (String) obj2);
            default:
                return StepMainScreen.onHealthConditionFreeTextChanged(screenModel, (HealthConditionEnum) obj, (String) obj2);
        }
    }
}
