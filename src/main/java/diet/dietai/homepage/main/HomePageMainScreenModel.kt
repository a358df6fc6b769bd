/*
 * Holds the home page's state as flows derived from the signed-in user. Each per-user stream is
 * rebuilt with flatMapLatest whenever userAuthState emits, so a new user cancels the previous
 * repository observation. The chosen day lives in dateState, and the day's meals are re-queried
 * whenever either the user or the day changes. Logged exercises are joined to built-in plus custom
 * exercise definitions through MergeExerciseInfo. Many properties re-expose the same flows under
 * the names the tabs read, and init schedules the non-buyer alarm after a one-second delay.
 */
package diet.dietai.homepage.main

import android.util.Log
import androidx.camera.core.impl.utils.o_2
import app.state.ScreenModel
import diet.dietai.app.di.NonbuyerNotificationScheduler
import diet.dietai.app.di.ScopeFactory
import diet.dietai.app.healthconnect.HealthConnectSyncer
import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.enums.NutrientCategory
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp
import diet.dietai.data.room.repository.MeasurementRepository
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import app.navigation.NavigationScreenModel
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserAuthModel
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import diet.dietai.domain.model.UserLoggedExerciseWithProfileModel
import diet.dietai.domain.repo.DietRepository
import java.time.LocalDateTime
import diet.dietai.work.FoodWorkScheduler
import input.BaseInputProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Q0_2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import diet.dietai.data.room.repository.CustomExerciseRepository
import network.retry.EventService
import network.retry.LoggedMealRepository
import network.retry.NavigationService
import network.retry.ProfileModelRepository
import network.retry.UserAuthRepository

class HomePageMainScreenModel(
    userAuthRepository: UserAuthRepository,
    val profileRepository: ProfileModelRepository,
    measurementRepository: MeasurementRepository,
    val dietPlanRepository: UserDietPlanRepositoryImpl,
    val loggedMealRepository: LoggedMealRepository,
    val basicInputProvider: BaseInputProvider,
    workManagerService: FoodWorkScheduler,
    val navigationService: NavigationService,
    val billingService: DietRepository,
    val eventService: EventService,
    private val alarmService: NonbuyerNotificationScheduler,
    val hcSyncService: HealthConnectSyncer,
    private val appCoroutineScope: ScopeFactory,
    val exerciseRepository: LoggedExerciseRepositoryImp,
    val customExerciseRepository: CustomExerciseRepository
) : ScreenModel() {

    /**
     * The injected profile repository must be a UserProfileRepositoryImpl, or construction fails
     * with ClassCastException.
     */
    val profileStateSource = (profileRepository as UserProfileRepositoryImpl).profileState
    /**
     * Both auth properties cast to AuthStateHolder, so the injected UserAuthRepository must
     * implement it.
     */
    val userSessionState = (userAuthRepository as AuthStateHolder).loading
    val userAuthState = (userAuthRepository as AuthStateHolder).userAuth
    val dietPlanState =
        dietPlanRepository.observeCurrentWeeklyDietPlan(o_2.z(this))

    /**
     * Starts as an empty list until the work scheduler's flow emits for the first time.
     */
    val workManagerStatus = workManagerService.observeLoggedFoodProviderState()
        .stateIn(o_2.z(this), Q0_2.a, emptyList())
    private val loadingState = MutableStateFlow(false)

    /**
     * The initial day is today, formatted with dateKeyFormatter; every day key set later through
     * mutableSelectedDay should use the same format, because the meal query receives the string as
     * it is.
     */
    private val dateState = MutableStateFlow(TimeUtils.getCurrentDate().format(TimeUtils.dateKeyFormatter()))
    val dateFlow = dateState.asStateFlow()

    init {
        // screen event flow; the created flow is not kept
        MutableSharedFlow<HomePageMainEvents>()
    }

    /**
     * Null means the meals have not loaded yet, which is different from an empty list;
     * lastLoggedMeal keeps that null.
     */
    val mealsState = userAuthState
        .flatMapLatest { loggedMealRepository.observeLoggedMeals(it.userId) }
        .stateIn(o_2.z(this), Q0_2.a, null)

    /**
     * Produces the day's meals paired with the day they were queried for, so a reader can tell
     * whether the meals belong to the day now selected. Before the first result it holds
     * Pair(null, the day at construction).
     */
    val measurementsState = userAuthState
        .flatMapLatest {
            // The inner flatMapLatest cancels the previous day's query whenever dateState changes.
            // For example, setting the day from one key to the next stops the old observation and
            // starts observeLoggedMealsForDay for the new key.
            dateState.flatMapLatest { day ->
                loggedMealRepository.observeLoggedMealsForDay(it.userId, day).map { meals -> Pair(meals, day) }
            }
        }
        .stateIn(o_2.z(this), Q0_2.a, Pair(null, dateState.value))

    /**
     * Built-in exercise definitions come first, then the user's custom ones. Until the custom flow
     * emits, only the built-ins are held; if it later emits two custom exercises, the list becomes
     * the built-ins followed by those two.
     */
    val exerciseEnumsState = userAuthState
        .flatMapLatest {
            customExerciseRepository.observeCustomExercises(it.userId)
                .map { custom -> ExerciseModel.ExerciseEnums.instances + custom }
        }
        .stateIn(o_2.z(this), Q0_2.a, ExerciseModel.ExerciseEnums.instances)

    val planSettingsState = userAuthState
        .flatMapLatest { dietPlanRepository.observePlanSettings(it.userId) }
        .stateIn(o_2.z(this), Q0_2.a, emptyList())

    /**
     * The initial value is the profile source's value at construction time, so readers get a
     * profile before observeProfile first emits.
     */
    val profileState = userAuthState
        .flatMapLatest { profileRepository.observeProfile() }
        .stateIn(o_2.z(this), Q0_2.a, profileStateSource.value)

    /**
     * Re-merges when the profile, the exercise definitions or the logged exercises change. Inside
     * the map, `it` is the logged-exercise list, which shadows the profile `it` of the outer
     * lambda.
     */
    val exerciseListState = profileState
        .flatMapLatest {
            exerciseEnumsState.flatMapLatest { customExInfoList ->
                exerciseRepository.observeLoggedExercisesWithProfile(it.userId)
                    .map { MergeExerciseInfo(customExInfoList, this).merge(it) }
            }
        }
        .stateIn(o_2.z(this), Q0_2.a, null)

    /**
     * The day's logged exercises joined to their exercise info, as [exerciseListState] joins them
     * (MergeExerciseInfo); the day chain (LoggedExercisesInnerTransform) calls it with the custom list.
     */
    fun mergeExerciseInfo(
        loggedExercises: List<UserLoggedExerciseWithProfileModel>,
        customExInfoList: List<*>,
    ): List<UserLoggedExerciseWithInfoModel> =
        MergeExerciseInfo(customExInfoList as List<ExerciseModel>, this).merge(loggedExercises)

    /** The billing service as the home screens read it. */
    val billingRepository: BillingLifecycle
        get() = billingService as BillingLifecycle
    /**
     * The same billing object as billingService, without a cast.
     */
    val billing: DietRepository
        get() = billingService

    /** The app's navigation model, and the key its effects for this screen run under. */
    val navigationScreenModel: NavigationScreenModel
        get() = navigationService as NavigationScreenModel
    /**
     * A fixed key, the same for every instance of this model.
     */
    val navigationKey: String = "HomePageMainScreen"

    /** The day the tracker shows (a day key), as the screens read and set it. */
    val mutableSelectedDay: MutableStateFlow<String>
        get() = dateState
    /**
     * mutableSelectedDay and selectedDay share dateState, so a write through mutableSelectedDay
     * re-queries trackInfo for the new day.
     */
    val selectedDay: StateFlow<String>
        get() = dateFlow

    /** The same state under the names the tabs read. */
    val profileDataState: StateFlow<ProfileDataModel>
        get() = profileState
    val userAuth: StateFlow<UserAuthModel>
        get() = userAuthState
    val weeklyPlanState
        get() = dietPlanState
    val analytics: EventService
        get() = eventService
    val contextProvider: BaseInputProvider
        get() = basicInputProvider

    /** The chosen day's meals paired with that day, and the chosen day, as the tracker reads them. */
    val trackInfo
        get() = measurementsState
    /**
     * Another read-only view of dateState, the same flow as selectedDay.
     */
    val logChosenDate: StateFlow<String>
        get() = dateFlow
    val scopeProvider: ScopeFactory
        get() = appCoroutineScope

    /** The profile, the food-detection work and the nutrients in tracker order, as the tracker reads them. */
    val profileDetail: StateFlow<ProfileDataModel>
        get() = profileState
    val workList
        get() = workManagerStatus
    /**
     * Groups nutrients by category in NutrientCategory declaration order, keeping NutrientEnum
     * order within each group. For example, with categories A then B and nutrients x(B), y(A),
     * z(B), the list is y, x, z. It is computed once and exposed as a StateFlow.
     */
    val orderedNutrients: StateFlow<List<NutrientEnum>> =
        MutableStateFlow(NutrientCategory.entries.flatMap { category -> NutrientEnum.entries.filter { it.category == category } })

    /** The offer banner shows while the introductory offer runs for a user without premium. */
    val showOfferBanner: StateFlow<Boolean> =
        combine(billingRepository.isSubscribed, billingRepository.introductoryTimeLeft) { subscribed, timeLeft ->
            !subscribed && timeLeft > 0L
        }.stateIn(o_2.z(this), Q0_2.a, false)

    /** The most recently dated meal the user logged, or null. */
    val lastLoggedMeal: StateFlow<UserLoggedMeal?> =
        mealsState.map { meals -> meals?.maxByOrNull { it.data.date } }
            .stateIn(o_2.z(this), Q0_2.a, null)

    /** Opens a logged meal, the log food screen for a time, or the exercise log, for [screenId]. */
    fun openLoggedMeal(params: LoggedMealScreenParams?, screenId: String?) =
        navigationService.showLoggedMeal(params, screenId)

    /**
     * Both delegate to navigationService, passing screenId through unchanged.
     */
    fun openLogFood(time: LocalDateTime, screenId: String?) =
        navigationService.showLogFoodForTime(time, screenId)

    fun openExerciseLog(params: ExerciseLogScreenParams, screenId: String?) =
        navigationService.showExerciseLog(params, screenId)

    /**
     * Runs once per model: after one second it sets loadingState to true, then calls
     * scheduleNonbuyerAlarm(false). Because delay can be cancelled, cancelling the coroutine
     * within that second skips both steps.
     */
    init {
        Log.d("TAGGG", "HomePageMainScreenModel")
        o_2.z(this).launch {
            delay(1000)
            loadingState.update { true }
            alarmService.scheduleNonbuyerAlarm(false)
        }
    }



}
