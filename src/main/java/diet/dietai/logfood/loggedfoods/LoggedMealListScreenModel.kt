/*
 * Screen model for the logged meal list: it turns the signed-in user's auth flow into eagerly
 * started state flows of logged meals, exercise options and mapped exercise summaries, plus a
 * state flow of food provider work. The user-based flows use flatMapLatest, so a new user cancels
 * the old user's queries. Screen events enter through onEvent, which enqueues work, launches
 * coroutines against the repositories, or edits the filter set. One-shot results, such as a copied
 * meal, go out on the actions shared flow.
 */
package diet.dietai.logfood.loggedfoods

import app.state.ScreenModel
import androidx.compose.foundation.lazy.LazyListState
import app.navigation.NavigationScreenModel
import androidx.lifecycle.viewModelScope
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.data.room.repository.LogFoodAction
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp
import diet.dietai.data.room.repository.MealRepositoryImp
import diet.dietai.data.room.repository.RecordSyncTimeLambda
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.repo.DietRepository
import diet.dietai.work.FoodWorkScheduler
import diet.dietai.data.room.repository.CustomExerciseRepository
import network.retry.EventService
import network.retry.LoggedMealRepository
import network.retry.NavigationService
import network.retry.ProfileModelRepository
import network.retry.UserAuthRepository
import input.BaseInputProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class LoggedMealListScreenModel(
    val userAuthRepository: UserAuthRepository,
    profileRepository: ProfileModelRepository,
    dietPlanRepository: UserDietPlanRepositoryImpl,
    val loggedMealRepository: LoggedMealRepository,
    val userLoggedExerciseRepository: LoggedExerciseRepositoryImp,
    val workManagerService: FoodWorkScheduler,
    val customExerciseRepository: CustomExerciseRepository,
    val navigationService: NavigationService,
    val billingService: DietRepository,
    val baseInputProvider: BaseInputProvider,
    val eventService: EventService,
    val state: LoggedMealListScreenState,
) : ScreenModel() {
    val profileState = profileRepository.profileState
    /**
     * With no replay or buffer, an action emitted while nothing collects is lost rather than
     * delivered later.
     */
    private val actions =
        MutableSharedFlow<LoggedMealListScreenModelActions>()
    val actionsFlow = actions.asSharedFlow()

    val userAuthFlow =
        userAuthRepository.userAuth

    /**
     * The filter set starts from the single filter option passed in the screen params.
     */
    private val filterOptions = MutableStateFlow(state.params.filterOption.toFilterSet())
    val filterOptionsFlow = filterOptions.asStateFlow()

    val isDeleteMode =
        MutableStateFlow(false)

    /** The meals repository under the name the list's coroutines read it by. */
    val repository: LoggedMealRepository
        get() = loggedMealRepository

    /**
     * Eager sharing starts the query when the model is built, so readers see the empty list until
     * the first user's meals arrive.
     */
    val loggedMealsState =
        userAuthFlow
            .flatMapLatest {
                loggedMealRepository.getLocalByUserId(
                    it.userId,
                )
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                emptyList(),
            )

    /**
     * The built-in enum instances serve as the options until the user's custom exercise list first
     * emits.
     */
    val exerciseOptions = userAuthFlow.flatMapLatest {
        customExerciseRepository.getAll(it.userId)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ExerciseModel.ExerciseEnums.instances,
    )

    val exerciseSummaries = userAuthFlow
        .flatMapLatest { authUser ->
            userLoggedExerciseRepository.observeLoggedExercisesWithProfile(
                authUser.userId
            ).mapLatest {
                // A new mapping is built for each emission and reads exerciseOptions.value at that
                // moment. If the options change later and the logged list does not re-emit, the
                // summaries are not remapped. Passing this lets a logged exercise with no profile
                // fall back to the current profileState value.
                LoggedExerciseMapping(
                    exerciseOptions.value,
                    this
                ).invoke(it)
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList(),
        )


    val foodProviderState =
        workManagerService
            .observeLoggedFoodProviderState()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                emptyList(),
            )


    /** What the logged meal list screen reads, under its names. */
    val screenKey: String = "LoggedMealListScreen"
    val loggedMeals
        get() = loggedMealsState
    val loggedExercises
        get() = exerciseSummaries
    val workInfo
        get() = foodProviderState
    val selectedFilters
        get() = filterOptionsFlow
    /**
     * The getter casts on every read, so billingService must be a BillingLifecycle or the read
     * throws.
     */
    val billingRepository: BillingLifecycle
        get() = billingService as BillingLifecycle
    val contextProvider: BaseInputProvider
        get() = baseInputProvider
    val profileRepository: ProfileModelRepository = profileRepository
    val homeScreenModel: NavigationScreenModel
        get() = navigationService as NavigationScreenModel
    val loggedMealActionEvent
        get() = actionsFlow
    /** The analytics the list's share result goes to. */
    val appPreferences: EventService
        get() = eventService

    /** The list's scroll position, kept with the model. */
    private val loggedFoodsListState = LazyListState()

    /**
     * The same LazyListState is returned on each call, so the scroll position lasts as long as the
     * model does.
     */
    fun getLoggedFoodsListState(): LazyListState = loggedFoodsListState

    /** Hands the screen's event to [onEvent]. */
    fun emitRoomInstance(e: LoggedMealListScreenEvents) = onEvent(e)

    fun onEvent(e: LoggedMealListScreenEvents) {
        when (e) {
            is LoggedMealListScreenEvents.RETRY_MEAL -> {
                // The retry is queued for whichever user the auth flow holds when the event
                // arrives.
                workManagerService.enqueueLoggedFoodProvider(userAuthFlow.value.userId, e.randomId)
            }

            is LoggedMealListScreenEvents.DELETE_MEAL -> {
                viewModelScope.launch {
                    // Launched in viewModelScope, the delete is cancelled if the model is cleared
                    // before it finishes.
                    DeleteMealCoroutine.invoke(
                        this@LoggedMealListScreenModel,
                        e
                    )
                }
            }

            is LoggedMealListScreenEvents.UPDATE_FAV -> {
                viewModelScope.launch {
                    UpdateFavoriteCoroutine.invoke(
                        this@LoggedMealListScreenModel,
                        e
                    )
                }
            }

            is LoggedMealListScreenEvents.LOG_COPY -> {
                viewModelScope.launch {
                    // The copy runs on the IO dispatcher. MEAL_COPIED is emitted only after it
                    // returns, so a throwing copy emits nothing. The repository must be a
                    // MealRepositoryImp for the cast to pass.
                    withContext(Dispatchers.IO) {
                        LogFoodAction.invoke(
                            loggedMealRepository as MealRepositoryImp,
                            e.randomId,
                            e.logFoodMealTypeEnum,
                            e.logFoodDate,
                        )
                    }
                    actions.emit(LoggedMealListScreenModelActions.MEAL_COPIED)
                }
            }

            is LoggedMealListScreenEvents.UPDATE_FILTER -> {
                // Example of the toggling below: with {A, B} selected, unchecking A leaves {B};
                // with only {B}, unchecking B leaves {B}. Checking an option already in the set
                // changes nothing.
                val mut = filterOptions.value.toMutableSet()
                if (e.checked) {
                    mut.add(e.filterOptions)
                } else {
                    // at least one filter option always stays selected
                    if (mut.size > 1)
                        mut.remove(e.filterOptions)
                }
                // StateFlow compares values by equality, so when the set's contents are unchanged,
                // as in the kept-last-option case, collectors get no new emission.
                filterOptions.update {
                    mut
                }
            }

            is LoggedMealListScreenEvents.DELETE_EXERCISE -> {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        // The lambda is built with the exercise's id and invoked at once, on the
                        // IO dispatcher.
                        RecordSyncTimeLambda(
                            userLoggedExerciseRepository, e.randomId
                        )()
                    }
                }
            }
        }
    }
}
