/*
 * Adds ingredients to the logged meal state for an ADD_MORE event. Ingredients picked from search
 * are appended directly. Otherwise the text and image go to meal detection while the loading flag
 * is true, and any detected ingredients are appended. Every new entry gets a freshly generated
 * list id and starts checked.
 */
package diet.dietai.logfood.detected

import diet.dietai.core.common.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class AddMoreIngredientsLambda(
    private val event: LoggedMealEvents,
    private val viewModel: LoggedMealViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loggedMealState = viewModel.loggedMealState
        val loadingState = viewModel.loadingState

        // The cast throws for any other LoggedMealEvents case, so this lambda must only be built
        // for ADD_MORE.
        val addMoreEvent = event as LoggedMealEvents.ADD_MORE

        // A non-null list, even an empty one, ends the call here, so detection never runs and the
        // loading flag is never touched.
        addMoreEvent.data.searchIngredients?.let {
            // If the current state is null, the safe call leaves it null and the ingredients are
            // dropped.
            loggedMealState.update { currentState ->
                currentState?.copy(
                    ingredients = currentState.ingredients + it.map { ingredient ->
                        MealIngredientWithNutrientsInternal(AppUtils.generateId(), true, ingredient)
                    }
                )
            }
            return
        }

        loadingState.update { true }

        val logMealTextResponse = viewModel.workManagerService.detectMeal(
            addMoreEvent.data.text,
            addMoreEvent.data.image,
        )

        // A null response leaves the ingredients unchanged, but the loading flag is still cleared
        // below.
        if (logMealTextResponse != null) {
            loggedMealState.update { currentState ->
                currentState?.copy(
                    ingredients = currentState.ingredients + logMealTextResponse.ingredients.map {
                        MealIngredientWithNutrientsInternal(AppUtils.generateId(), true, it)
                    }
                )
            }
        }

        loadingState.update { false }
    }
}
