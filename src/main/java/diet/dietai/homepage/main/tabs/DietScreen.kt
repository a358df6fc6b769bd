/*
 * Hosts the diet-plan tab: it pulls shared screen models from the parent navigator, turns their
 * flows into Compose state, and hands `DietPlanScreen` a set of callbacks. The callbacks all route
 * to static companion functions, which turn each user action into an event for `DietPlanViewModel`
 * or `DietTabScreenModel`. Meal detection stamps the current time, checks for pro or granted
 * access, and shows a paywall when both fail. A `MEAL_DETECTED` action coming back from the tab
 * model sends the user home through the navigation model.
 */
package diet.dietai.homepage.main.tabs

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import appnavigation.AppNavigationScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.app.di.AppPreferences
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.dietplan.DietPlanScreen
import diet.dietai.core.ui.dietplan.DietPlanViewModel
import diet.dietai.core.ui.dietplan.DietPlanViewModelEvents
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import diet.dietai.homepage.main.HomePageMainScreenModel
import diet.dietai.homepage.main.tabscreenmodel.DietTabEvents
import diet.dietai.homepage.main.tabscreenmodel.DietTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.DietTabScreenActions as DietTabScreenModelActions
import kotlinx.coroutines.launch
import app.navigation.NavigationScreenModel
import app.prefs.SyncTracker
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Tab screen with no fields of its own, so its parcel form carries only a placeholder int and
 * restoring it simply builds a new instance.
 */
class DietScreen : BaseScreen {

    @Composable
    override fun Content() {
        // Screen models are shared through the parent navigator of the tab navigator
        val screen = LocalNavigator.currentOrThrow.parent!!
        // The three models come from the parent navigator, so every tab under it gets the same
        // instances and their state outlives switching between tabs.
        val viewModel = screen.getNavigatorScreenModel<DietPlanViewModel>()
        val dietTabViewModel = screen.getNavigatorScreenModel<DietTabScreenModel>()
        val mainScreenModel = screen.getNavigatorScreenModel<HomePageMainScreenModel>()

        val navigationScreenModel = mainScreenModel.navigationScreenModel

        // The `State` objects themselves, not their values, are passed into the handlers below, so
        // each handler reads the value current at click time rather than the one captured at
        // composition.
        val profileState = mainScreenModel.profileState.collectAsState()
        val selectedButtons = viewModel.selectedButtons.collectAsState()
        val weeklyPlanState = mainScreenModel.weeklyPlanState.collectAsState()
        val isWeeklySelected = viewModel.weeklySelected.collectAsState()
        val daySelected = viewModel.daySelected.collectAsState()
        val tag = viewModel.Tag

        (navigationScreenModel as AppNavigationScreenModel).HandleNavigation(tag)

        // Collect screen actions from DietTabScreenModel
        LaunchedEffect(Unit) {
            // Keyed on `Unit`, so collection starts once when this screen enters composition and
            // is cancelled when it leaves.
            dietTabViewModel.screenActionsFlow.collect { action ->
                handleDietTabAction(action, navigationScreenModel)
            }
        }

        // Arguments are positional, so their order must match `DietPlanScreen`'s parameter list
        // exactly; each lambda forwards to a companion function with the captured states.
        DietPlanScreen(
            false,
            viewModel.scrollState(),
            isWeeklySelected.value,
            daySelected.value,
            weeklyPlanState.value,
            selectedButtons.value,
            { query ->
                replaceDiet(viewModel, weeklyPlanState, daySelected, profileState, query)
            },
            { query ->
                replaceWeek(viewModel, weeklyPlanState, profileState, query)
            },
            { mealTypeEnum, query ->
                replaceMeal(viewModel, weeklyPlanState, daySelected, profileState, mealTypeEnum, query)
            },
            { mealType, description, imagePath, macros ->
                detectMeal(dietTabViewModel, mealType, description, imagePath, macros)
            },
            { day -> selectDay(viewModel, day) },
            { isWeek -> selectWeek(viewModel, isWeek) },
            { mealTypeEnum, day ->
                selectMealDay(viewModel, mealTypeEnum, day)
            },
            { query ->
                fillWeek(viewModel, weeklyPlanState, profileState, query)
            },
            { day, week -> persistTabState(viewModel, day, week) }
        )
    }

    // Parcelable implementation
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int written here is read back and dropped in `createFromParcel`; the two must stay
        // paired so the parcel stays aligned.
        parcel.writeInt(1)
    }
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DietScreen> = object : Parcelable.Creator<DietScreen> {
            override fun createFromParcel(parcel: Parcel): DietScreen {
                parcel.readInt()
                return DietScreen()
            }

            override fun newArray(size: Int): Array<DietScreen?> = arrayOfNulls(size)
        }

        /** The week prompt's replace callback in the static form DietPlanSearchCallback (kind 0) calls it by. */
        @JvmStatic
        @JvmName("replaceWeek")
        fun replaceWeekCallback(
            viewModel: DietPlanViewModel,
            weeklyPlanState: State<UserWeeklyPlanDataModel?>,
            profileState: State<ProfileDataModel>,
            query: String
        ): Any {
            // Returns `Unit` typed as `Any` so callers expecting an object result can invoke it
            // directly.
            replaceWeek(viewModel, weeklyPlanState, profileState, query)
            return Unit
        }

        /** The week prompt's fill callback (fillWeek) in the static form DietPlanSearchCallback (other kinds) calls it by. */
        @JvmStatic
        fun search(
            viewModel: DietPlanViewModel,
            weeklyPlanState: State<UserWeeklyPlanDataModel?>,
            profileState: State<ProfileDataModel>,
            query: String
        ): Any {
            fillWeek(viewModel, weeklyPlanState, profileState, query)
            return Unit
        }

        // Handler function for DietTabScreenModel actions
        internal fun handleDietTabAction(action: DietTabScreenModelActions, navigationScreenModel: NavigationScreenModel) {
            // A detected meal takes the user to the tracker (the dashboard). Every other action is
            // ignored by this screen.
            when (action) {
                is DietTabScreenModelActions.MEAL_DETECTED -> {
                    // Any other action falls through to the `else` branch and leaves navigation
                    // unchanged.
                    navigationScreenModel.navigateHome()
                }
                else -> Unit
            }
        }

        @JvmStatic
        fun selectDay(viewModel: DietPlanViewModel, day: DayOfWeek): Any {
            viewModel.onEvent(DietPlanViewModelEvents.DAY_SELECTION(day))
            return Unit
        }

        @JvmStatic
        fun selectWeek(viewModel: DietPlanViewModel, isWeekly: Boolean): Any {
            viewModel.onEvent(DietPlanViewModelEvents.WEEK_SELECTION(isWeekly))
            return Unit
        }


        /**
         * The cast throws if `preferences` is not an `AppPreferences`; both flags are stored under
         * the key "tab".
         */
        fun persistTabState(viewModel: DietPlanViewModel, dayTabSelected: Boolean, weekTabSelected: Boolean) {
            (viewModel.preferences as AppPreferences).saveTabState("tab", dayTabSelected, weekTabSelected)
        }

        fun replaceMeal(
            viewModel: DietPlanViewModel,
            weeklyPlanStateState: State<UserWeeklyPlanDataModel?>,
            daySelected: State<DayOfWeek>,
            profileState: State<ProfileDataModel>,
            mealTypeEnum: MealTypeEnum,
            it: String
        ) {
            // A null weekly plan gives a null day plan through the safe call, and the event is
            // still sent with it.
            viewModel.onEvent(
                DietPlanViewModelEvents.REPLACE_MEAL(
                     weeklyPlanStateState.value?.getPlan(daySelected.value),
                    profileState.value,
                    mealTypeEnum,
                    it
                )
            )
        }


        /**
         * Sends the whole weekly plan, which may be null, together with the profile and the prompt
         * text.
         */
        fun fillWeek(
            viewModel: DietPlanViewModel,
            weeklyPlanState: State<UserWeeklyPlanDataModel?>,
            profileState: State<ProfileDataModel>,
            query: String
        ) = viewModel.onEvent(DietPlanViewModelEvents.FILL_WEEK(weeklyPlanState.value,profileState.value,query))

        /** selectMealDay in the static form DietResultMealCallback (kind 2) calls it by. */
        @JvmStatic
        @JvmName("selectMealDay")
        fun selectMealDayCallback(viewModel: DietPlanViewModel, mealType: MealTypeEnum, day: DayOfWeek): Any {
            selectMealDay(viewModel, mealType, day)
            return Unit
        }

        /** persistTabState in the static form DietResultMealCallback (kind 3) calls it by. */
        @JvmStatic
        @JvmName("persistTabState")
        fun persistTabStateCallback(viewModel: DietPlanViewModel, dayTabSelected: Boolean, weekTabSelected: Boolean): Any {
            persistTabState(viewModel, dayTabSelected, weekTabSelected)
            return Unit
        }

        // Switches back to the day view for the given day
        fun selectMealDay(viewModel: DietPlanViewModel,mealType: MealTypeEnum, day: DayOfWeek) {
            // The day is set before leaving week view so the day view opens on that day rather
            // than on the previously selected one.
            viewModel.onEvent(DietPlanViewModelEvents.DAY_SELECTION(day)) // Ensure viewModel state is set for the selected day
            viewModel.onEvent(DietPlanViewModelEvents.WEEK_SELECTION(false)) // Switch back to Day view context
        }

        // Handler function for replacing the *entire day*'s diet
        fun replaceDiet(
            viewModel: DietPlanViewModel,
            weeklyPlanState: State<UserWeeklyPlanDataModel?>,
            daySelected: State<DayOfWeek>,
            profileState: State<ProfileDataModel>,
            query: String
        ) {
            // Unlike `replaceMeal`, this passes the full week and lets the event pick the day by
            // index.
            viewModel.onEvent(
                DietPlanViewModelEvents.REPLACE_DIET(
                    weeklyPlanState.value,
                    daySelected.value.value-1,
                    profileState.value,
                    query
                )
            )
        }

        // Handler function for replacing the *entire week*'s diet
        fun replaceWeek(
            viewModel: DietPlanViewModel,
            weeklyPlanState: State<UserWeeklyPlanDataModel?>,
            profileState: State<ProfileDataModel>,
            query: String
        ) {
            // Sends the full weekly plan and profile; the selected day plays no part here.
            viewModel.onEvent(DietPlanViewModelEvents.REPLACE_WEEK(weeklyPlanState.value,profileState.value,query))

        }


        fun detectMeal(
            dietTabViewModel: DietTabScreenModel,
            mealType: MealTypeEnum,
            description: String,
            imagePath: String,
            macros: MacroNutrients
        ) {
            // Server-synced clock when available, device clock otherwise
            val currentMillis = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.syncElapsedRealtime > 0L) {
                // Both sync values must be positive, which means a server sync has happened.
                // `elapsedRealtime` counts from boot and ignores wall-clock changes. For example,
                // with server time 1,000,000 recorded at elapsed 50,000 and elapsed now 53,000,
                // the result is 1,003,000.
                val elapsed = SystemClock.elapsedRealtime() - TimeUtils.syncElapsedRealtime
                TimeUtils.serverTimeMillis + elapsed
            } else {
                a_2.c(LocalDateTime.now())
            }
            // Epoch millis are converted to a local date-time in the device's default zone, so the
            // meal is stamped in local time whichever clock was used.
            val mealDateTime = Instant.ofEpochMilli(currentMillis).atZone(ZoneId.systemDefault()).toLocalDateTime()

            val event = DietTabEvents.DETECT_MEAL(mealType, mealDateTime, imagePath, macros)
            // The cast throws if `billingLifecycle` is not a `BillingLifecycle`.
            val billing = dietTabViewModel.billingLifecycle as BillingLifecycle
            // Logging is allowed for pro users or when `SyncTracker` grants access; either one is
            // enough.
            val canLog = billing.isProUser.value || SyncTracker.isAccessGranted()
            if (!canLog) {
                // Opens the paywall with the source tag "log_food_detect"; the early return means
                // no detection event is sent.
                billing.showPaywall("log_food_detect")
                return
            }

            // Runs in the screen model's scope rather than a composition scope, so the detection
            // call is not tied to this composable's lifetime.
            dietTabViewModel.screenModelScope.launch {
                dietTabViewModel.detectMeal(event)
            }
        }
    }
}
