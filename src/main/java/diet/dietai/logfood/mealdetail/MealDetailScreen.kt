/*
 * Shows one logged meal for viewing or editing and turns the user's actions on it into
 * MealDetailScreenEvents. It builds a MealDetailScreenModel from the parcelled params and, only
 * when the meal comes from a detection, attaches callbacks taken from a navigator-scoped
 * DetectedFoodScreenModel. Content collects the model's flows, holds the unit, rename and
 * nutrient-target dialogs in local remembered state, and passes everything to MealDetailContent.
 * Effects from the model are collected once per composition and handled by
 * MealDetailEffectCollector with the navigator. Parcelling writes only the params, and CREATOR
 * rebuilds the screen from them.
 */
package diet.dietai.logfood.mealdetail

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.utils.generateRandomId
import diet.dietai.core.ui.dialogs.NutrientTargetDialog
import diet.dietai.core.ui.dialogs.RenameMealDialog
import diet.dietai.core.ui.dialogs.UnitUpdateDialog
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import diet.dietai.logfood.detected.DetectedFoodScreenModel
import formatting.formatNumber

class MealDetailScreen(
    val _meal: MealDetailScreenParams,
) : BaseScreen {

    /**
     * Each construction draws a new random id, so a screen rebuilt through CREATOR gets a
     * different key from the one it had before parcelling.
     */
    override val key: String = generateRandomId()

    override fun describeContents(): Int = 0

    /**
     * Only _meal is written, and CREATOR reads back exactly that one parcelable; any field added
     * here needs a matching read there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(_meal, flags)
    }

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // the shared detected-food model only exists when the meal comes from a detection
        val detectedFoodScreenModel = if (_meal.randomIdLoggedFood == null) {
            null
        } else {
            // Navigator-scoped, so this is the same DetectedFoodScreenModel instance that other
            // screens on this navigator obtain.
            navigator.getNavigatorScreenModel<DetectedFoodScreenModel>()
        }
        val logFoodScreenModel =
            getScreenModel<MealDetailScreenModel, MealDetailScreenModelFactory> { factory ->
                factory.create(MealDetailScreenState(_meal))
            }
        // Reassigned on every recomposition. A null callerScreenName looks up the empty key, and a
        // missing entry or an absent detection model leaves the callback null.
        logFoodScreenModel.callerCallback =
            detectedFoodScreenModel?.callbacks?.get(_meal.callerScreenName ?: "")
        logFoodScreenModel.callerSecondaryCallback =
            detectedFoodScreenModel?.secondaryCallbacks?.get(_meal.callerScreenName ?: "")
        val profile = logFoodScreenModel.profile.collectAsState()
        val navigationScreenModel = logFoodScreenModel.navigationScreenModel
        val showPer100g = logFoodScreenModel.showPer100g.collectAsState().value
        val isPremium = logFoodScreenModel.billingManager.isPremium.collectAsState()
        val mealParams = logFoodScreenModel.mealParams.collectAsState().value
        val unitUpdateDialog = remember { mutableStateOf<UnitUpdateDialogDataV2?>(null) }
        navigationScreenModel.HandleNavigation(logFoodScreenModel.screenId)

        val unitDialogData = unitUpdateDialog.value
        if (unitDialogData != null) {
            // In per-100g mode the dialog opens at 100 base units in the selected unit. For
            // example, units [("g", 1.0), ("cup", 240.0)] with "cup" selected give 100 / 240 ≈
            // 0.417. An unlisted unit divides by 1.0 and gives 100.
            val amount = if (showPer100g) {
                val selected = unitDialogData.selectableUnits.firstOrNull {
                    it.first == unitDialogData.selectedUnit
                }
                100.0 / (selected?.second ?: 1.0)
            } else {
                unitDialogData.amount
            }
            // Dismissing clears the state and hides the dialog. The confirm lambda only sends the
            // event with this meal's listId and does not clear the dialog state itself.
            UnitUpdateDialog(
                amount,
                unitDialogData.selectedUnit,
                unitDialogData.selectableUnits,
                { unitUpdateDialog.value = null },
                { amountAndUnit ->
                    logFoodScreenModel.onEvent(
                        MealDetailScreenEvents.UPDATE_MEAL_NUTRIENT_AMOUNT(
                            amountAndUnit.first,
                            amountAndUnit.second,
                            _meal.listId,
                        ),
                    )
                },
            )
        }

        val selectedNutrient = remember { mutableStateOf<NutrientEnum?>(null) }
        // Read on every recomposition. The rename dialog and the unit click both use
        // ingredients[0], so the meal must have at least one ingredient.
        val meal = logFoodScreenModel.loggedMeal()
        val showRenameDialog = remember { mutableStateOf(false) }
        // Always composed; whether it shows depends only on showRenameDialog.
        RenameMealDialog(
            showRenameDialog.value,
            meal.ingredients[0].name,
            { showRenameDialog.value = false },
            { newName ->
                logFoodScreenModel.onEvent(
                    MealDetailScreenEvents.UPDATE_MEAL_NAME(newName, _meal.listId),
                )
            },
        )

        val nutrient = selectedNutrient.value
        if (nutrient != null) {
            // Only the displayed text follows the per-100g toggle. The two values passed below
            // always use the meal's actual portion.
            val displayedValue = if (showPer100g) {
                formatNumber(mealParams.ingredient.getValueForSpecificAmount(nutrient, 1.0, 100.0))
            } else {
                formatNumber(mealParams.ingredient.getValueForAmount(nutrient, meal.portion))
            }
            val valueForAmount = mealParams.ingredient.getValueForAmount(nutrient, meal.portion)
            val currentValue = mealParams.ingredient.getValueForAmount(nutrient, meal.portion)
            NutrientTargetDialog(
                true,
                displayedValue,
                valueForAmount,
                currentValue,
                nutrient,
                { selectedNutrient.value = null },
                { target: Double, _: Boolean ->
                    logFoodScreenModel.onEvent(
                        MealDetailScreenEvents.UPDATE_MEAL_NUTRIENT_TARGET(target, nutrient, _meal.listId),
                    )
                },
            )
        }

        // The constant key starts collection once when Content enters composition, and the
        // collection is cancelled when Content leaves.
        LaunchedEffect(true) {
            logFoodScreenModel.effects.collect(
                MealDetailEffectCollector(navigationScreenModel, navigator),
            )
        }

        // Resolved here because stringResource is composable and cannot be called inside the click
        // lambda below.
        val defaultMealName = stringResource(2131887582)
        MealDetailContent(
            logFoodScreenModel.rememberScrollState(),
            { key -> logFoodScreenModel.rememberListState(key) },
            _meal.isEditMode,
            profile.value,
            meal,
            showPer100g,
            isPremium.value,
            { navigator.pop() },
            {
                // The unit dialog is built from the first ingredient in the profile's measurement
                // system. If getServings returns null, the list falls back to the single default
                // serving with factor 1.0.
                val metricSystem = profile.value.metricSystem
                val ingredient = meal.ingredients[0]
                unitUpdateDialog.value = UnitUpdateDialogDataV2(
                    generateRandomId(),
                    ingredient.getServingAmount(meal.portion, metricSystem),
                    ingredient.getServingUnit(metricSystem),
                    ingredient.getServings(metricSystem)?.map { serving ->
                        Pair(serving.unit, serving.amount)
                    } ?: listOf(Pair(ingredient.getDefaultServing(metricSystem), 1.0)),
                )
            },
            { checked ->
                logFoodScreenModel.onEvent(MealDetailScreenEvents.CHECK_UPDATE(checked))
            },
            { logFoodScreenModel.billingManager.openPaywall("meal_detail") },
            { clickedNutrient ->
                navigationScreenModel.openNutrientDetail(NutrientDetailScreenParams(clickedNutrient))
            },
            { clickedNutrient ->
                if (_meal.isEditMode) {
                    // Nutrient targets can be edited only in edit mode; in view mode this click
                    // does nothing.
                    selectedNutrient.value = clickedNutrient
                }
            },
            {
                // In empty-food mode the name event is sent before the save, so the saved meal has
                // a name. A blank ingredient name is replaced by the default string.
                if (_meal.emptyFoodMode) {
                    val name = mealParams.ingredient.name
                    val mealName = if (name.isNotBlank()) name else defaultMealName
                    logFoodScreenModel.onEvent(
                        MealDetailScreenEvents.UPDATE_MEAL_NAME(mealName, _meal.listId),
                    )
                    logFoodScreenModel.onEvent(MealDetailScreenEvents.SAVE_LOGGED_MEAL)
                } else {
                    // Outside empty-food mode, saving just leaves the screen.
                    navigator.pop()
                }
            },
            {
                if (_meal.isEditMode) {
                    // Renaming is offered only in edit mode.
                    showRenameDialog.value = true
                }
            },
        )
    }

    companion object {

        /** The screen's back action: the navigator pops it (NavigationLambda). */
        @JvmStatic
        fun navigateBack(navigator: cafe.adriel.voyager.navigator.Navigator): Any {
            // Pops this screen and returns Unit as Any, so the function fits callers that expect a
            // value.
            navigator.pop()
            return Unit
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MealDetailScreen> =
            object : Parcelable.Creator<MealDetailScreen> {
                // Uses the params class's class loader. The !! throws if the parcel held null in
                // that slot.
                override fun createFromParcel(source: Parcel): MealDetailScreen =
                    MealDetailScreen(
                        source.readParcelable(MealDetailScreenParams::class.java.classLoader)!!,
                    )

                override fun newArray(size: Int): Array<MealDetailScreen?> = arrayOfNulls(size)
            }
    }
}
