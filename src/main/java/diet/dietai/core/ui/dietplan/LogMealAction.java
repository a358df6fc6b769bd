/*
 * Logs a meal when invoked. invoke maps mealIndex to a MealTypeEnum, reads that meal's text and
 * macro nutrients from the captured UserDietPlan, builds a button id from ButtonIds.LOG_MEAL and
 * the meal id, and hands all four values to onLogMeal once. The plan is read at invoke time, not
 * at construction.
 */
package diet.dietai.core.ui.dietplan;

import diet.dietai.core.common.enums.MealTypeEnum;
import diet.dietai.domain.model.MacroNutrients;
import diet.dietai.domain.model.UserDietPlan;

public final class LogMealAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function4 onLogMeal;
    public final UserDietPlan dietPlan;
    public final int mealIndex;

    public LogMealAction(kotlin.jvm.functions.Function4 onLogMeal, UserDietPlan dietPlan, int mealIndex) {
        this.mealIndex = mealIndex;
        this.onLogMeal = onLogMeal;
        this.dietPlan = dietPlan;
    }

    @Override
    public final Object invoke() {
        MealTypeEnum meal;
        String buttonId;
        String mealText;
        MacroNutrients macroNutrients;
        // 0 = lunch, 1 = dinner, 2 = snack, anything else = breakfast
        switch (this.mealIndex) {
            case 1:
                meal = MealTypeEnum.DINNER;
                // buttonId comes from F.d_2.D given the LOG_MEAL id, an underscore and the meal
                // id, whereas ReplaceMealAction joins the same parts with plain string
                // concatenation.
                buttonId = F.d_2.D(ButtonIds.LOG_MEAL.getId(), "_", meal.getId());
                // A null from getData() or getDinner() throws NullPointerException here, before
                // onLogMeal is called.
                mealText = this.dietPlan.getData().getDinner().getMealText();
                macroNutrients = this.dietPlan.getData().getDinner().getMacroNutrients();
                // The order meal, id, text, macros must match what the Function4 receiver expects;
                // every branch uses this same order.
                this.onLogMeal.invoke(meal, buttonId, mealText, macroNutrients);
                return kotlin.Unit.INSTANCE;
            case 2:
                meal = MealTypeEnum.SNACK;
                buttonId = F.d_2.D(ButtonIds.LOG_MEAL.getId(), "_", meal.getId());
                mealText = this.dietPlan.getData().getSnack().getMealText();
                macroNutrients = this.dietPlan.getData().getSnack().getMacroNutrients();
                this.onLogMeal.invoke(meal, buttonId, mealText, macroNutrients);
                return kotlin.Unit.INSTANCE;
            // Placing default above case 0 does not change matching: index 0 still reaches the
            // LUNCH case, and only values other than 0, 1 and 2, such as 3 or -1, fall back to
            // breakfast.
            default:
                meal = MealTypeEnum.BREAKFAST;
                buttonId = F.d_2.D(ButtonIds.LOG_MEAL.getId(), "_", meal.getId());
                mealText = this.dietPlan.getData().getBreakfast().getMealText();
                macroNutrients = this.dietPlan.getData().getBreakfast().getMacroNutrients();
                this.onLogMeal.invoke(meal, buttonId, mealText, macroNutrients);
                return kotlin.Unit.INSTANCE;
            case 0:
                meal = MealTypeEnum.LUNCH;
                buttonId = F.d_2.D(ButtonIds.LOG_MEAL.getId(), "_", meal.getId());
                mealText = this.dietPlan.getData().getLunch().getMealText();
                macroNutrients = this.dietPlan.getData().getLunch().getMacroNutrients();
                this.onLogMeal.invoke(meal, buttonId, mealText, macroNutrients);
                return kotlin.Unit.INSTANCE;
        }
    }
}
