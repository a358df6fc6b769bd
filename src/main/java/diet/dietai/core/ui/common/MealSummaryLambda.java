/*
 * Keeps a meal type, the adjustTDEE flag, five nutrient amounts, a click callback and a flag word,
 * and on invoke passes them with the given Composer to CommonComposables.MealSummary, returning
 * Unit.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import diet.dietai.core.common.enums.MealTypeEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MealSummaryLambda implements Function2 {
    public final boolean $adjustTDEE;
    public final double $calories;
    public final int $$changed;
    public final double $carbs;
    public final double $fat;
    public final double $fiber;
    public final MealTypeEnum $mealType;
    public final Function0 $onItemClick;
    /**
     * Fields are declared in a different order from the constructor; only the constructor order
     * and the invoke order must match MealSummary.
     */
    public final double $protein;

    public MealSummaryLambda(MealTypeEnum mealType, boolean adjustTDEE, double calories, double protein, double carbs, double fat, double fiber, Function0 onItemClick, int changed) {
        this.$mealType = mealType;
        this.$adjustTDEE = adjustTDEE;
        this.$calories = calories;
        this.$protein = protein;
        this.$carbs = carbs;
        this.$fat = fat;
        this.$fiber = fiber;
        this.$onItemClick = onItemClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        // Calories, protein, carbs, fat and fiber are all double, so a swapped pair here would
        // compile unnoticed.
        CommonComposables.MealSummary(this.$mealType, this.$adjustTDEE, this.$calories, this.$protein, this.$carbs, this.$fat, this.$fiber, this.$onItemClick, composer, androidx.compose.runtime.b_2.C(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
