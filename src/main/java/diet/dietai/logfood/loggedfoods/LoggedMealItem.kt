package diet.dietai.logfood.loggedfoods

import androidx.compose.runtime.Stable
import diet.dietai.domain.model.UserLoggedMeal

@Stable
class LoggedMealItem(
    val userLoggedMeal: UserLoggedMeal,
) : LoggedMealItem2() {
    /** The logged meal under the name the list rows read. */
    val loggedItemModel: UserLoggedMeal
        get() = userLoggedMeal

    /** The logged meal as the shrunk build's row actions read it, a field (LoggedMealsActionRunner). */
    @JvmField
    val loggedMeal: UserLoggedMeal = userLoggedMeal


    /**
     * Equality and hashCode use only the wrapped meal, keeping them consistent for set and map
     * keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggedMealItem) return false
        if (userLoggedMeal != other.userLoggedMeal) return false

        return true
    }

    override fun hashCode(): Int {
        return userLoggedMeal.hashCode()
    }

    override fun toString(): String {
        return "LoggedMeal(userLoggedMeal=$userLoggedMeal)"
    }
}
