/*
 * Toggles the favorite flag of the given meal in the repository, using its randomId as the key.
 */
package diet.dietai.logfood.detected

import kotlinx.coroutines.CoroutineScope

class DeleteLoggedMealLambda(
    private val viewModel: LoggedMealViewModel,
    private val loggedMeal: LoggedMealInternal
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loggedMealRepository.toggleFavorite(loggedMeal.randomId)
    }
}
