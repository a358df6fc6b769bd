/*
 * Shows a weekly diet plan passed in by the caller and wires its buttons to the plan view model's
 * events. On first composition the plan is handed to the result screen model. A one-time effect
 * sends the user home unless the plan has a diet for today's weekday. The plan drawn comes from
 * the screen model's plan flow once it emits, and from the passed plan until then. The nutrient
 * dialog saves targets into the profile, and the companion functions give outside callers the same
 * day, week and button actions.
 */
package diet.dietai.feature.dietresult.main

import diet.dietai.homepage.main.tabs.DietScreen
import android.os.SystemClock
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import diet.dietai.domain.model.ProfileDataModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.dialogs.NutrientInputDialogView
import diet.dietai.core.ui.dietplan.DietPlanViewModel
import diet.dietai.core.ui.dietplan.DietPlanViewModelEvents
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.navigation.HomePageMainScreen as HomeScreenProvider
import formatting.formatNumber as formatDecimal

/**
 * Parcelable screen so it can be saved and restored with its plan; a null plan is allowed and
 * always ends in navigation to the home screen.
 */
@Parcelize
class DietResultMainScreen(
    private val dietPlan: UserWeeklyPlanDataModel?
) : BaseScreen {

    @Composable
    override fun Content() {
        // Throws if no navigator is provided, so this screen must be shown inside a Voyager
        // navigator.
        val navigator = LocalNavigator.currentOrThrow
        val resultScreenModel = getScreenModel<DietResultScreenModel>()
        val dietPlanViewModel = getScreenModel<DietPlanViewModel>()
        val homeScreen = rememberScreen(HomeScreenProvider)

        val navService = resultScreenModel.navigationService
        // These collected states drive recomposition: the profile feeds the dialog and events, the
        // button states show loading, and the week flag and day pick the visible view.
        val profileState by resultScreenModel.profileFlow.collectAsState()
        val buttons = dietPlanViewModel.selectedButtons.collectAsState()
        val weekSelected = dietPlanViewModel.weeklySelectedButtons.collectAsState()
        val daySelected = dietPlanViewModel.daySelected.collectAsState()

        // Load the passed diet plan into the screen model only once
        if (dietPlan != null && !resultScreenModel.isDietLoaded) {
            // The flag is set before launching, so later recompositions that run before loadDiet
            // finishes do not start a second load.
            resultScreenModel.isDietLoaded = true
            resultScreenModel.appCoroutineScope.launch {
                resultScreenModel.loadDiet(dietPlan)
            }
        }

        // Stay only when the passed plan has a diet for today; otherwise go to the home screen
        LaunchedEffect(Unit) {
            if (dietPlan != null) {
                // Uses the network-synced clock only when both stored values are positive;
                // otherwise the current time comes from the helper call below.
                val currentTimeMillis =
                    if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                        // Advances the synced time by the time elapsed since the sync, e.g. ntp
                        // 1,000,000 synced at elapsed 5,000 and elapsed now 65,000 gives
                        // 1,060,000.
                        TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
                    } else {
                        com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
                    }

                // The system default zone decides the weekday, so the same instant can fall on
                // different days in different zones.
                val currentDate = Instant.ofEpochMilli(currentTimeMillis)
                    .atZone(ZoneId.systemDefault()).toLocalDateTime()
                val currentDay = currentDate.dayOfWeek

                // A plan with no entry for today counts as no plan, and the code below leaves the
                // screen.
                val hasTodayPlan = dietPlan.getPlan(currentDay) != null
                if (hasTodayPlan) {
                    // Returning here skips the navigation below, so the screen stays.
                    return@LaunchedEffect
                }
            }

            // Both branches end with the home screen as the only screen: popAll leaves the root
            // and replace swaps it, while replaceAll swaps the whole stack.
            resultScreenModel.sessionActive = true
            if (navigator.canPop) {
                navigator.popAll()
                navigator.replace(homeScreen)
            } else {
                navigator.replaceAll(homeScreen)
            }
        }

        // Null until the screen model emits a plan, for example while loadDiet is still running.
        val dietPlanState: UserWeeklyPlanDataModel? by resultScreenModel.dietPlanFlow.collectAsState()

        // Effective plan: use the screen model state if available, else fall back to the passed plan
        val currentDietPlan = dietPlanState ?: dietPlan

        // Remembered across recompositions; a non-null nutrient opens the dialog, and dismissing
        // it resets the value to null.
        val nutrientSelected: MutableState<NutrientEnum?> = remember { mutableStateOf(null) }
        val nutrientSelectedVal = nutrientSelected.value
        if (nutrientSelectedVal != null) {
            val profile = profileState
            // The dialog's minimum is the formatted required value, it starts at that value, and
            // its end value ignores the profile's target.
            NutrientInputDialogView(
                visible = nutrientSelected.value != null,
                minValue = formatDecimal(profile.requiredValue(nutrientEnum = nutrientSelectedVal)),
                startValue = profile.requiredValue(nutrientEnum = nutrientSelectedVal),
                endValue = profile.requiredValue(nutrientEnum = nutrientSelectedVal, ignoreTarget = true),
                nutrientSelectedVal,
                onDismissRequest = { nutrientSelected.value = null },
                onApply = { value: Double, removed: Boolean ->
                    val nutrientMap = resultScreenModel.profileFlow.value.nutrientTarget.toMutableMap()
                    if (removed) {
                        // Removing the key drops the custom target for this nutrient.
                        nutrientMap.remove(nutrientSelectedVal)
                    } else {
                        // The target map stores Float, so the dialog's Double is narrowed.
                        nutrientMap[nutrientSelectedVal] = value.toFloat()
                    }
                    resultScreenModel.profileModelRepository.saveProfile(
                        resultScreenModel.profileFlow.value.copy(
                            nutrientTarget = nutrientMap
                        )
                    )
                },
            )
        }

        // When this is null the passed plan is null too, so nothing is drawn and the effect above
        // navigates home.
        if (currentDietPlan != null) {
            DietResultScreen(
                scrollState = resultScreenModel.rememberScrollState(),
                profile = profileState,
                currentDietPlan,
                loadingStates = buttons.value,
                onClose = { _: String ->
                    resultScreenModel.sessionActive = true
                    if (navigator.canPop) {
                        navigator.popAll()
                        navigator.replace(homeScreen)
                    } else {
                        navigator.replaceAll(homeScreen)
                    }
                },
                weekSelected = weekSelected.value,
                selectedDay = daySelected.value!!,
                onReplaceDiet = { type: String ->
                    dietPlanViewModel.onEvent(
                        DietPlanViewModelEvents.REPLACE_DIET(
                            dietPlanState,
                            daySelected.value!!.value - 1,
                            profileState,
                            type
                        )
                    )
                },
                onReplaceWeek = { type: String ->
                    dietPlanViewModel.onEvent(
                        DietPlanViewModelEvents.REPLACE_WEEK(
                            dietPlan = dietPlanState,
                            profileDataModel = profileState,
                            type
                        )
                    )
                },
                replaceMeal = { mealType: MealTypeEnum, type: String ->
                    dietPlanViewModel.onEvent(
                        DietPlanViewModelEvents.REPLACE_MEAL(
                            dietPlan = dietPlanState?.getPlan(daySelected.value!!),
                            profileDataModel = profileState,
                            mealTypeEnum = mealType,
                            buttonId = type
                        )
                    )
                },
                askAi = { _: MealTypeEnum, _: String, _: String, _: MacroNutrients -> },
                onDaySelected = { day: DayOfWeek ->
                    dietPlanViewModel.onEvent(
                        DietPlanViewModelEvents.DAY_SELECTION(
                            day
                        )
                    )
                },
                onWeekSelected = { week: Boolean ->
                    dietPlanViewModel.onEvent(
                        DietPlanViewModelEvents.WEEK_SELECTION(
                            week
                        )
                    )
                },
                fillDay = { mealType: MealTypeEnum, day: DayOfWeek ->
                    dietPlanViewModel.onEvent(DietPlanViewModelEvents.DAY_SELECTION(day))
                    dietPlanViewModel.onEvent(DietPlanViewModelEvents.WEEK_SELECTION(false))
                },
                onApply = { type: String ->
                    dietPlanViewModel.onEvent(
                        DietPlanViewModelEvents.FILL_WEEK(
                            dietPlan = dietPlanState,
                            profileDataModel = profileState,
                            type
                        )
                    )
                },
                onNavigate = { first: Boolean, second: Boolean ->
                    resultScreenModel.eventService.logShareDiet("result", first, second)
                },
                onInfoClick = { navService.showNutrientDetail(NutrientDetailScreenParams(it)) },
                listState = { key: String -> dietPlanViewModel.rememberListState(key) },
                onNutrientClick = { nutrientSelected.value = it },
            )
        }

    }

    companion object {
        // The day and week pickers as the screen's own lambdas (onDaySelected, onWeekSelected) do
        // them, for the decompiled holder DietResultDayCallback (kinds 0 and 1): the same as the
        // plans tab's (DietScreen).

        /** DAY_SELECTION with the picked day. */
        @JvmStatic
        fun selectDay(viewModel: DietPlanViewModel, day: DayOfWeek): Any = DietScreen.selectDay(viewModel, day)

        /** WEEK_SELECTION with whether the week view is picked. */
        @JvmStatic
        fun selectWeek(viewModel: DietPlanViewModel, week: Boolean): Any = DietScreen.selectWeek(viewModel, week)

        /**
         * A meal tapped in the week view, as the screen's fillDay lambda does it, for the decompiled
         * holder DietResultMealCallback (kind 0): that day is selected, then the day view opens.
         */
        @JvmStatic
        fun selectMealDay(viewModel: DietPlanViewModel, mealType: MealTypeEnum, day: DayOfWeek): Any {
            DietScreen.selectMealDay(viewModel, mealType, day)
            // Returns Unit typed as Any so the caller always receives a value.
            return Unit
        }

        /**
         * The day/week toggle reported as the tab state to keep (day view, week view), for
         * DietResultMealCallback (kind 1); the plans tab keeps its own under "tab"
         * (DietScreen.persistTabState), the result page under "result".
         */
        @JvmStatic
        fun persistResultState(viewModel: DietPlanViewModel, daySelected: Boolean, weekSelected: Boolean): Any {
            (viewModel.preferences as diet.dietai.app.di.AppPreferences).saveTabState("result", daySelected, weekSelected)
            return Unit
        }

        // The plan's week buttons as their Java holder (DietResultMainCallback) calls them: the
        // plan and the profile come from the two states it captured, whichever holds which.

        /** The week's "replace": REPLACE_WEEK with the plan, the profile and the button's id. */
        @JvmStatic
        fun replaceWeek(viewModel: DietPlanViewModel, firstState: State<*>, secondState: State<*>, buttonId: String): Any {
            // The caller does not fix which captured state holds the plan and which holds the
            // profile, so both are sorted by type.
            val (plan, profile) = planAndProfile(firstState, secondState)
            // The plan may be null here if neither state held one.
            viewModel.onEvent(DietPlanViewModelEvents.REPLACE_WEEK(plan, profile, buttonId))
            return Unit
        }

        /** The week's "fill": FILL_WEEK with the plan, the profile and the button's id. */
        @JvmStatic
        fun fillWeek(viewModel: DietPlanViewModel, firstState: State<*>, secondState: State<*>, buttonId: String): Any {
            val (plan, profile) = planAndProfile(firstState, secondState)
            // Same inputs as replaceWeek; only the event type differs.
            viewModel.onEvent(DietPlanViewModelEvents.FILL_WEEK(plan, profile, buttonId))
            return Unit
        }

        /**
         * Looks in the first state and then the second for each value: with the profile in the
         * first and the plan in the second, the profile comes from the first and the plan from the
         * second. The profile uses an unsafe cast, so it throws if neither state holds a
         * ProfileDataModel. The plan uses safe casts and is null when neither state holds a
         * UserWeeklyPlanDataModel.
         */
        private fun planAndProfile(firstState: State<*>, secondState: State<*>): Pair<UserWeeklyPlanDataModel?, ProfileDataModel> {
            val profile = firstState.value as? ProfileDataModel ?: secondState.value as ProfileDataModel
            val plan = firstState.value as? UserWeeklyPlanDataModel ?: secondState.value as? UserWeeklyPlanDataModel
            return plan to profile
        }
    }
}
