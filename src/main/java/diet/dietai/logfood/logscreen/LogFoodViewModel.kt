package diet.dietai.logfood.logscreen

import input.BaseInputProvider
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.core.ImageProxy
import diet.dietai.core.common.utils.ResizeAmountSetting
import app.navigation.NavigationScreenModel
import cafe.adriel.voyager.navigator.Navigator
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.logfood.detected.LoggedMealSharedData
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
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
	/** What a caller screen (callerScreenId) is handed the detected or picked meal through; null when opened on its own. */
	var uiStateStore: SelectionCallback? = null
	
	/**
	 * The cast requires UserProfileRepositoryImpl; any other implementation throws
	 * ClassCastException when the view model is built.
	 */
	val userProfileFlow = (profileRepository as UserProfileRepositoryImpl).profileState
	private val eventSource = MutableSharedFlow<LogFoodScreenActions>()
	val eventFlow = eventSource.asSharedFlow()
	
	val isDetectingState = MutableStateFlow(false)
	val isDetectingFlow = isDetectingState.asStateFlow()
	
	val selectedImageState = MutableStateFlow<Bitmap?>(null)
	val selectedImageFlow = selectedImageState.asStateFlow()

    val selectedBarcodeState = MutableStateFlow<String?>(null)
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
	/** The foods of the most recent logs, and the top-scored foods, as the search shows them. */
	val recentFoods: StateFlow<List<FoodSearchResult>>
		get() = searchResultsFlow
	val frequentFoods: StateFlow<List<FoodSearchResult>>
		get() = suggestionsFlow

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

	/** The screen's events: DETECT_MEAL runs [detectMeal]. */
	fun onEvent(event: LogFoodEvents) {
		when (event) {
			is LogFoodEvents.DETECT_MEAL -> detectMeal(event)
		}
	}

	/** The detection [detectMeal] starts, over this model's services: [DetectMealLambda] (it keeps isDetectingState itself). */
	@Suppress("FunctionName", "UNUSED_PARAMETER")
	private fun DetectMealUseCase(
		imageHandlerService: ImageHandlerService,
		eventService: EventService,
		screenModelScope: CoroutineScope,
		foodDataSearchRepository: FoodDataSearchRepository,
		onLoading: (Boolean) -> Unit,
	) = object {
		suspend fun invoke(event: LogFoodEvents.DETECT_MEAL) = DetectMealLambda(this@LogFoodViewModel, event).invoke()
	}

	/** The model's services and state under the names its detection and save lambdas read. */
	val imageStore: ImageHandlerService
		get() = imageHandlerService
	val userAuthStateRepository: UserAuthRepository
		get() = userAuthRepository
	val state: LogFoodState
		get() = logFoodState ?: LogFoodState(null, null, null)
	val actions: MutableSharedFlow<LogFoodScreenActions>
		get() = eventSource
	val screenActions: MutableSharedFlow<LogFoodScreenActions>
		get() = eventSource

	/** Collects this model's actions for as long as the screen shows: see [collectActions]. */
	suspend fun observeEffects(navigator: Navigator, router: NavigationScreenModel) =
		coroutineScope { collectActions(this@LogFoodViewModel, navigator, router) }

	val router: NavigationScreenModel
		get() = navigationService as NavigationScreenModel

	/**
	 * The picked or captured photo: the picture shown (selectedImageState) and its encoded form
	 * (selectedBarcodeState), which detection stores and uploads.
	 */
	val uploadedImageUrl: StateFlow<String?>
		get() = selectedBarcodeFlow
	val capturedBitmap: StateFlow<Bitmap?>
		get() = selectedImageFlow

	/** A photo picked from the gallery ([loadUriImage]), sent to detection with the screen's meal type, date and text. */
	fun onImageSelected(context: Context, uri: Uri, mealTypeEnum: MealTypeEnum, date: LocalDateTime, text: String) {
		screenModelScope.launch {
			loadUriImage(context, uri)
			detectPhoto(mealTypeEnum, date, text)
		}
	}

	/** A photo taken with the camera ([analyzeImageProxy]), sent on as [onImageSelected]. */
	fun captureMealPhoto(imageProxy: ImageProxy, mealTypeEnum: MealTypeEnum, date: LocalDateTime, text: String) {
		screenModelScope.launch {
			analyzeImageProxy(imageProxy)
			detectPhoto(mealTypeEnum, date, text)
		}
	}

	/** A captured frame already turned into a bitmap: shown, encoded at half the resize setting and sent on. */
	fun onImageCaptured(bitmap: Bitmap, mealTypeEnum: MealTypeEnum, date: LocalDateTime, text: String) {
		screenModelScope.launch {
			selectedImageState.update { bitmap }
			selectedBarcodeState.update {
				AppUtils.prepareBitmap(bitmap.scaleToMaxDimension((ResizeAmountSetting.setting.read() as Number).toInt() / 2))
			}
			detectPhoto(mealTypeEnum, date, text)
		}
	}

	/** Nothing is sent when the photo could not be read. */
	private fun detectPhoto(mealTypeEnum: MealTypeEnum, date: LocalDateTime, text: String) {
		val image = selectedBarcodeState.value ?: return
		detectMeal(LogFoodEvents.DETECT_MEAL(mealTypeEnum, date, text, image))
	}

	/** Drops the picked or captured photo. */
	fun clearCapturedImage() {
		selectedImageState.update { null }
		selectedBarcodeState.update { null }
	}

	/** The foods picked from the search, and the units changed for them (by the food's id). */
	private val selectedFoodsState = MutableStateFlow<List<FoodSearchResult>>(emptyList())
	val selectedFoods: StateFlow<List<FoodSearchResult>> = selectedFoodsState.asStateFlow()
	private val unitUpdatesState = MutableStateFlow<List<UnitUpdateDialogDataV2>>(emptyList())
	val unitUpdates: StateFlow<List<UnitUpdateDialogDataV2>> = unitUpdatesState.asStateFlow()

	/** Picks the food, or drops it when it is already picked (by id). */
	fun toggleSelectedFood(food: FoodSearchResult) {
		selectedFoodsState.update { foods ->
			if (foods.any { it.id == food.id }) foods.filter { it.id != food.id } else foods + food
		}
	}

	/** A unit and amount chosen for a food; it replaces the earlier choice for that food. */
	fun onUnitUpdated(update: UnitUpdateDialogDataV2) {
		unitUpdatesState.update { updates -> updates.filter { it.listId != update.listId } + update }
	}

	/** Empties the recent-food list, then reads the lists again. */
	fun clearAndReloadFoods() {
		screenModelScope.launch {
			RecentFoodListLambda(this@LogFoodViewModel).invoke()
			updateLists(inputTextState.value)
		}
	}

	/**
	 * Logs the picked foods as one meal ([saveMeal]: saved complete, or handed to the caller screen)
	 * and keeps them among the recent foods.
	 */
	fun logMeal(meal: LoggedMeal) {
		val foods = selectedFoodsState.value
		screenModelScope.launch {
			saveMeal(meal)
			foods.forEach { EmbedFoodItemLambda(this@LogFoodViewModel, it).invoke() }
			selectedFoodsState.update { emptyList() }
			unitUpdatesState.update { emptyList() }
			updateLists(inputTextState.value)
		}
	}

	init {
		screenModelScope.launch { updateLists(inputTextState.value) }
	}
	
}
