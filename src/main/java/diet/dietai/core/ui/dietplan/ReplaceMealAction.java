/*
 * When invoked, this action maps mealIndex to a MealTypeEnum, forms a button id from the
 * ButtonIds.REPLACE_MEAL id, an underscore and the meal id, and calls onMealClick once with the
 * meal and that id.
 */
package diet.dietai.core.ui.dietplan;

import diet.dietai.core.common.enums.MealTypeEnum;

public final class ReplaceMealAction implements kotlin.jvm.functions.Function0 {
    public final int mealIndex;
    public final kotlin.jvm.functions.Function2 onMealClick;

    public ReplaceMealAction(int mealIndex, kotlin.jvm.functions.Function2 onMealClick) {
        this.mealIndex = mealIndex;
        this.onMealClick = onMealClick;
    }

    @Override
    public final Object invoke() {
        MealTypeEnum meal;
        String buttonId;
        // 0 = lunch, 1 = dinner, 2 = snack, anything else = breakfast
        switch (this.mealIndex) {
            case 0:
                meal = MealTypeEnum.LUNCH;
                // For mealIndex 0 the id is the REPLACE_MEAL id, then _, then LUNCH's id; every
                // branch follows the same pattern.
                buttonId = ButtonIds.REPLACE_MEAL.getId() + "_" + meal.getId();
                this.onMealClick.invoke(meal, buttonId);
                return kotlin.Unit.INSTANCE;
            case 1:
                meal = MealTypeEnum.DINNER;
                buttonId = ButtonIds.REPLACE_MEAL.getId() + "_" + meal.getId();
                this.onMealClick.invoke(meal, buttonId);
                return kotlin.Unit.INSTANCE;
            case 2:
                meal = MealTypeEnum.SNACK;
                buttonId = ButtonIds.REPLACE_MEAL.getId() + "_" + meal.getId();
                this.onMealClick.invoke(meal, buttonId);
                return kotlin.Unit.INSTANCE;
            // Any index outside 0 to 2, for example 5, lands here and reports BREAKFAST.
            default:
                meal = MealTypeEnum.BREAKFAST;
                buttonId = ButtonIds.REPLACE_MEAL.getId() + "_" + meal.getId();
                this.onMealClick.invoke(meal, buttonId);
                return kotlin.Unit.INSTANCE;
        }
    }
}
