package network.retry

import diet.dietai.domain.model.UserLoggedMeal
import kotlinx.coroutines.flow.Flow

/** The user's logged meals. */
interface LoggedMealRepository {
    fun observeLoggedMeals(user: String): Flow<List<UserLoggedMeal>>

    fun observeLoggedMealsFiltered(user: String, loggedByAI: Boolean): Flow<List<UserLoggedMeal>>
}
