/*
 * Composable callback that calls CommonComposables.MealNutritionSummary with a meal type and four
 * captured doubles for calories, protein, carbs and fat.
 */
package diet.dietai.core.ui.common;

import diet.dietai.core.common.enums.MealTypeEnum;

public final class NutritionRowLambda implements kotlin.jvm.functions.Function2 {

    public final MealTypeEnum mealType;
    public final double calories;
    public final double protein;
    public final double carbs;
    public final double fat;
    public final int changed;

    public NutritionRowLambda(MealTypeEnum mealType, double calories, double protein, double carbs, double fat, int changed) {
        this.mealType = mealType;
        this.calories = calories;
        this.protein = protein;
        this.carbs = carbs;
        this.fat = fat;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int flags = (Integer) o2;
        // Bit 0 is set on the stored mask, so a stored 6 becomes 7 and a stored 7 stays 7. The
        // result then goes through C.
        int changed = this.changed | 1;
        int i = androidx.compose.runtime.b_2.C(changed);

        // The doubles are forwarded without rounding or checks, so NaN or negative values reach
        // the summary unchanged.
        CommonComposables.MealNutritionSummary(this.mealType, this.calories, this.protein, this.carbs, this.fat, composer, i);
        return kotlin.Unit.INSTANCE;
    }

}
