/*
 * Holds one plan's four fixed meals, lets callers pick a meal by MealTypeEnum, and sums each macro
 * across all four.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.core.common.enums.MealTypeEnum
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class DietPlan(
    val name: String,
    val breakfast: Meal,
    val lunch: Meal,
    val dinner: Meal,
    val snack: Meal,
) : Parcelable {
    /**
     * The when has no else branch and is used as a value, so it must cover every MealTypeEnum
     * value.
     */
    fun getMeal(
        type: MealTypeEnum
    ) = when (type) {
        MealTypeEnum.BREAKFAST -> breakfast
        MealTypeEnum.LUNCH -> lunch
        MealTypeEnum.DINNER -> dinner
        MealTypeEnum.SNACK -> snack
    }

    /**
     * Each total adds the four meals' values, for example protein 20 + 30 + 25 + 5 gives 80.0.
     */
    fun totalProtein(): Double =
        breakfast.protein + lunch.protein + dinner.protein + snack.protein
    fun totalFat(): Double =
        breakfast.fat + lunch.fat + dinner.fat + snack.fat
    fun totalCarbs(): Double =
        breakfast.carbs + lunch.carbs + dinner.carbs + snack.carbs
    fun totalCalories(): Double =
        breakfast.calories + lunch.calories + dinner.calories + snack.calories
}
