/*
 * Shows one nutrient's detail screen. It builds a screen model from the screen parameters and
 * collects the model's profile, meal, consumption-day and consumption-data flows as Compose state.
 * It then passes them, with callbacks, into nutrientDetailContent. The profile's required value
 * for the nutrient feeds both the suggested value and the limit dialog. A remembered flag opens
 * that dialog and dismissing it clears the flag. A confirmed limit or a chosen day goes back to
 * the model as a NutrientDetailScreenEvents value.
 */
package diet.dietai.logfood.nutrientdetail

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.core.common.utils.formatAsThousands
import diet.dietai.core.common.utils.AppUtils.randomUuid
import diet.dietai.core.ui.dialogs.NutrientLimitDialog
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.domain.model.NutrientDetailScreenParams
import input.context
import kotlinx.parcelize.Parcelize

@Parcelize
class NutrientDetailScreen(val nutrientDetailParam: NutrientDetailScreenParams) : BaseScreen {
    /**
     * Each instance draws a new random key, so two screens with equal parameters still get
     * different keys.
     */
    override val key: String = randomUuid()

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val screenModel = getScreenModel<NutrientDetailScreenModel, NutrientDetailScreenModel.Factory> { factory ->
            factory.create(nutrientDetailParam)
        }
        val navigationService = screenModel.navigationService
        val nutrientValue by screenModel.currentProfileState.collectAsState()
        val suggestedValue = nutrientValue.requiredValue(nutrientDetailParam.nutrient)
        // Keep only the meals that contain a noticeable amount of the selected nutrient
        val loggedMeals = screenModel.uiState.collectAsState().value.filter { meal ->
            val calValue = meal.data.ingredients.sumOf {
                it.getValueForAmount(
                    nutrientDetailParam.nutrient,
                    meal.data.portion,
                )
            }
            // A meal is kept only if its summed amount for its portion exceeds 0.0001. For
            // example, ingredients giving 0.00005 and 0.00003 total 0.00008, so that meal is
            // hidden.
            calValue > 0.0001
        }
        val is24HourFormat = DateFormat.is24HourFormat(screenModel.baseInputProvider.context)
        // Kept across recompositions. When true, NutrientLimitDialog is shown; the content's edit
        // callback sets it and the dialog's dismiss callback resets it.
        var removeCurrentItemDialog by remember { mutableStateOf(false) }
        val consumptionDays by screenModel.consumptionDayFlow.collectAsState()
        navigationService.navigateToLoggedMeal(screenModel.params)
        val openUpdateProfileValueDialog = removeCurrentItemDialog
        // Gets the required value formatted with thousands separators, the raw value, and
        // requiredValue called with true. On confirm, the chosen value is converted to Float for
        // UPDATE_PROFILE.
        NutrientLimitDialog(
            openUpdateProfileValueDialog,
            formatAsThousands(nutrientValue.requiredValue(nutrientDetailParam.nutrient)),
            nutrientValue.requiredValue(nutrientDetailParam.nutrient),
            nutrientValue.requiredValue(nutrientDetailParam.nutrient, true),
            nutrientDetailParam.nutrient,
            { removeCurrentItemDialog = false },
            { nutrientVal, isDefaultValue ->
                screenModel.onEvent(
                    NutrientDetailScreenEvents.UPDATE_PROFILE(
                        nutrientDetailParam.nutrient,
                        nutrientVal.toFloat(),
                        isDefaultValue
                    )
                )
            },
        )
        // The callbacks, in order: back pops the navigator, a picked day is sent as
        // ON_CONSUMPTION_DAY, one opens the limit dialog, and the last opens a logged meal.
        nutrientDetailContent(
            screenModel.contentPadding(),
            screenModel.consumptionData.collectAsState().value,
            consumptionDays,
            suggestedValue,
            is24HourFormat,
            nutrientValue.metricSystem,
            loggedMeals,
            nutrientDetailParam.nutrient,
            { navigator.pop() },
            { screenModel.onEvent(NutrientDetailScreenEvents.ON_CONSUMPTION_DAY(it)) },
            { removeCurrentItemDialog = true },
            {
                // The tapped meal's randomId identifies it in LoggedMealScreenParams, and the
                // model's params go along as the previous screen's parameters.
                val loggedRandomId = it.randomId
                navigationService.previousScreenParamAndClickLoggedMeal(
                    LoggedMealScreenParams(loggedRandomId),
                    screenModel.params,
                )
            },
        )
    }

    companion object {
        /** The screen's back action: the navigator pops it (NavigationLambda). */
        @JvmStatic
        fun popBack(navigator: cafe.adriel.voyager.navigator.Navigator): Any {
            navigator.pop()
            return Unit
        }

        /** The screen's restart lambda in the static form SettingsComposable calls it by: Content() again, forced. */
        @JvmStatic
        fun renderContent(screen: NutrientDetailScreen, changed: Int, composer: androidx.compose.runtime.Composer, force: Int): Any {
            (nutrientDetailContentBridge as androidx.compose.runtime.internal.ComposableLambda)
                .invoke(screen, composer, androidx.compose.runtime.b_2.C(changed or 1))
            return Unit
        }
    }
}

/**
 * Wraps Content() in a composable lambda that renderContent invokes.
 */
private val nutrientDetailContentBridge: @Composable (NutrientDetailScreen) -> Unit = { it.Content() }
