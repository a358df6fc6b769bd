/*
 * Defines the user inputs the meal detail screen can send: toggling a check, saving the meal, and
 * editing a name, a nutrient amount with its unit, or a nutrient target.
 */
package diet.dietai.logfood.mealdetail

import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.NutrientUnit

sealed class MealDetailScreenEvents {
    data class CHECK_UPDATE(val isChecked: Boolean) : MealDetailScreenEvents()
    data object SAVE_LOGGED_MEAL : MealDetailScreenEvents()
    /**
     * The three update events each carry a nullable listId alongside the new value.
     */
    data class UPDATE_MEAL_NAME(
        val name: String,
        val listId: String?
    ) : MealDetailScreenEvents()

    data class UPDATE_MEAL_NUTRIENT_AMOUNT(
        val amount: Double,
        val selectedUnit: NutrientUnit,
        val listId: String?
    ) : MealDetailScreenEvents()

    data class UPDATE_MEAL_NUTRIENT_TARGET(
        val amount: Double,
        val nutrientEnum: NutrientEnum,
        val listId: String?
    ) : MealDetailScreenEvents()
}
