/*
 * Backs the diet summary screen: it exposes the user's profile, current weekly diet plan, logged
 * meals and the food scheduler's list as state, and reports screen open and close to analytics.
 * Several collaborators are cast to concrete types (UserProfileRepositoryImpl, AuthStateHolder,
 * MealRepositoryImp, AnalyticsLogger), so building it with other implementations throws
 * ClassCastException. The flows start eagerly in screenModelScope and run from construction until
 * that scope is cancelled.
 */
package diet.dietai.feature.dietresult.summary

import android.app.Activity

import app.state.ComposeStateHolder

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import diet.dietai.app.di.AnalyticsLogger
import diet.dietai.app.di.ElapsedTimeClock
import diet.dietai.app.di.ReviewPromptManager
import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.data.room.repository.MealRepositoryImp
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.domain.repo.DietRepository
import diet.dietai.work.FoodWorkScheduler

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

import network.retry.EventService
import network.retry.LoggedMealRepository
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable
import network.retry.UserAuthRepository

class DietSummaryScreenModel(
    userAuthRepository: UserAuthRepository,
    profileRepository: ProfileModelRepository,
    callable: RetryableCallable,
    dietPlanRepository: UserDietPlanRepositoryImpl,
    workManagerService: FoodWorkScheduler,
    private val loggedMealRepository: LoggedMealRepository,
    private val rateManagerService: ReviewPromptManager,
    internal val billingService: DietRepository,
    private val eventService: EventService,
    private val foregroundDurationService: ElapsedTimeClock
) : ComposeStateHolder(), ScreenModel {

    internal val workManager: FoodWorkScheduler = workManagerService
    /**
     * Read only in onDispose here, where it is sent along with the close event.
     */
    internal var sessionActive: Boolean = false

    internal val profileState = (profileRepository as diet.dietai.data.user.profile.UserProfileRepositoryImpl).profileState

    internal val dietPlanState = dietPlanRepository.observeCurrentWeeklyDietPlan(screenModelScope)

    /**
     * Taken at construction, so the first onDispose reports time since creation: created at 1000
     * ms and disposed at 6500 ms gives 5500 ms.
     */
    private var lastForegroundTime = foregroundDurationService.elapsedMillis()

    /**
     * Logs the time spent on the screen since the last foreground timestamp.
     */
    override fun onDispose() {
        val now = foregroundDurationService.elapsedMillis()
        val duration = now - lastForegroundTime
        (eventService as AnalyticsLogger).logStepClose("summary", StepViewPurpose.MAIN, duration, sessionActive)
        // Resetting the baseline makes any later onDispose measure only from this point.
        lastForegroundTime = now
    }

    /**
     * flatMapLatest drops the previous user's meal stream whenever the auth value changes, so only
     * the latest user's meals are held; the value is null until the first list arrives.
     */
    internal val summaryState = (userAuthRepository as AuthStateHolder).userAuth
        .flatMapLatest { auth ->
            (loggedMealRepository as MealRepositoryImp).observeLoggedMeals(auth.userId)
        }
        .stateIn(screenModelScope, SharingStarted.Eagerly, null)

    internal val stepsState = workManagerService.observeLoggedFoodProviderState().stateIn(
        screenModelScope,
        SharingStarted.Eagerly,
        emptyList()
    )

    /**
     * Logs the open event once per model instance, at construction.
     */
    init {
        (eventService as AnalyticsLogger).logStepOpen("summary", StepViewPurpose.MAIN)
    }

    /**
     * Guards against triggering the review popup more than once per screen session.
     */
    private var rateRequested = false

    /**
     * Asks [rateManagerService] to show the rate popup, at most once per screen session.
     */
    fun showRateDialog(activity: Activity, delaySeconds: Long) {
        if (!rateRequested) {
            // The flag is set before the call, so a second call does nothing even if the first
            // popup never appeared.
            rateRequested = true
            rateManagerService.maybeShowRatePopup(activity, delaySeconds)
        }
    }

    // ComposeStateHolder's statement role: this model holds scroll and list states, no statement.
    override fun onReset() {}

    override fun createQuery(): String = throw UnsupportedOperationException("DietSummaryScreenModel holds no statement")
}
