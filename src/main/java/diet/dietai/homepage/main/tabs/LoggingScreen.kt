package diet.dietai.homepage.main.tabs

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.WaterLogUnits
import diet.dietai.core.common.enums.toMl
import diet.dietai.core.common.utils.currentLocalDateTime
import diet.dietai.core.common.utils.dateTimeAt
import diet.dietai.core.common.utils.toMillis
import diet.dietai.core.ui.dialogs.showWaterUnitDialog
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.domain.model.LogFoodScreenScreenParams
import diet.dietai.domain.model.LoggedMealListScreenParams
import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.homepage.main.MainScreenModel
import diet.dietai.homepage.main.tabscreenmodel.LoggingTabEvents
import diet.dietai.homepage.main.tabscreenmodel.LoggingTabScreenModel

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.parcelize.Parcelize

import network.retry.NavigationService

/**
 * The home page's logging tab (LoggingTab): the chosen day's log laid out by [MealsSection] (the
 * day's calories and macros, exercises, water and one block per meal type). A block's add button
 * logs a meal of that type (the log food screen), an exercise (the exercise log) or water (the
 * water dialog); a logged meal or exercise opens on tap, the more buttons open the logged list on
 * water or exercises. Screens open through the navigation service under the tab model's screen key.
 */
@Parcelize
class LoggingScreen : BaseScreen {
    @Composable
    override fun Content() {
        // Screen models come from the parent navigator (the home page's), as in TrackerScreen.
        val navigator = LocalNavigator.currentOrThrow.parent!!
        val screenModel = navigator.getNavigatorScreenModel<LoggingTabScreenModel>()
        val model = navigator.getNavigatorScreenModel<MainScreenModel>()
        val navigationService = model.navigationService
        model.navigationScreenModel.HandleNavigation(screenModel.screenKey)

        val chosenDay = model.logChosenDate.collectAsState()
        val trackInfo = model.trackInfo.collectAsState()
        val profile = model.profileDetail.collectAsState()
        val weeklyPlan = model.weeklyPlanState.collectAsState()
        val exerciseList = model.exerciseListState.collectAsState()
        val isPremium = model.billing.isSubscribed.collectAsState()
        // The meals count only while they belong to the chosen day.
        val meals = trackInfo.value.let { if (it.second == chosenDay.value) it.first else null }.orEmpty()
        val day = LocalDate.parse(chosenDay.value, DateTimeFormatter.ofPattern("yyyyMMdd"))
        val dayExercises = exerciseList.value.orEmpty().filter {
            Instant.ofEpochMilli(it.loggedExercise.date).atZone(ZoneId.systemDefault()).toLocalDate() == day
        }

        val menuExpanded = remember { mutableStateOf(false) }
        val waterDialog = remember { mutableStateOf(false) }

        MealsSection(
            scrollState = rememberScrollState(),
            profile = profile.value,
            dietPlan = weeklyPlan.value?.getPlan(day.dayOfWeek)?.data,
            isPremium = isPremium.value,
            breakfastMeals = meals.filter { it.data.mealTypeEnum == MealTypeEnum.BREAKFAST },
            lunchMeals = meals.filter { it.data.mealTypeEnum == MealTypeEnum.LUNCH },
            dinnerMeals = meals.filter { it.data.mealTypeEnum == MealTypeEnum.DINNER },
            snackMeals = meals.filter { it.data.mealTypeEnum == MealTypeEnum.SNACK },
            exercises = dayExercises,
            onAddExerciseClick = { openExerciseLogById(navigationService, menuExpanded, screenModel, chosenDay.value) },
            onExerciseClick = {
                navigationService.showExerciseLog(ExerciseLogScreenParams(it.loggedExercise, it.loggedExercise.date), screenModel.screenKey)
            },
            onAddMealClick = { mealType -> openFoodLog(navigationService, chosenDay, screenModel, mealType) },
            onAddWaterClick = { showLoggingDialog(waterDialog) },
            onMealClick = { openLoggedMeal(navigationService, screenModel, it.randomId) },
            onCaloriesClick = { navigationService.showNutrientDetail(NutrientDetailScreenParams(NutrientEnum.KCAL)) },
            onWaterMoreClick = { openLoggedList(navigationService, screenModel, FilterOptions.WATER) },
            onExercisesMoreClick = { openLoggedList(navigationService, screenModel, FilterOptions.EXERCISES) },
        )

        // The dialog closes itself after a confirm and hands on the amount in millilitres.
        showWaterUnitDialog(waterDialog.value, WaterLogUnits.GLASS, { hideLoggingDialog(waterDialog) }) { amountMl ->
            logWater(screenModel, chosenDay, Pair(amountMl, WaterLogUnits.ML))
        }
    }

    companion object {
        private val contentBridge: @Composable (LoggingScreen) -> Unit = { it.Content() }

        /** Content again with the saved flags (the restart lambda, vico a_2 case 20). */
        @JvmStatic
        fun recomposeContent(screen: LoggingScreen, flags: Int, composer: Composer, unused: Int): Any {
            (contentBridge as ComposableLambda).invoke(screen, composer, androidx.compose.runtime.b_2.C(flags or 1))
            return Unit
        }

        /** Closes the meal-type sheet. */
        @JvmStatic
        fun hideLoggingSheet(state: MutableState<Boolean>): Any {
            state.value = false
            return Unit
        }

        /** Opens the meal-type sheet. */
        @JvmStatic
        fun showLoggingSheet(state: MutableState<Boolean>): Any {
            state.value = true
            return Unit
        }

        /** Closes the water dialog. */
        @JvmStatic
        fun hideLoggingDialog(state: MutableState<Boolean>): Any {
            state.value = false
            return Unit
        }

        /** Opens the water dialog. */
        @JvmStatic
        fun showLoggingDialog(state: MutableState<Boolean>): Any {
            state.value = true
            return Unit
        }

        /** Opens or closes the log menu. */
        @JvmStatic
        fun toggleLoggingMenu(state: MutableState<Boolean>): Any {
            state.value = !state.value
            return Unit
        }

        /**
         * Closes the log menu ([menuState]) and opens the exercise log for a new exercise on the day
         * [dayKey] (yyyyMMdd) at the current time of day.
         */
        @JvmStatic
        fun openExerciseLogById(
            nav: NavigationService,
            menuState: MutableState<*>,
            screenModel: LoggingTabScreenModel,
            dayKey: String,
        ): Any {
            @Suppress("UNCHECKED_CAST")
            (menuState as MutableState<Any?>).value = false
            val now = currentLocalDateTime()
            nav.showExerciseLog(ExerciseLogScreenParams(null, dateTimeAt(now.hour, now.minute, dayKey).toMillis()), screenModel.screenKey)
            return Unit
        }

        /** Opens the log food screen for [mealType] on the chosen day ([chosenDay], yyyyMMdd) at the current time of day. */
        @JvmStatic
        fun openFoodLog(nav: NavigationService, chosenDay: State<*>, screenModel: LoggingTabScreenModel, mealType: MealTypeEnum): Any {
            val now = currentLocalDateTime()
            val time = dateTimeAt(now.hour, now.minute, chosenDay.value as String)
            nav.showLogFood(LogFoodScreenScreenParams(mealType, time, null, null, null), screenModel.screenKey)
            return Unit
        }

        /** Opens the logged list on [filter] (water or exercises). */
        @JvmStatic
        fun openLoggedList(nav: NavigationService, screenModel: LoggingTabScreenModel, filter: FilterOptions): Any {
            nav.showLoggedMealList(LoggedMealListScreenParams(filter, false, null, null), screenModel.screenKey)
            return Unit
        }

        /** Opens the logged meal [mealId]. */
        @JvmStatic
        fun openLoggedMeal(nav: NavigationService, screenModel: LoggingTabScreenModel, mealId: String): Any {
            nav.showLoggedMeal(LoggedMealScreenParams(mealId), screenModel.screenKey)
            return Unit
        }

        /**
         * Logs water on the chosen day ([chosenDay], yyyyMMdd) at the current time of day. [selection]
         * is the amount and its WaterLogUnits, as the water dialog's confirm gives them.
         */
        @JvmStatic
        fun logWater(screenModel: LoggingTabScreenModel, chosenDay: State<*>, selection: Pair<*, *>): Any {
            val amount = (selection.first as Number).toInt()
            val amountMl = (selection.second as WaterLogUnits).toMl(amount)
            val now = currentLocalDateTime()
            val time = dateTimeAt(now.hour, now.minute, chosenDay.value as String)
            screenModel.onEvent(LoggingTabEvents.LOG_WATER(amountMl, time.toMillis()))
            return Unit
        }
    }
}
