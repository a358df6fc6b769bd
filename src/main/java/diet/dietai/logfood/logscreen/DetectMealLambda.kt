/*
 * Turns a meal-detection event into a new logged meal, then either hands it back to a calling
 * screen or saves it and queues background processing. It sets the view model's detecting flag,
 * resolves any image, and builds a UserLoggedMeal with an empty name, portion 1.0 and no
 * ingredients. When a UI state store exists and the state names a caller screen, only the text and
 * image go back to that caller, and nothing is saved. Otherwise the meal is saved, macronutrients
 * may be logged, and work is enqueued under the same meal id.
 */
package diet.dietai.logfood.logscreen

import androidx.lifecycle.viewModelScope
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.ui.dietplan.userAuthState
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.logfood.detected.LoggedMealSharedData
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class DetectMealLambda(
    private val viewModel: LogFoodViewModel,
    private val event: LogFoodEvents.DETECT_MEAL
) {

    suspend operator fun invoke() {
        // Set detection state
        viewModel.isDetectingState.update {
            true
        }
        // Stays null when the event has no image; only the first part of the fetched result is
        // used below.
        val image = event.image?.let { viewModel.imageStore.fetchImageUri(it) }

        // One id ties together the saved meal, any macronutrient log and the enqueued work.
        val mealId = AppUtils.randomUuid()
        // A barcode replaces the free text with the marker-prefixed barcode, and the event date is
        // read in the system time zone and stored as epoch milliseconds.
        val userLoggedMeal = UserLoggedMeal(
            randomId = mealId,
            userId = viewModel.userAuthStateRepository.userAuthState.value.userId,
            text = if (event.barcode == null) event.text else "~~BARCODE~~${event.barcode}",
            image = image?.first,
            data = LoggedMeal(
                date = event.date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                mealTypeEnum = event.type,
                name = "",
                portion = 1.0,
                ingredients = emptyList()
            ),
            0,
            false,
            false,
            false,
        )
        // Check if this is for chat context
        viewModel.uiStateStore?.let { uiStateStore ->
            if (viewModel.state.callerScreenId != null) {
                // Set detection state
                viewModel.isDetectingState.update {
                    false
                }
                // For chat context, just store and return data
                val sharedData = LoggedMealSharedData(
                    searchIngredients = null,
                    text = userLoggedMeal.text,
                    image = userLoggedMeal.image,
                )
                // Launched separately, so invoke returns before the store call and emit finish.
                viewModel.viewModelScope.launch {
                    uiStateStore(sharedData)
                    viewModel.actions.emit(LogFoodScreenActions.MEAL_DETECTED(sharedData))
                }
                return
            }
        }

        // Behavior for non-chat context
        viewModel.loggedMealRepository.saveLoggedMeal(userLoggedMeal)
        val state = viewModel.state
        // Macronutrients are stored only if the event text equals the state text and is not blank;
        // a null event text skips this.
        if (event.text == state.text && event.text?.isNotBlank() == true && state.macroNutrients != null) {
            withContext(IO) {
                // The non-null assertion relies on the check above, which read the same captured
                // state.
                viewModel.loggedMealRepository.insertMacroNutrientsLog(mealId, state.macroNutrients!!)
            }
        }
        viewModel.isDetectingState.update {
            false
        }
        viewModel.workManagerService.enqueue(
            userId = viewModel.userAuthStateRepository.userAuthState.value.userId,
            mealId = mealId
        )
        // A null payload marks the saved-and-queued path, as opposed to the caller-screen path.
        viewModel.actions.emit(LogFoodScreenActions.MEAL_DETECTED(null))
    }
}
