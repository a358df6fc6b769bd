/*
 * Converts the internal meal back to the stored model and saves it as is. Only after the save
 * returns does it emit MEAL_UPDATED.
 */
package diet.dietai.logfood.detected

import kotlinx.coroutines.CoroutineScope

class SaveLoggedMealLambda(
    private val viewModel: LoggedMealViewModel,
    private val loggedMeal: LoggedMealInternal
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loggedMealRepository.saveLoggedMeal(loggedMeal.toLoggedMeal())
        viewModel.eventFlow.emit(LoggedMealScreenActions.MEAL_UPDATED)
    }
}
