package network.retry

import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.domain.model.LogFoodScreenScreenParams
import diet.dietai.domain.model.LoggedMealListScreenParams
import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.domain.model.PaywallScreenParams
import diet.dietai.domain.model.WebviewScreenParams
import java.time.LocalDateTime

/**
 * Asks the root navigator to open a screen; screenId names the screen asking, where it matters.
 */
interface NavigationService {
    fun showExerciseLog(params: ExerciseLogScreenParams, screenId: String?)
    fun showLoggedMealList(params: LoggedMealListScreenParams, screenId: String?)
    fun showLogFood(params: LogFoodScreenScreenParams, screenId: String?)
    fun showLogFoodForTime(time: LocalDateTime, screenId: String?)
    fun showLoggedMeal(params: LoggedMealScreenParams?, screenId: String?)
    fun showMealDetail(params: MealDetailScreenParams, screenId: String?)
    fun showNutrientDetail(params: NutrientDetailScreenParams)
    fun showPaywall(params: PaywallScreenParams)
    fun showWebview(params: WebviewScreenParams)

    /** Tells the screens that a food was logged. */
    suspend fun sendNewLoggedFood()

    /** Takes the home page back to its dashboard tab. */
    suspend fun sendNavigateToTab()
}
