/*
 * Holds pending navigation requests and pushes the matching Voyager screens from Compose. Callers
 * outside composition call a show* or open* method, which stores one screen instance per
 * destination kind and raises a flag. Paywall, web view, introductory offer and nutrient detail
 * each use one boolean, while the logging and meal destinations use a map entry keyed by screen
 * id. A composable later calls the matching navigateTo* method, either directly, through
 * NavigationEffects or HandleNavigation, or through a bind* method; it collects the flag, pushes
 * the stored screen when the flag is set, then clears the flag. A separate replaying shared flow
 * carries tab and meal-logged actions to collectors.
 */
package app.navigation

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.domain.model.IntroductoryScreenParams
import diet.dietai.domain.model.IntroductoryScreenV3Params
import diet.dietai.domain.model.LogFoodScreenScreenParams
import diet.dietai.domain.model.LoggedMealListScreenParams
import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.domain.model.PaywallScreenParams
import diet.dietai.domain.model.WebviewScreenParams
import diet.dietai.domain.repo.NavigationScreenActions
import diet.dietai.navigation.SharedScreen
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import network.retry.NavigationService
import network.retry.UserAuthRepository

/**
 * One instance is shared by every screen that uses it, so each destination kind keeps only its
 * most recently requested screen, and a later show* call replaces an earlier one that has not been
 * pushed yet.
 */
class NavigationScreenModel(userAuthRepository: UserAuthRepository) : NavigationService {
    /**
     * The Int is the variant read by navigateToIntroductory: 0 pushes the stored value as a
     * SharedScreen, and any other value rebuilds it as an IntroductoryOfferV3Screen;
     * showIntroductory always stores 0.
     */
    private var introductoryScreen: Pair<Any, Int>? = null
    /**
     * Each screen field is written by its show* method and never reset by navigateTo*; a show*
     * call with a null screenId replaces the screen without raising a request, so the next
     * requested push of that kind uses it.
     */
    private var paywallScreen: PaywallScreen? = null
    private var webviewScreen: WebviewScreen? = null
    private var nutrientDetailScreen: NutrientDetailScreen? = null
    private var logFoodScreen: LogFoodScreen? = null
    private var loggedMealScreen: LoggedMealScreen? = null
    private var exerciseLogScreen: ExerciseLogScreen? = null
    private var mealDetailScreen: MealDetailScreen? = null
    private var loggedMealListScreen: LoggedMealListScreen? = null
    
    /**
     * With replay 20, a collector that subscribes late still receives up to the 20 most recent
     * actions. With no collectors the oldest is dropped; with slow collectors emit suspends until
     * the buffer has room.
     */
    private val navigationActions = MutableSharedFlow<NavigationScreenActions>(replay = 20)
    val navigationActionsFlow = navigationActions.asSharedFlow()
    
    /**
     * Each map goes from screen id to "push pending". Handling sets an entry back to false instead
     * of removing it, so a map keeps every id that was ever requested.
     */
    private val logFoodRequests = MutableStateFlow<Map<String, Boolean>>(mapOf())
    val logFoodRequestsFlow = logFoodRequests.asStateFlow()
    private val loggedMealRequests = MutableStateFlow<Map<String, Boolean>>(mapOf())
    val loggedMealRequestsFlow = loggedMealRequests.asStateFlow()
    private val loggedMealListRequests = MutableStateFlow<Map<String, Boolean>>(mapOf())
    val loggedMealListRequestsFlow = loggedMealListRequests.asStateFlow()
    private val mealDetailRequests = MutableStateFlow<Map<String, Boolean>>(mapOf())
    val mealDetailRequestsFlow = mealDetailRequests.asStateFlow()
    private val exerciseLogRequests = MutableStateFlow<Map<String, Boolean>>(mapOf())
    val exerciseLogRequestsFlow = exerciseLogRequests.asStateFlow()
    /**
     * These four flags are not keyed by screen, so whichever composable runs the matching
     * navigateTo* first takes the request.
     */
    private val webviewVisible = MutableStateFlow(false)
    private val paywallVisible = MutableStateFlow(false)
    private val introductoryVisible = MutableStateFlow(false)
    private val nutrientVisible = MutableStateFlow(false)

    private val loggedFoodForDate = MutableStateFlow<Map<LocalDate, Boolean>>(mutableMapOf())

    init {
        Log.d("TAGGGG", "NavigationScreenModel")
    }

    /**
     * Returns false when LocalContext is not an Activity, so pushes go ahead in that case.
     */
    @Composable
    private fun isActivityFinishing(): Boolean {
        val activity = LocalContext.current as? Activity
        return activity?.isFinishing ?: false
    }

    @Composable
    fun navigateToIntroductory() {
        // Inside a nested navigator the push goes one level up, so the new screen covers the
        // nested navigator; at the root there is no parent, and the current navigator is used.
        val navigator = LocalNavigator.currentOrThrow.parent ?: LocalNavigator.currentOrThrow
        // collectAsState subscribes this composition to the flag, so raising it later recomposes
        // the caller and reaches this check again.
        if(introductoryVisible.collectAsState().value && !isActivityFinishing()) {
            introductoryScreen?.let { (screen, variant) ->           
                when(variant) {
                    0 -> {
                        // The stored Any must be a SharedScreen here, or the cast throws
                        // ClassCastException.
                        val screen = screen as SharedScreen
                        // rememberScreen resolves the SharedScreen through Voyager's
                        // ScreenRegistry, so each such screen needs a registered factory.
                        navigator.push(rememberScreen(screen))
                    }
                    else -> {
                        // Only the from value of the stored IntroductoryScreenParams carries over
                        // into the V3 params.
                        val screen = IntroductoryOfferV3Screen(
                            (screen as IntroductoryOfferScreen).introductoryScreenParams.let { IntroductoryScreenV3Params(it.from) }
                        )
                        navigator.push(rememberScreen(screen))
                    }
                }
            }
        }

        // Runs on every composition, including when nothing was pushed because the activity was
        // finishing or no screen was stored, so such a request is dropped, not retried. Writing
        // false makes the collected state change, and the recomposition that follows reads false
        // and pushes nothing more. The new value does not depend on the old one, so the loop ends
        // on the first compareAndSet unless another write lands in between.
        do {
            val currentValue = introductoryVisible.value
        } while (!introductoryVisible.compareAndSet(currentValue, false))
    }

    @Composable
    fun navigateToExerciseLog(screenId: String) {
        val navigator = LocalNavigator.currentOrThrow.parent ?: LocalNavigator.currentOrThrow
        // Example: after showExerciseLog(p, "home") the map is {"home": true}.
        // navigateToExerciseLog("home") reads true, pushes ExerciseLogScreen(p) and writes
        // {"home": false}, while navigateToExerciseLog("diary") reads the default false and pushes
        // nothing.
        if(exerciseLogRequestsFlow.collectAsState().value.getOrDefault(screenId, false) && !isActivityFinishing()) {
            exerciseLogScreen?.let {
                navigator.push(rememberScreen(it))
            }
        }

        // The map is copied with only this id set to false, so other ids' pending entries survive.
        // If another thread changes the map between the read and compareAndSet, the set fails and
        // the loop re-reads, so that change is not overwritten.
        do {
            val currentValue = exerciseLogRequests.value
            val updatedValue = currentValue.toMutableMap()
            updatedValue[screenId] = false
        } while (!exerciseLogRequests.compareAndSet(currentValue, updatedValue))
    }

    @Composable
    fun navigateToLoggedMealList(screenId: String) {
        val navigator = LocalNavigator.currentOrThrow.parent ?: LocalNavigator.currentOrThrow
        if(loggedMealListRequestsFlow.collectAsState().value.getOrDefault(screenId, false) && !isActivityFinishing()) {
            loggedMealListScreen?.let {
                navigator.push(rememberScreen(it))
            }
        }

        do {
            val currentValue = loggedMealListRequests.value
            val updatedValue = currentValue.toMutableMap()
            updatedValue[screenId] = false
        } while (!loggedMealListRequests.compareAndSet(currentValue, updatedValue))

    }

    @Composable
    fun navigateToLogFood(screenId: String) {
        val navigator = LocalNavigator.currentOrThrow.parent ?: LocalNavigator.currentOrThrow
        if(logFoodRequestsFlow.collectAsState().value.getOrDefault(screenId, false) && !isActivityFinishing()) {
            logFoodScreen?.let {
                navigator.push(rememberScreen(it))
            }
        }

        do {
            val currentValue = logFoodRequests.value
            val updatedValue = currentValue.toMutableMap()
            updatedValue[screenId] = false
        } while (!logFoodRequests.compareAndSet(currentValue, updatedValue))
    }
    @Composable
    fun navigateToLoggedMeal(screenId: String) {
        val navigator = LocalNavigator.currentOrThrow.parent ?: LocalNavigator.currentOrThrow
        if(loggedMealRequestsFlow.collectAsState().value.getOrDefault(screenId, false) && !isActivityFinishing()) {
            loggedMealScreen?.let { navigator.push(rememberScreen(it)) }
        }

        do {
            val currentValue = loggedMealRequests.value
            val updatedValue = currentValue.toMutableMap()
            updatedValue[screenId] = false
        } while (!loggedMealRequests.compareAndSet(currentValue, updatedValue))
    }

    @Composable
    fun navigateToMealDetail(screenId: String) {
        val navigator = LocalNavigator.currentOrThrow.parent ?: LocalNavigator.currentOrThrow
        if(mealDetailRequestsFlow.collectAsState().value.getOrDefault(screenId, false) && !isActivityFinishing()) {
            mealDetailScreen?.let {
                navigator.push(rememberScreen(it))
            }
        }

        do {
            val currentValue = mealDetailRequests.value
            val updatedValue = currentValue.toMutableMap()
            updatedValue[screenId] = false
        } while (!mealDetailRequests.compareAndSet(currentValue, updatedValue))
    }

    @Composable
    fun navigateToNutrientDetail(screenId: String) {
        val navigator = LocalNavigator.currentOrThrow.parent ?: LocalNavigator.currentOrThrow
        // screenId is not used: the single nutrientVisible flag goes to the first HandleNavigation
        // that composes while it is set.
        if(nutrientVisible.collectAsState().value && !isActivityFinishing()) {
            nutrientDetailScreen?.let {
                navigator.push(rememberScreen(it))
            }
        }

        do {
            val currentValue = nutrientVisible.value
        } while (!nutrientVisible.compareAndSet(currentValue, false))
    }

    @Composable
    fun navigateToPaywall() {
        val navigator = LocalNavigator.currentOrThrow.parent ?: LocalNavigator.currentOrThrow
        if(paywallVisible.collectAsState().value && !isActivityFinishing()) {
            paywallScreen?.let {
                navigator.push(rememberScreen(it))
            }
            // Unlike the other boolean flags, this one is cleared only inside the check, so a
            // paywall request raised while the activity is finishing stays pending for a later
            // composition.
            do {
                val currentValue = paywallVisible.value
            } while (!paywallVisible.compareAndSet(currentValue, false))
        }
    }

    @Composable
    fun navigateToWebview() {
        val navigator = LocalNavigator.currentOrThrow.parent ?: LocalNavigator.currentOrThrow
        if(webviewVisible.collectAsState().value && !isActivityFinishing()) {
            webviewScreen?.let {
                navigator.push(rememberScreen(it))
            }
        }

        do {
            val currentValue = webviewVisible.value
        } while (!webviewVisible.compareAndSet(currentValue, false))
    }

    /**
     * emit follows the buffer rules of navigationActions, suspending only while a collector lags
     * 20 actions behind.
     */
    override suspend fun sendNavigateToTab(){
        navigationActions.emit(NavigationScreenActions.NavigateToTab(2))
    }
    override suspend fun sendNewLoggedFood(){
        navigationActions.emit(NavigationScreenActions.NewLoggedFood())
    }

    fun showIntroductory(params: IntroductoryScreenParams) {
        // Variant 0 makes navigateToIntroductory push this IntroductoryOfferScreen itself.
        introductoryScreen = IntroductoryOfferScreen(params) to 0

        do {
            val currentValue = introductoryVisible.value
        } while (!introductoryVisible.compareAndSet(currentValue, true))
    }


    /**
     * The screen is stored even when screenId is null, but then no request is raised, so this call
     * alone pushes nothing.
     */
    override fun showExerciseLog(params: ExerciseLogScreenParams, screenId: String?) {
        exerciseLogScreen = ExerciseLogScreen(params)
        // The update is a fresh copy with this id set to true; compareAndSet compares by equality,
        // so a concurrent change to the map forces a re-read and keeps that change.
        screenId?.let {
            do {
                val currentValue = exerciseLogRequests.value
            } while (!exerciseLogRequests.compareAndSet(currentValue, currentValue.toMutableMap().also { it[screenId] = true }))
        }
    }

    override fun showLoggedMealList(params: LoggedMealListScreenParams, screenId: String?) {
        loggedMealListScreen = LoggedMealListScreen(params)
        screenId?.let {
            do {
                val currentValue = loggedMealListRequests.value
            } while (!loggedMealListRequests.compareAndSet(currentValue, currentValue.toMutableMap().also { it[screenId] = true }))
        }
    }
    
    override fun showLogFood(params: LogFoodScreenScreenParams, screenId: String?) {
        logFoodScreen = LogFoodScreen(params)
        screenId?.let {
            do {
                val currentValue = logFoodRequests.value
            } while (!logFoodRequests.compareAndSet(currentValue, currentValue.toMutableMap().also { it[screenId] = true }))
        }
    }

    override fun showLogFoodForTime(time: LocalDateTime, screenId: String?) {
        // The meal type comes from the time of day through AppUtils.mealTypeFor; the remaining
        // three parameters are passed as null.
        val mte = AppUtils.mealTypeFor(time.toLocalTime())
        showLogFood(LogFoodScreenScreenParams(mte, time, null, null, null), screenId)
    }

    /**
     * A null params clears the stored screen but still raises the request; navigateToLoggedMeal
     * then finds no screen, pushes nothing and clears the request.
     */
    override fun showLoggedMeal(params: LoggedMealScreenParams?, screenId: String?) {
        loggedMealScreen = params?.let { LoggedMealScreen(it) }
        screenId?.let {
            do {
                val currentValue = loggedMealRequests.value
            } while (!loggedMealRequests.compareAndSet(currentValue, currentValue.toMutableMap().also { it[screenId] = true }))
        }
    }

    override fun showMealDetail(params: MealDetailScreenParams, screenId: String?) {
        mealDetailScreen = MealDetailScreen(params)
        screenId?.let {
            do {
                val currentValue = mealDetailRequests.value
            } while (!mealDetailRequests.compareAndSet(currentValue, currentValue.toMutableMap().also { it[screenId] = true }))
        }
    }

    /**
     * No screen id is involved; the request goes to whichever HandleNavigation handles
     * nutrientVisible first.
     */
    override fun showNutrientDetail(params: NutrientDetailScreenParams){
        nutrientDetailScreen = NutrientDetailScreen(params)

        do {
            val currentValue = nutrientVisible.value
        } while (!nutrientVisible.compareAndSet(currentValue, true))
    }

    override fun showPaywall(params: PaywallScreenParams){
        paywallScreen = PaywallScreen(params)


        do {
            val currentValue = paywallVisible.value
        } while (!paywallVisible.compareAndSet(currentValue, true))
    }

    override fun showWebview(params: WebviewScreenParams){
        webviewScreen = WebviewScreen(params)

        do {
            val currentValue = webviewVisible.value
        } while (!webviewVisible.compareAndSet(currentValue, true))
    }

    /*
     * The callers' names for the show* calls.
     */
    fun openWebview(params: WebviewScreenParams) = showWebview(params)

    fun openPaywall(params: PaywallScreenParams) = showPaywall(params)

    fun openIntroductoryScreen(params: IntroductoryScreenParams) = showIntroductory(params)

    /** Opens meal logging at [time] for the screen [screenId]; the meal type follows the time of day. */
    fun openMealLogging(time: LocalDateTime, screenId: String?) = showLogFoodForTime(time, screenId)

    /**
     * Identical to openMealLogging: both route to showLogFoodForTime.
     */
    fun openLogFood(time: LocalDateTime, screenId: String?) = showLogFoodForTime(time, screenId)

    fun openLoggedMeal(params: LoggedMealScreenParams?, screenId: String?) = showLoggedMeal(params, screenId)

    fun openLoggedMealList(params: LoggedMealListScreenParams, screenId: String?) = showLoggedMealList(params, screenId)

    fun openNutrientDetail(params: NutrientDetailScreenParams) = showNutrientDetail(params)

    /** The tab each NavigateToTab action asks for, replayed like the actions themselves. */
    val selectedTab: Flow<Int> =
        navigationActionsFlow.filterIsInstance<NavigationScreenActions.NavigateToTab>().map { it.tab }

    /** One event per meal logged (NewLoggedFood). */
    val mealLoggedEvents: Flow<NavigationScreenActions.NewLoggedFood> =
        navigationActionsFlow.filterIsInstance<NavigationScreenActions.NewLoggedFood>()

    /** Back to the dashboard tab, the one sendNavigateToTab selects (without suspending: dropped only while the buffer is full of undelivered actions). */
    fun navigateHome() {
        navigationActions.tryEmit(NavigationScreenActions.NavigateToTab(2))
    }

    /** Pushes the screens requested for [screenId] (meal logging, a logged meal or list, a meal's detail, an exercise log). */
    @Composable
    fun NavigationEffects(screenId: String) {
        // Each call reads its own request for this id. If several are pending in one composition,
        // all are pushed in this order, so an exercise log requested together with a log-food
        // screen ends up on top.
        navigateToLogFood(screenId)
        navigateToLoggedMeal(screenId)
        navigateToLoggedMealList(screenId)
        navigateToMealDetail(screenId)
        navigateToExerciseLog(screenId)
    }

    /** As NavigationEffects, and a requested nutrient detail too (screens that open one and show no tracker). */
    @Composable
    fun HandleNavigation(screenId: String) {
        // Nutrient detail is pushed after the screen-id destinations, so it lands above any of
        // them pushed in the same pass.
        NavigationEffects(screenId)
        navigateToNutrientDetail(screenId)
    }

    /*
     * The root navigator's share of the navigateTo* calls (ComposeLambdaHost case 8 calls them,
     * with its composer, inside the root navigator): the destinations no tab screen id keys. The
     * screens keyed by a screen id are pushed by the screens that raise them.
     */
    /** Pushes a requested paywall. */
    fun bindScreens(composer: Composer, changed: Int) {
        (paywallBinding as ComposableLambda).invoke(this, composer, 0)
    }

    /** Pushes a requested web page. */
    fun bindEvents(composer: Composer, changed: Int) {
        (webviewBinding as ComposableLambda).invoke(this, composer, 0)
    }

    /** Pushes a requested introductory offer. */
    fun bindEffects(composer: Composer, changed: Int) {
        (introductoryBinding as ComposableLambda).invoke(this, composer, 0)
    }
}

/**
 * Each binding is a composable function value that calls one navigateTo* method on the model it
 * receives. The bind* methods run it with the Composer they are given and pass 0 instead of their
 * changed argument. Being top level, each value is shared by every NavigationScreenModel.
 */
private val paywallBinding: @Composable (NavigationScreenModel) -> Unit = { it.navigateToPaywall() }
private val webviewBinding: @Composable (NavigationScreenModel) -> Unit = { it.navigateToWebview() }
private val introductoryBinding: @Composable (NavigationScreenModel) -> Unit = { it.navigateToIntroductory() }
