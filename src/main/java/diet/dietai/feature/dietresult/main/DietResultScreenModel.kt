package diet.dietai.feature.dietresult.main

import androidx.camera.core.impl.utils.o_2
import cafe.adriel.voyager.core.model.ScreenModel
import diet.dietai.app.di.AnalyticsLogger
import diet.dietai.app.di.ElapsedTimeClock
import diet.dietai.app.di.ScopeFactory
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import network.retry.EventService
import network.retry.NavigationService
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable
import network.retry.UserAuthRepository
import app.state.ComposeStateHolder

class DietResultScreenModel(
    userAuthRepository: UserAuthRepository,
    val dietPlanRepository: UserDietPlanRepositoryImpl,
    callableService: RetryableCallable,
    val profileModelRepository: ProfileModelRepository,
    val appCoroutineScope: ScopeFactory,
    val eventService: EventService,
    val foregroundDurationService: ElapsedTimeClock,
    val navigationService: NavigationService,
) : ScreenModel,
    ComposeStateHolder() {

    var sessionActive: Boolean = false

    var isDietLoaded = false

    /**
     * A fresh random id for each model instance.
     */
    val eventSessionId = AppUtils.randomUuid()

    val weeklyDietPlanObserve = dietPlanRepository.observeCurrentWeeklyDietPlan(o_2.z(this))

    /**
     * Baseline for the duration reported on dispose, taken when the model is constructed.
     */
    var prevRegisteredStateDuration: Long =
        foregroundDurationService.elapsedMillis()

    /**
     * This cast throws ClassCastException unless the repository is a UserProfileRepositoryImpl.
     */
    val profileState = (profileModelRepository as UserProfileRepositoryImpl).profileState

    /**
     * Paired with the close event in onDispose. Both casts require eventService to be an
     * AnalyticsLogger.
     */
    init {
        (eventService as AnalyticsLogger).logStepOpen(
            "result",
            StepViewPurpose.MAIN,
        )
    }

    /**
     * Reports the elapsed time since the baseline, then moves the baseline to now. For example, a
     * model built at 1000 ms and disposed at 4500 ms logs 3500 ms, and a second call logs only the
     * time since 4500.
     */
    override fun onDispose() {
        val now = foregroundDurationService.elapsedMillis()
        (eventService as AnalyticsLogger).logStepClose("result", StepViewPurpose.MAIN, durationMs = now - prevRegisteredStateDuration, data = sessionActive)
        prevRegisteredStateDuration = now
    }

    // ComposeStateHolder's statement role: this model holds scroll and list states, no statement.
    override fun onReset() {}

    override fun createQuery(): String = throw UnsupportedOperationException("DietResultScreenModel holds no statement")
}
