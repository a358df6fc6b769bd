/*
 * Either hands a meal's ingredients back to a calling screen or saves the meal as a new user log,
 * then signals the screen through screenActions. The hand-back path runs in a launched coroutine
 * and returns at once, while the save path suspends on the repository before emitting and logging
 * an analytics event.
 */
package diet.dietai.logfood.logscreen

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import diet.dietai.app.di.AnalyticsLogger
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.logfood.detected.LoggedMealSharedData
import kotlinx.coroutines.launch
import com.google.firebase.analytics.logEvent

internal suspend fun LogFoodViewModel.saveMeal(meal: LoggedMeal) {
    // Copying the property into a local lets the null check smart-cast it, so the launched lambda
    // can call it.
    val forwardCallback = uiStateStore
    // When opened from another screen, hand the ingredients back instead of saving.
    if (forwardCallback != null && logFoodState?.callerScreenId != null) {
        viewModelScope.launch {
            val sharedData = LoggedMealSharedData(meal.ingredients, null, null)
            forwardCallback(sharedData)
            // The screen receives the shared data here but null after a save, which tells the two
            // outcomes apart.
            screenActions.emit(LogFoodScreenActions.MEAL_DETECTED(sharedData))
        }
        return
    }

    // Takes the profile flow's current value once rather than waiting for a new one.
    val userId = profileRepository.userProfileFlow.value.userId
    val mealLog = UserLoggedMeal(
        AppUtils.generateId(),
        userId,
        null,
        null,
        meal,
        0,
        true,
        false,
        false,
    )
    loggedMealRepository.saveLoggedMeal(mealLog)
    screenActions.emit(LogFoodScreenActions.MEAL_DETECTED(null))
    val logger = eventService as AnalyticsLogger
    logger.setUserProperties()
    logger.analytics.logEvent(Bundle(), "fooddb_save")
}
