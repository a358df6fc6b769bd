/*
 * Defines a closed set of events about a logged meal: three singleton objects that carry no data,
 * and data classes that each carry a new value, with some keyed by a listId string.
 */
package diet.dietai.logfood.detected

import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import java.time.LocalDateTime

/**
 * Being sealed, a `when` over these events can be exhaustive without an else branch.
 */
sealed class LoggedMealEvents {
    data object UPDATE_LOGGED_MEAL : LoggedMealEvents()
    data object UPDATE_SAVED : LoggedMealEvents()
    data object DELETE : LoggedMealEvents()
    data class UPDATE_MEAL_TYPE(val typeEnum: MealTypeEnum) : LoggedMealEvents()
    data class UPDATE_PORTION(val portion: Double) : LoggedMealEvents()
    data class ITEM_SELECTED(val listId: String) : LoggedMealEvents()
    data class UPDATE_NAME_INGREDIENT(val listId: String, val name: String) : LoggedMealEvents()
    data class UPDATE_NAME(val name: String) : LoggedMealEvents()
    data class UPDATE_NUTRIENTS(val listId: String, val nutrients: MealIngredientWithNutrients) : LoggedMealEvents()
    data class UPDATE_UNIT(val unit: UnitUpdateDialogDataV2) : LoggedMealEvents()
    data class UPDATE_DATE(val date: LocalDateTime) : LoggedMealEvents()
    /**
     * Carries a whole LoggedMealSharedData value rather than a single field.
     */
    data class ADD_MORE(val data: LoggedMealSharedData) : LoggedMealEvents()
}
