/*
 * Shows one time-ordered list of a user's logged meals and logged exercises and routes every
 * action taken on it. The screen model is built from a factory with the screen's params, and its
 * flows are collected into Compose state on each composition. Taps either become events passed to
 * emitRoomInstance or become navigation through the home screen model, keyed by this screen's key.
 * The companion functions repeat those lambdas as static calls that take the captured values as
 * arguments. They navigate through a NavigationService instead of the home screen model.
 */
package diet.dietai.logfood.loggedfoods

import android.app.Activity
import android.os.SystemClock
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.State
import network.retry.NavigationService
import diet.dietai.domain.model.UserLoggedMeal
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.work.WorkInfo
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.common.utils.AuthPrefs
import diet.dietai.core.ui.common.showMealOptionsBottomSheet
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.domain.model.LoggedMealListScreenParams
import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import diet.dietai.logfood.loggedfoods.loggedFoodsScreen as LoggedMealsScreen
import input.context
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only params is parcelled, so after a restore the screen is rebuilt from its params alone.
 */
@Parcelize
class LoggedMealListScreen(val params: LoggedMealListScreenParams) : BaseScreen {
    /**
     * Kept out of the parcel, so an instance restored from a parcel gets a fresh unique key rather
     * than the old one.
     */
    @IgnoredOnParcel
    override val key: ScreenKey = uniqueScreenKey

    /**
     * Each function takes what the matching lambda in Content captures as arguments and returns
     * Unit as Any.
     */
    companion object {

        /** The screen's back action: the navigator pops it (NavigationLambda). */
        @JvmStatic
        fun popNavigator(navigator: cafe.adriel.voyager.navigator.Navigator): Any {
            // Removes the top screen from this navigator's stack.
            navigator.pop()
            return Unit
        }
        // Content's list lambdas as the shrunk build's callbacks (LoggedMealsCallback, LoggedMealsHandler) call
        // them: each does what Content's lambda for it does.

        /** A meal's favourite mark toggled. */
        @JvmStatic
        fun onMealFavoriteToggle(screenModel: LoggedMealListScreenModel, id: String): Any {
            // Like the three delete and retry functions below, this only emits an event; the
            // screen model decides what it does with the id.
            screenModel.emitRoomInstance(LoggedMealListScreenEvents.UPDATE_FAV(id))
            return Unit
        }

        /** The meal options sheet's "meal_list" flag. */
        @JvmStatic
        fun setMealListFlag(screenModel: LoggedMealListScreenModel, value: Boolean): Any {
            // Uses the same preference key as the options sheet callback in Content, so both paths
            // set the same flag.
            screenModel.appPreferences.setFlag("meal_list", value)
            return Unit
        }

        /** A logged exercise deleted. */
        @JvmStatic
        fun onExerciseDelete(screenModel: LoggedMealListScreenModel, id: String): Any {
            screenModel.emitRoomInstance(LoggedMealListScreenEvents.DELETE_EXERCISE(id))
            return Unit
        }

        /** A meal's failed analysis run again. */
        @JvmStatic
        fun onMealRetry(screenModel: LoggedMealListScreenModel, id: String): Any {
            screenModel.emitRoomInstance(LoggedMealListScreenEvents.RETRY_MEAL(id))
            return Unit
        }

        /** A logged meal deleted. */
        @JvmStatic
        fun onMealDelete(screenModel: LoggedMealListScreenModel, id: String): Any {
            screenModel.emitRoomInstance(LoggedMealListScreenEvents.DELETE_MEAL(id))
            return Unit
        }

        /**
         * A logged exercise opened in the exercise log; [loggedExercises] holds the list's exercises. An id that
         * matches none still opens the log, with no exercise.
         */
        @JvmStatic
        fun openExerciseLog(
            navigation: NavigationService, loggedExercises: State<*>, screenModel: LoggedMealListScreenModel, randomId: String,
        ): Any {
            // The cast requires the state to hold a List, and elements of other types are dropped.
            // For ids a and b, the id b opens b's exercise; the id c passes null.
            val exerciseToOpen = (loggedExercises.value as List<*>).filterIsInstance<UserLoggedExerciseWithInfoModel>()
                .firstOrNull { it.loggedExercise.randomId == randomId }?.loggedExercise
            // The second field of the params is always null here.
            navigation.showExerciseLog(ExerciseLogScreenParams(exerciseToOpen, null), screenModel.screenKey)
            return Unit
        }

        /**
         * A logged meal opened; [loggedMeals] holds the list's meals. Only a known meal whose data is complete
         * opens with its params; a blank, unknown or incomplete id opens the meal screen with none.
         */
        @JvmStatic
        fun onMealSearchSubmit(
            navigation: NavigationService, loggedMeals: State<*>, screenModel: LoggedMealListScreenModel, randomId: String,
        ): Any {
            // A blank id skips the search entirely.
            val meal = if (randomId.isNotBlank()) {
                (loggedMeals.value as List<*>).filterIsInstance<UserLoggedMeal>().firstOrNull { it.randomId == randomId }
            } else null
            // For example, id x with dataComplete false still opens the meal screen, but with null
            // params.
            val params = if (meal != null && meal.dataComplete) LoggedMealScreenParams(randomId) else null
            navigation.showLoggedMeal(params, screenModel.screenKey)
            return Unit
        }
    }

    @Composable
    override fun Content() {
        // Throws when the screen is composed outside a Voyager navigator.
        val navigator = LocalNavigator.currentOrThrow
        // Previews have no hosting activity
        val context = if (LocalInspectionMode.current) Activity() else LocalActivity.currentOrThrow
        // The factory lambda only builds the model the first time; later compositions of this
        // screen reuse the same model.
        val screenModel = getScreenModel<LoggedMealListScreenModel, LoggedMealListScreenModelFactory> {
            it.create(LoggedMealListScreenState(params))
        }
        val homeScreenModel = screenModel.homeScreenModel
        val screenKey = screenModel.screenKey
        val loggedMeals = screenModel.loggedMeals.collectAsState()
        // When the screen is opened from log food, no exercises are collected, so the list holds
        // only meals.
        val loggedExercises = if (params.fromLogFood) {
            MutableStateFlow(emptyList<UserLoggedExerciseWithInfoModel>()).collectAsState()
        } else {
            screenModel.loggedExercises.collectAsState()
        }
        val workInfos = screenModel.workInfo.collectAsState()
        val selectedFilters = screenModel.selectedFilters.collectAsState()

        // Collects the tags of every work item that is running or enqueued. Two running items
        // tagged [a] and [b, c] give [a, b, c], and finished work adds nothing.
        val workInfoTags = workInfos.value.filter {
            it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
        }.map { it.tags }.flatten()

        // These three are called on every composition, each with this screen's key.
        homeScreenModel.ObserveNavigation(screenKey)
        homeScreenModel.ObserveDialogs(screenKey)
        homeScreenModel.ObserveBottomSheets(screenKey)

        // Starts false and turns true 300 ms after the screen enters composition, so the screen
        // does not treat the list as having no data before the first results can arrive.
        var isNoDataAvailable by remember { mutableStateOf(false) }

        // Keyed on Unit, so it runs once per entry into composition and is cancelled when the
        // screen leaves.
        LaunchedEffect(Unit) {
            delay(300)
            isNoDataAvailable = true
        }

        LaunchedEffect(Unit) {
            // Collects action events for as long as the screen is composed, passing them to a
            // collector built with the home screen model and the navigator.
            screenModel.loggedMealActionEvent.collect(LoggedMealListActionCollector(homeScreenModel, navigator))
        }

        val meals = loggedMeals.value.map { UserMealModel(it) }
        val exercises = loggedExercises.value.map { UserExerciseModel(it) }

        // Sorts by time, earliest first: a meal at 08:00 and an exercise at 07:00 list the
        // exercise first. The sort is stable and meals are concatenated first, so on a tie the
        // meal comes before the exercise.
        val listData = (meals + exercises).sortedBy {
            if (it is UserMealModel) it.loggedMeal.time
            else (it as UserExerciseModel).exercise.loggedTime
        }
        val foodListState = screenModel.getLoggedFoodsListState()
        // Reads the device's 12- or 24-hour clock setting on every composition.
        val is24Hr = android.text.format.DateFormat.is24HourFormat(screenModel.contextProvider.context)
        // True only when the screen came from log food with the favourite foods filter.
        val isNewSubscriber = params.fromLogFood && params.filterOption == FilterOptions.FAVORITE_FOODS
        val modelLoggedDataStartedForBackgroundProcessing = params.fromLogFood

        // Computes "now" at tap time, not at composition time.
        fun onCurrentDateSelected() {
            // Synced clock when available, device clock otherwise
            val timeInMillis = if (AuthPrefs.profileAppTimeZoneOffset > 0L && AuthPrefs.profileAppReferenceNanoTime > 0L)
                // Both stored values must be positive. With an offset of 1_000_000, a reference of
                // 400 and elapsedRealtime 1_400, the result is 1_001_000.
                AuthPrefs.profileAppTimeZoneOffset + (SystemClock.elapsedRealtime() - AuthPrefs.profileAppReferenceNanoTime)
            else
                LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            // The epoch millis become a local date-time in the device's zone before being passed
            // on.
            val dateTimeForApi = Instant.ofEpochMilli(timeInMillis).atZone(ZoneId.systemDefault()).toLocalDateTime()
            homeScreenModel.openLogFood(dateTimeForApi, screenModel.screenKey)
        }

        // All arguments are positional, so their order must match the called screen's parameters;
        // the trailing lambda receives filter changes.
        LoggedMealsScreen(
            foodListState,
            isNoDataAvailable,
            is24Hr,
            isNewSubscriber,
            modelLoggedDataStartedForBackgroundProcessing,
            workInfoTags,
            listData,
            selectedFilters.value,
            { navigator.pop() },
            { randomId ->
                if (randomId.isNotBlank()) {
                    // Looks up the meal in the raw meal state, not in listData.
                    val meal = loggedMeals.value.firstOrNull { it.randomId == randomId }
                    if (meal != null && meal.dataComplete) {
                        // Params are passed only for a known meal whose data is complete.
                        homeScreenModel.openLoggedMeal(LoggedMealScreenParams(randomId), screenModel.screenKey)
                    } else {
                        // An unknown or incomplete meal opens the meal screen with null params.
                        homeScreenModel.openLoggedMeal(null, screenModel.screenKey)
                    }
                } else {
                    homeScreenModel.openLoggedMeal(null, screenModel.screenKey)
                }
            },
            { onCurrentDateSelected() },
            { id ->
                screenModel.emitRoomInstance(LoggedMealListScreenEvents.RETRY_MEAL(id))
            },
            { id ->
                screenModel.emitRoomInstance(LoggedMealListScreenEvents.DELETE_MEAL(id))
            },
            { randomId ->
                homeScreenModel.openLoggedMeal(LoggedMealScreenParams(randomId), screenModel.screenKey)
            },
            { id ->
                screenModel.emitRoomInstance(LoggedMealListScreenEvents.UPDATE_FAV(id))
            },
            { randomId ->
                val item = listData.firstOrNull { it is UserMealModel && it.loggedMeal.randomId == randomId }
                // Only meal items match, so an exercise id or unknown id shows no sheet.
                if (item != null) {
                    // The profile and elite-plan values are read when the tap happens.
                    context.showMealOptionsBottomSheet(
                        (item as UserMealModel).loggedMeal,
                        screenModel.profileRepository.currentProfile.value,
                        screenModel.billingRepository.hasElitePlan.value
                    ) {
                        // The sheet's boolean result is stored under the meal_list flag.
                        screenModel.appPreferences.setFlag("meal_list", it)
                    }
                }
            },
            { loggedMealRandomId ->
                screenModel.emitRoomInstance(
                    LoggedMealListScreenEvents.LOG_COPY(
                        loggedMealRandomId,
                        params.logFoodMealTypeEnum,
                        params.logFoodDate
                    )
                )
            },
            { randomId ->
                val exerciseToOpen =
                    loggedExercises.value.firstOrNull { it.loggedExercise.randomId == randomId }?.loggedExercise
                // When no exercise matches, the exercise log still opens, with a null exercise.
                homeScreenModel.openExerciseLog(ExerciseLogScreenParams(exerciseToOpen, null), screenModel.screenKey)
            },
            { randomId ->
                screenModel.emitRoomInstance(LoggedMealListScreenEvents.DELETE_EXERCISE(randomId))
            }
        ) { filter, selected ->
            screenModel.emitRoomInstance(LoggedMealListScreenEvents.UPDATE_FILTER(filter, selected))
        }
    }
}
