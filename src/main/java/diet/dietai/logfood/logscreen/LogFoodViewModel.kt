package diet.dietai.logfood.logscreen

import input.BaseInputProvider
import app.prefs.SyncTracker
import app.state.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import coroutinefunctions.SelectionCallback
import diet.dietai.data.embed.FoodDataLoader
import kotlinx.coroutines.flow.combine as WeeklyPlanFlow
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.repo.DietRepository
import diet.dietai.work.FoodWorkScheduler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.retry.EventService
import network.retry.FoodDataSearchRepository
import network.retry.ImageHandlerService
import network.retry.LoggedMealRepository
import network.retry.NavigationService
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable
import network.retry.UserAuthRepository

class LogFoodViewModel(
	val userAuthRepository: UserAuthRepository,
	val profileRepository: ProfileModelRepository,
	callableService: RetryableCallable,
	val imageHandlerService: ImageHandlerService,
	val billingService: DietRepository,
	val loggedMealRepository: LoggedMealRepository,
	val navigationService: NavigationService,
	val workManagerService: FoodWorkScheduler,
	baseInputProvider: BaseInputProvider,
	val eventService: EventService,
	val logFoodState: LogFoodState?,
	val foodDataSearchRepository: FoodDataSearchRepository,
) : ScreenModel() {
	lateinit var uiStateStore: SelectionCallback
	
	/**
	 * The cast requires UserProfileRepositoryImpl; any other implementation throws
	 * ClassCastException when the view model is built.
	 */
	val userProfileFlow = (profileRepository as UserProfileRepositoryImpl).profileState
	private val eventSource = MutableSharedFlow<LogFoodEvents>()
	val eventFlow = eventSource.asSharedFlow()
	
	val isDetectingState = MutableStateFlow(false)
	val isDetectingFlow = isDetectingState.asStateFlow()
	
	val selectedImageState = MutableStateFlow<String?>(null)
	val selectedImageFlow = selectedImageState.asStateFlow()

    val selectedBarcodeState = MutableStateFlow<Long?>(null)
    val selectedBarcodeFlow = selectedBarcodeState.asStateFlow()

	val inputTextState = MutableStateFlow("")
	val inputTextFlow = inputTextState.asStateFlow()
	
	val mealsState = MutableStateFlow<List<LoggedMealEntity>>(emptyList())
	val mealsFlow = mealsState.asStateFlow()

	val recentFoodsState = MutableStateFlow<List<LoggedMealEntity>>(emptyList())
	val recentFoodsFlow = recentFoodsState.asStateFlow()

	val searchResultsState = MutableStateFlow<List<FoodSearchResult>>(emptyList())
	val searchResultsFlow = searchResultsState.asStateFlow()

	val suggestionsState = MutableStateFlow<List<FoodSearchResult>>(emptyList())
	val suggestionsFlow = suggestionsState.asStateFlow()


	// Progress of the food data loader.
	val embeddingStateFlow = (foodDataSearchRepository as FoodDataLoader).loadingState
	
	/**
	 * Eagerly keeps this collecting for the whole screen model scope even with no subscribers.
	 * mapLatest cancels an unfinished load when a new language id arrives.
	 */
	init {
		// Loads the food search data for every new language id unless a sync is running.
		(foodDataSearchRepository as FoodDataLoader).languageState
			.filterNotNull()
			.distinctUntilChanged()
			.mapLatest { languageId ->
				val foodDataLoader = foodDataSearchRepository as FoodDataLoader
				// While a sync runs, the load is skipped but the id still passes on.
				// distinctUntilChanged then drops a repeat of that id, so this flow does not load
				// it until a different id arrives.
				if (!foodDataLoader.syncing) {
					foodDataLoader.loadFoodSearchData(languageId)
				}
				languageId
			}
			.stateIn(screenModelScope, SharingStarted.Eagerly, "")
	}
	
	// Search results for the current input text and language.
	val searchStateFlow = WeeklyPlanFlow(inputTextState, (foodDataSearchRepository as FoodDataLoader).languageState) { query, languageId ->
		query to languageId
	}.filterNotNull().distinctUntilChanged().mapLatest { (query, _) ->
		SearchFoodUseCase.invoke(query, foodDataSearchRepository)
	}.stateIn(
		scope = screenModelScope,
		started = SharingStarted.WhileSubscribed(5000L),
		initialValue = emptyList(),
	)
	
	
	fun detectMeal(event: LogFoodEvents.DETECT_MEAL) {
		// Nothing to detect when text and image are null or blank and the barcode is null or 0.
		// This check runs before the access check, so an empty request never shows the paywall.
		if (event.text.isNullOrBlank() && event.image.isNullOrBlank() && (event.barcode == null || event.barcode == 0L)) {
			return
		}
		// Free tier gates detection at the tap: without access the paywall is shown instead.
		if (!hasAccess()) {
			(billingService as BillingLifecycle).maybeShowPaywall("log_food_detect")
			return
		}
		// Detection runs in screenModelScope, so it stops when the screen model is cleared. The
		// callback copies the loading flag into isDetectingState.
		screenModelScope.launch {
			DetectMealUseCase(
				imageHandlerService = imageHandlerService,
				eventService = eventService,
				screenModelScope = screenModelScope,
				foodDataSearchRepository = foodDataSearchRepository
			) { loading ->
				isDetectingState.update { loading }
			}.invoke(event)
		}
	}

	/** What the log food screen reads, under its names. */
	val screenKey: String = "LogFoodScreen"
	val profile
		get() = userProfileFlow
	val billingManager: BillingLifecycle
		get() = billingService as BillingLifecycle
	val isLoading: StateFlow<Boolean>
		get() = isDetectingFlow
	val isSearchLoading
		get() = embeddingStateFlow
	val searchQuery: StateFlow<String>
		get() = inputTextFlow
	val searchResults
		get() = searchStateFlow
	val recentFoods
		get() = recentFoodsFlow

	/** The premium flag, as the screen's camera, text and barcode entries check it. */
	fun isPremium(): Boolean = billingManager.isSubscribed.value

	fun onSearchQueryChange(query: String) {
		inputTextState.update { query }
	}

	/** What a meal edited from here is handed back to (the caller screen's callback). */
	var callerCallback: ((MealIngredientWithNutrients, String) -> Unit)? = null

	/**
	 * Either a subscription or remaining free calls grants access.
	 */
	fun hasAccess(): Boolean =
		(billingService as BillingLifecycle).isSubscribed.value || SyncTracker.hasRemainingFreeCalls()
	
}
