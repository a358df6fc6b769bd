/*
 * Fetches the stored meal for the signed-in user's id and the argument's randomId. It rebuilds the
 * meal field by field as a LoggedMealInternal. The same instance is then published both to
 * viewModel.loggedMeal and to the state flow. If the repository returns null, neither of them is
 * changed.
 */
package diet.dietai.logfood.detected

import diet.dietai.core.common.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadLoggedMealLambda(
    private val viewModel: LoggedMealViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loggedMeal = viewModel.loggedMealRepository.getLoggedMeal(
            viewModel.userAuthRepository.userAuth.value.userId,
            viewModel.loggedMealArg.randomId
        )
        if (loggedMeal != null) {
            val loggedMealInternal = LoggedMealInternal(
                loggedMeal.randomId,
                loggedMeal.userId,
                loggedMeal.text,
                loggedMeal.image,
                loggedMeal.data.name,
                loggedMeal.data.date,
                loggedMeal.data.portion,
                loggedMeal.data.mealTypeEnum,
                loggedMeal.data.ingredients?.map {
                    // Stored ingredients carry no list id, so each one gets a new generated id and
                    // starts checked. A null ingredient list becomes an empty one.
                    MealIngredientWithNutrientsInternal(AppUtils.generateId(), true, it)
                } ?: emptyList(),
                loggedMeal.retryCount,
                loggedMeal.isFavorite,
                loggedMeal.dataComplete,
                loggedMeal.creationTime
            )
            viewModel.loggedMeal = loggedMealInternal

            viewModel.loggedMealState.update {
                loggedMealInternal
            }
        }
    }
}
