/*
 * Holds the diet tab's repositories and work scheduler as public members, so DetectMealCoroutine
 * can save the meal, queue its work and emit on screenActions through this model. detectMeal
 * builds a new coroutine object on each call, so no detection state is kept here.
 */
package diet.dietai.homepage.main.tabscreenmodel

import app.state.ScreenModel
import diet.dietai.domain.repo.DietRepository
import diet.dietai.work.FoodWorkScheduler
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import network.retry.LoggedMealRepository
import network.retry.ProfileModelRepository
import network.retry.UserAuthRepository

class DietTabScreenModel(
    val userAuthRepository: UserAuthRepository,
    profileModelRepository: ProfileModelRepository,
    private val billingService: DietRepository,
    val loggedMealRepository: LoggedMealRepository,
    val workManagerService: FoodWorkScheduler,
) : ScreenModel() {
    private val entriesByDate = MutableStateFlow(LinkedHashMap<LocalDate, MutableList<Measurement>>())

    /**
     * There is no replay or buffer: emit suspends until the current collectors receive the action,
     * and an action with no collector is dropped.
     */
    val screenActions = MutableSharedFlow<DietTabScreenActions>()

    val screenActionsFlow = screenActions.asSharedFlow()

    /** The billing service the diet tab's log gate checks. */
    val billingLifecycle: DietRepository
        get() = billingService

    /** Logs a planned meal and starts its detection (DetectMealCoroutine). */
    suspend fun detectMeal(event: DietTabEvents.DETECT_MEAL) = DetectMealCoroutine(this, event).run()
}
