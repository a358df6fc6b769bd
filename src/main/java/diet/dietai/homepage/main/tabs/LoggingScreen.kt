package diet.dietai.homepage.main.tabs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import diet.dietai.R
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.WaterLogUnits
import diet.dietai.core.common.enums.toMl
import diet.dietai.core.common.utils.currentLocalDateTime
import diet.dietai.core.common.utils.dateTimeAt
import diet.dietai.core.common.utils.toMillis
import diet.dietai.core.ui.dialogs.showWaterUnitDialog
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.domain.model.LogFoodScreenScreenParams
import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.homepage.main.MainScreenModel
import diet.dietai.homepage.main.tabscreenmodel.LoggingTabEvents
import diet.dietai.homepage.main.tabscreenmodel.LoggingTabScreenModel

import kotlinx.parcelize.Parcelize

import network.retry.NavigationService

/**
 * The home page's logging tab (LoggingTab): the chosen day's log and the log menu. The menu logs a
 * meal (a sheet picks the meal type, then the log food screen offers photo, text, search and
 * barcode), an exercise (the exercise log) or water (the water dialog). A logged meal opens on tap.
 * Screens open through the navigation service under the tab model's screen key.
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
        model.navigationScreenModel.NavigationEffects(screenModel.screenKey)

        val chosenDay = model.logChosenDate.collectAsState()
        val trackInfo = model.trackInfo.collectAsState()
        // The meals count only while they belong to the chosen day.
        val meals = trackInfo.value.let { if (it.second == chosenDay.value) it.first else null }.orEmpty()
        val waterMeals = meals.filter { it.text?.contains("~~water~~") == true }
        val foodMeals = meals.filter { it.text?.contains("~~water~~") != true }
        val waterMl = waterMeals.sumOf { meal -> meal.data.ingredients.sumOf { it.getAmount(meal.data.portion) } }

        val menuExpanded = remember { mutableStateOf(false) }
        val mealTypeSheet = remember { mutableStateOf(false) }
        val waterDialog = remember { mutableStateOf(false) }

        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Box {
                Button(onClick = { toggleLoggingMenu(menuExpanded) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.logging_log))
                }
                DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { toggleLoggingMenu(menuExpanded) }) {
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.logging_meal)) },
                        onClick = {
                            toggleLoggingMenu(menuExpanded)
                            showLoggingSheet(mealTypeSheet)
                        },
                    )
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.tracker_exercise)) },
                        onClick = { openExerciseLogById(navigationService, menuExpanded, screenModel, chosenDay.value) },
                    )
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.drinking_water)) },
                        onClick = {
                            toggleLoggingMenu(menuExpanded)
                            showLoggingDialog(waterDialog)
                        },
                    )
                }
            }
            if (foodMeals.isEmpty()) {
                Text(stringResource(R.string.logging_empty), style = MaterialTheme.typography.bodyMedium)
            }
            foodMeals.forEach { meal ->
                LoggedMealRow(meal) { openLoggedMeal(navigationService, screenModel, meal.randomId) }
                HorizontalDivider()
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.drinking_water), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.logging_water_total, waterMl.toInt()), style = MaterialTheme.typography.bodyMedium)
            }
        }

        if (mealTypeSheet.value) {
            MealTypeSheet(
                onDismissRequest = { hideLoggingSheet(mealTypeSheet) },
                onMealType = { mealType ->
                    hideLoggingSheet(mealTypeSheet)
                    openFoodLog(navigationService, chosenDay, screenModel, mealType)
                },
            )
        }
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

/** One logged meal of the day: its meal type's icon, its name and meal type; a tap opens it. */
@Composable
private fun LoggedMealRow(meal: UserLoggedMeal, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(meal.data.mealTypeEnum.drawable), null, Modifier.size(32.dp))
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(meal.data.name, style = MaterialTheme.typography.titleMedium)
            Text(stringResource(meal.data.mealTypeEnum.title), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The meal types to log a meal under, one row each. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MealTypeSheet(onDismissRequest: () -> Unit, onMealType: (MealTypeEnum) -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            MealTypeEnum.values().forEach { mealType ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onMealType(mealType) }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(painterResource(mealType.drawable), null, Modifier.size(32.dp))
                    Spacer(Modifier.width(12.dp))
                    Text(stringResource(mealType.title), style = MaterialTheme.typography.titleMedium)
                }
            }
        }
    }
}
