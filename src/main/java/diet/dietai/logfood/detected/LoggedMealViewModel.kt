package diet.dietai.logfood.detected

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import app.navigation.NavigationScreenModel
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.flow.StateFlow
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import diet.dietai.app.di.AnalyticsLogger
import diet.dietai.app.di.ReviewPromptManager
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.domain.repo.DietRepository
import diet.dietai.work.FoodWorkScheduler
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import input.BaseInputProvider
import app.state.ScreenModel
import network.retry.EventService
import network.retry.LoggedMealRepository
import network.retry.NavigationService
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable
import network.retry.UserAuthRepository
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoggedMealViewModel(
    val userAuthRepository: UserAuthRepository,
    private val eventManager: EventService,
    val profileRepository: ProfileModelRepository,
    callableService: RetryableCallable,
    val loggedMealRepository: LoggedMealRepository,
    dietPlanRepository: UserDietPlanRepositoryImpl,
    private val navigationService: NavigationService,
    private val billingService: DietRepository,
    private val baseInputProvider: BaseInputProvider,
    private val eventService: EventService,
    val workManagerService: FoodWorkScheduler,
    private val state: LoggedMealState,
    rateManagerService: ReviewPromptManager,
) : ScreenModel() {
    var loggedMeal: LoggedMealInternal? = null
    /**
     * The weekly plan is observed only when the screen is opened from steps. Otherwise the flow
     * stays null.
     */
    val dietPlanFlow = if (state.fromSteps) {
        dietPlanRepository.observeCurrentWeeklyDietPlan(viewModelScope)
    } else {
        MutableStateFlow(null)
    }

    private val authState = userAuthRepository.userAuth
    private val mealState = MutableStateFlow<LoggedMealInternal?>(null)
    val meal = mealState.asStateFlow()
    /** The meal being edited, as the add-more step updates it. */
    val loggedMealState: MutableStateFlow<LoggedMealInternal?>
        get() = mealState

    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    val eventFlow = MutableSharedFlow<LoggedMealScreenActions>()
    val events = eventFlow.asSharedFlow()

    var mealCache: AppComponent? = null

    fun handleEvent(event: LoggedMealEvents) {
        if (event is LoggedMealEvents.ADD_MORE) {
            viewModelScope.launch {
                // Search results are appended as they are; text or an image is detected first.
                AddMoreIngredientsLambda(event, this@LoggedMealViewModel).invoke(this)
            }
        } else if (event is LoggedMealEvents.UPDATE_DATE) {
            // Every state edit below is a no-op while the meal is null. The date is converted to
            // epoch milliseconds using the device's default zone.
            mealState.update { mleal ->
                mleal?.copy(
                    date = event.date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                )
            }
        } else if (event is LoggedMealEvents.UPDATE_MEAL_TYPE) {
            mealState.update { mleal ->
                mleal?.copy(
                    mealTypeEnum = event.typeEnum
                )
            }
        } else if (event is LoggedMealEvents.UPDATE_NAME) {
            // A single ingredient that carries the meal's name is renamed along with the meal.
            val currentName = mealState.value?.name ?: ""
            // This is computed from the state before the rename, so the match is against the old
            // meal name. A null meal gives size 0, so it is false.
            val areSame = (mealState.value?.ingredients?.size ?: 0) == 1 &&
                    mealState.value?.ingredients?.get(0)?.mealIngredientWithNutrients?.name == currentName

            mealState.update { mleal ->
                mleal?.copy(
                    name = event.name,
                    ingredients = mleal.ingredients.map { ing ->
                        if (areSame) {
                            ing.copy(
                                mealIngredientWithNutrients = ing.mealIngredientWithNutrients.copy(
                                    name = event.name
                                )
                            )
                        } else ing
                    }
                )
            }
        } else if (event is LoggedMealEvents.UPDATE_PORTION) {
            mealState.update { mleal ->
                mleal?.copy(
                    portion = event.portion
                )
            }
        } else if (event is LoggedMealEvents.ITEM_SELECTED) {
            mealState.update { mleal ->
                mleal?.copy(
                    ingredients = mleal.ingredients.map { ing ->
                        if (ing.listId == event.listId) {
                            // Every ingredient with this listId flips its check, so listId is
                            // expected to be unique within the meal.
                            ing.copy(isChecked = !ing.isChecked)
                        } else ing
                    }
                )
            }
        } else if (event is LoggedMealEvents.UPDATE_UNIT) {
            mealState.update { mleal ->
                mleal?.copy(
                    ingredients = mleal.ingredients.map { ing ->
                        if (ing.listId == event.unit.listId) {
                            // The stored amount is the entered quantity times the serving size of
                            // the chosen unit. For example, 2 of a unit whose serving amount is
                            // 150 gives 300. If the unit is not among the servings, the factor is
                            // 1.0 and the entered quantity is kept as is.
                            var amountInitial = event.unit.amount
                            val amount =
                                ing.mealIngredientWithNutrients.getServings(combinedState.value.metricSystem)
                                    ?.find { it.unit == event.unit.selectedUnit }?.amount
                                    ?: 1.0
                            ing.copy(
                                mealIngredientWithNutrients = ing.mealIngredientWithNutrients.copy(
                                    amount = amountInitial * amount,
                                    selectedServing = event.unit.selectedUnit,
                                )
                            )
                        } else ing
                    }
                )
            }
        } else if (event == LoggedMealEvents.UPDATE_LOGGED_MEAL) {
            // The meal is captured before launching, so edits made while the save runs are not
            // included. Once stored, MEAL_UPDATED closes the screen.
            val item = mealState.value
            if (item != null) {
                viewModelScope.launch {
                    loggedMealRepository.saveLoggedMeal(item)
                    eventFlow.emit(LoggedMealScreenActions.MEAL_UPDATED)
                }
            }
        } else if (event is LoggedMealEvents.UPDATE_SAVED) {
            // The favorite flag is toggled first, and the read below picks up the toggled value,
            // so the stored meal gets the new flag.
            mealState.update { mleal ->
                mleal?.copy(
                    isFavorite = !mleal.isFavorite
                )
            }

            val item = mealState.value
            if (item != null) {
                viewModelScope.launch {
                    loggedMealRepository.updateLoggedMeal(item)
                }
            }
        } else if (event == LoggedMealEvents.DELETE) {
            val item = mealState.value
            if (item != null) {
                viewModelScope.launch {
                    loggedMealRepository.deleteLoggedMeal(item)
                }
            }
        } else if (event is LoggedMealEvents.UPDATE_NUTRIENTS) {

            mealState.update { mleal ->
                mleal?.copy(
                    ingredients = mleal.ingredients.map { ing ->
                        if (ing.listId == event.listId) {
                            ing.copy(mealIngredientWithNutrients = event.nutrients)
                        } else ing
                    }
                )
            }

        } else if (event is LoggedMealEvents.UPDATE_NAME_INGREDIENT) {
            mealState.update { mleal ->
                mleal?.copy(
                    ingredients = mleal.ingredients.map { ing ->
                        if (ing.listId == event.listId) {
                            ing.copy(
                                mealIngredientWithNutrients = ing.mealIngredientWithNutrients.copy(
                                    name = event.name
                                )
                            )
                        } else ing
                    }
                )
            }
        }
    }

    /**
     * Each new meal value resubscribes to profileState, and only the profile is exposed. Seeding
     * with the current profile lets UPDATE_UNIT read metricSystem before anything has been
     * collected.
     */
    val combinedState =
        mealState.flatMapLatest {
            profileRepository.profileState
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = profileRepository.profileState.value
        )

    /**
     * This copies loggedMeal into mealState once. Later assignments to loggedMeal do not reach
     * mealState.
     */
    init {
        viewModelScope.launch {
            mealState.update {
                loggedMeal
            }
        }
    }

    /** The screen sends its events here: see [handleEvent]. */
    fun onEvent(event: LoggedMealEvents) = handleEvent(event)

    /** What the logged meal screen reads, under its names. */
    val billing: BillingLifecycle
        get() = billingService as BillingLifecycle
    val profile: StateFlow<ProfileDataModel>
        get() = (profileRepository as UserProfileRepositoryImpl).profileState
    val userAuth: StateFlow<UserAuthModel>
        get() = authState
    val isLoading: StateFlow<Boolean>
        get() = loading
    val router: NavigationScreenModel
        get() = navigationService as NavigationScreenModel
    val contextProvider: BaseInputProvider
        get() = baseInputProvider

    /** The weekly plan shown with a meal logged from the steps (null otherwise). */
    fun weeklyPlan() = dietPlanFlow

    /** The key this screen's routed results and pending actions are filed under: its meal. */
    fun resultKey(): String = "LoggedMealScreen:" + state.randomId

    /** The key this screen's entries in the shared detected-food maps are kept under. */
    val profileCacheKey: String
        get() = resultKey()
    val screenId: String
        get() = resultKey()

    /** The screen's arguments (the meal's randomId), as the meal loader reads them. */
    val loggedMealArg: LoggedMealState
        get() = state

    /** The meal as it was loaded (the screen compares its edits with it). */
    val savedMeal: LoggedMealInternal?
        get() = loggedMeal

    /** The screen's sign-in state (the user auth repository). */
    val auth: UserAuthRepository
        get() = userAuthRepository

    /** The actions that close the screen (MEAL_UPDATED once a save is stored). */
    val closeEvents: SharedFlow<LoggedMealScreenActions>
        get() = events

    /** The navigator-scoped model the screen files its result callbacks in. */
    var pendingActions: PendingActionsModel? = null

    /** The discard prompt's answer (1 save, 2 stay, 3 discard), logged as the save_or_not event. */
    fun onDiscardDialogAction(type: Int) = logSaveEvent(type)

    /** The share reporting: setFlag(place, shared) logs the share of the meal. */
    val settings = ShareReporter(eventService)

    class ShareReporter(private val eventService: EventService) {
        fun setFlag(place: String, shared: Boolean) = eventService.logShareFood(place, shared)
    }

    /** Loads the meal the screen was opened for (by its randomId). */
    init {
        viewModelScope.launch { LoadLoggedMealLambda(this@LoggedMealViewModel).invoke(this) }
    }

    /** The meal page's scroll and list states, kept with the model. */
    private val pageScrollState = ScrollState(0)
    private val listStates = LinkedHashMap<String, LazyListState>()

    fun scrollState(): ScrollState = pageScrollState

    fun listState(listId: String): LazyListState = listStates.getOrPut(listId) { LazyListState() }

    // Drops the cached entries kept for this screen.
    override fun onCleared() {
        // This does nothing when mealCache was never set.
        val key = profileCacheKey
        mealCache?.first?.put(key, null)
        mealCache?.second?.put(key, null)
        mealCache?.third?.put(key, null)
    }


    fun logSaveEvent(type: Int) {
        // eventManager must be an AnalyticsLogger here, or the cast throws. It has to be
        // initialized before firebaseAnalytics is used.
        val analyticsLogger = eventManager as AnalyticsLogger
        analyticsLogger.ensureInitialized()
        val bundle = Bundle()
        bundle.putLong("type", type.toLong())
        analyticsLogger.firebaseAnalytics.logEvent("save_or_not", bundle)
    }
}
