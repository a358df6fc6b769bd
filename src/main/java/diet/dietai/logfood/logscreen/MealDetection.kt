package diet.dietai.logfood.logscreen

import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.logfood.detected.LoggedMealSharedData
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Detection of a meal from its photo, text or barcode (the log food screen's DETECT_MEAL): the
 * meal is saved as it was entered (a barcode as "~~BARCODE~~<code>"), with the macros the screen
 * was opened with when they belong to this text, and the worker that detects its nutrients is
 * queued. A screen that asked for a meal (callerScreenId, with the model's uiStateStore set) gets the
 * text and photo back unsaved instead. onLoading follows the work.
 */
class MealDetection(
    private val viewModel: LogFoodViewModel,
    private val onLoading: (Boolean) -> Unit,
) {
    suspend operator fun invoke(event: LogFoodEvents.DETECT_MEAL) {
        onLoading(true)
        // Only the local uri of the stored photo is kept; fetching it also starts its upload.
        val image = event.image?.let { viewModel.imageHandlerService.fetchImageUri(it).first }
        val barcode = event.barcode?.takeIf { it != 0L }
        val text = if (barcode == null) event.text else "~~BARCODE~~$barcode"
        val state = viewModel.logFoodState

        if (state?.callerScreenId != null && viewModelHasStore()) {
            onLoading(false)
            val sharedData = LoggedMealSharedData(null, text, image)
            viewModel.uiStateStore(sharedData)
            viewModel.emitAction(LogFoodScreenActions.MEAL_DETECTED(sharedData))
            return
        }

        // A fresh id ties the saved meal, its macro log and the queued work together.
        val mealId = AppUtils.randomUuid()
        val userId = viewModel.userAuthRepository.userAuth.value.userId
        val meal = UserLoggedMeal(
            mealId, userId, text, image,
            LoggedMeal("", event.date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), 1.0, event.type,
                emptyList()),
            0, false, false, false,
        )
        viewModel.loggedMealRepository.saveLoggedMeal(meal)
        val macros = state?.macroNutrients
        if (macros != null && event.text?.isNotBlank() == true && event.text == state.text) {
            withContext(Dispatchers.IO) { viewModel.loggedMealRepository.insertMacroNutrientsLog(mealId, macros) }
        }
        withContext(Dispatchers.IO) { viewModel.workManagerService.enqueueLoggedFoodProvider(userId, mealId) }
        onLoading(false)
        // Null shared data marks a meal saved here rather than handed back.
        viewModel.emitAction(LogFoodScreenActions.MEAL_DETECTED(null))
    }

    private fun viewModelHasStore(): Boolean = viewModel.hasUiStateStore()
}
