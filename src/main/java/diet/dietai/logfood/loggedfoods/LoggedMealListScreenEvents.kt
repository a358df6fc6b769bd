/*
 * Defines the closed set of actions a logged-meal list can raise, most keyed by a randomId string.
 * Because the class is sealed, a `when` over these events can be exhaustive without an else
 * branch.
 */
package diet.dietai.logfood.loggedfoods

import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.common.enums.MealTypeEnum
import java.time.LocalDateTime

sealed class LoggedMealListScreenEvents {
    data class UPDATE_FAV(val randomId: String) : LoggedMealListScreenEvents()
    data class DELETE_MEAL(val randomId: String) : LoggedMealListScreenEvents()
    data class DELETE_EXERCISE(val randomId: String) : LoggedMealListScreenEvents()
    data class RETRY_MEAL(val randomId: String) : LoggedMealListScreenEvents()
    /**
     * Meal type and date are nullable, so a copy event may leave either one unset.
     */
    data class LOG_COPY(
        val randomId: String,
        val logFoodMealTypeEnum: MealTypeEnum?,
        val logFoodDate: LocalDateTime?
    ) : LoggedMealListScreenEvents()

    /**
     * Carries the filter option together with its new checked state.
     */
    data class UPDATE_FILTER(
        val filterOptions: FilterOptions,
        val checked: Boolean
    ) : LoggedMealListScreenEvents()

}
