/*
 * One-argument callback that sends a single user input to the steps screen model, with the index
 * fixed at construction choosing which input it is. Inputs include metric systems for goal, weight
 * and height, and numbers such as weight, target weight, height, speed, age and event date. Others
 * are enum choices, text entries, sets of restrictions and health conditions, a list of items and
 * a bitmap. invoke casts its argument to the type the chosen handler takes and unboxes numbers
 * first, so each index must be paired with a caller that passes exactly that boxed type.
 */
package diet.dietai.feature.steps.main;

import android.graphics.Bitmap;

import diet.dietai.core.common.enums.DailyActivityEnum;
import diet.dietai.core.common.enums.DietPreferEnum;
import diet.dietai.core.common.enums.DietaryGoalsEnum;
import diet.dietai.core.common.enums.Gender;
import diet.dietai.core.common.enums.HoldingReasonEnum;
import diet.dietai.core.common.enums.MetricSystem;
import diet.dietai.core.common.enums.SpecificEventsEnum;
import diet.dietai.core.common.enums.StepExtraDetail;
import diet.dietai.core.common.enums.StepLogChoice;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class StepMainScreenCallback implements Function1 {
    public final int index;
    public final StepsScreenModel screenModel;

    public StepMainScreenCallback(StepsScreenModel stepsScreenModel, int index) {
        this.index = index;
        this.screenModel = stepsScreenModel;
    }

    @Override
    public final Object invoke(Object p) {
        // A wrong argument type fails with ClassCastException, and a null in an unboxing case
        // fails with NullPointerException, before the handler runs.
        switch (index) {
            case 0:
                return StepMainScreen.onGoalMetricChanged(screenModel, (MetricSystem) p);
            case 1:
                return StepMainScreen.onWeightMetricChanged(screenModel, (MetricSystem) p);
            case 2: {
                // Cases 2, 7, 15 and 16 need a boxed Float. A Double or an Integer is rejected by
                // the cast, not converted.
                float fVal = ((Float) p).floatValue();
                return StepMainScreen.onWeightChanged(screenModel, fVal);
            }
            case 3:
                return StepMainScreen.onLogChoiceChanged(screenModel, (StepLogChoice) p);
            case 4:
                return StepMainScreen.onDietPreferChanged(screenModel, (DietPreferEnum) p);
            case 5: {
                // Age arrives as a boxed Integer and is passed on as an int.
                int iVal = ((Integer) p).intValue();
                return StepMainScreen.onAgeChanged(screenModel, iVal);
            }
            case 6:
                return StepMainScreen.onExtraTextChanged(screenModel, (String) p);
            case 7: {
                float fVal = ((Float) p).floatValue();
                return StepMainScreen.onTargetWeightChanged(screenModel, fVal);
            }
            case 8:
                // Cases 8 and 19 take raw Sets, and case 18 takes a raw List, so element types are
                // not checked here. A wrong element type shows up only where the handler reads it.
                return StepMainScreen.onRestrictionsChanged(screenModel, (Set) p);
            case 9:
                return StepMainScreen.onExtraChoiceChanged(screenModel, (StepExtraDetail) p);
            case 10:
                return StepMainScreen.onEventChanged(screenModel, (SpecificEventsEnum) p);
            case 11:
                return StepMainScreen.onDietGoalChanged(screenModel, (DietaryGoalsEnum) p);
            case 12:
                return StepMainScreen.onHoldingReasonChanged(screenModel, (HoldingReasonEnum) p);
            case 13:
                return StepMainScreen.onActivityTypeChanged(screenModel, (DailyActivityEnum) p);
            case 14:
                return StepMainScreen.onHeightMetricChanged(screenModel, (MetricSystem) p);
            case 15: {
                float fVal = ((Float) p).floatValue();
                return StepMainScreen.onHeightChanged(screenModel, fVal);
            }
            case 16: {
                float fVal = ((Float) p).floatValue();
                return StepMainScreen.onSpeedChanged(screenModel, fVal);
            }
            case 17:
                return StepMainScreen.onNameChanged(screenModel, (String) p);
            case 18:
                return StepMainScreen.onItemsChanged(screenModel, (List) p);
            case 19:
                return StepMainScreen.onHealthConditionsChanged(screenModel, (Set) p);
            case 20:
                return StepMainScreen.pushTextFlow(screenModel, (String) p);
            case 21:
                return StepMainScreen.setBitmapValue(screenModel, (Bitmap) p);
            case 22:
                return StepMainScreen.pushSecondaryTextFlow(screenModel, (String) p);
            case 23:
                return StepMainScreen.onHealthTextSubmitted(screenModel, (String) p);
            case 24: {
                boolean bVal = ((Boolean) p).booleanValue();
                return StepMainScreen.onOtherAppUsageChanged(screenModel, bVal);
            }
            case 25:
                return StepMainScreen.onGenderChanged(screenModel, (Gender) p);
            // The default case takes 26 and every higher index, and also any negative one. The
            // argument must be a boxed Long; for example, index 26 unboxes its Long and passes it
            // to onEventDateChanged.
            default: {
                long lVal = ((Long) p).longValue();
                return StepMainScreen.onEventDateChanged(screenModel, lVal);
            }
        }
    }
}
