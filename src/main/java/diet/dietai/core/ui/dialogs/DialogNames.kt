/*
 * DialogsKt's dialogs under the names the meal, settings and log screens call them by.
 */
@file:JvmName("DialogNames")
@file:Suppress("UNCHECKED_CAST")

package diet.dietai.core.ui.dialogs

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composable
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.NutrientUnit
import java.time.LocalDate
import java.time.LocalDateTime

@Composable
fun ImagePreviewDialog(visible: Boolean, bitmap: Bitmap?, uri: Uri?, onDismissRequest: () -> Unit) =
    showImagePreviewDialog(visible, bitmap, uri, onDismissRequest)

@Composable
fun MealTypeDialog(visible: Boolean, currentMeal: MealTypeEnum, onDismissRequest: () -> Unit, onSelected: (MealTypeEnum) -> Unit) =
    showMealTypeDialog(visible, currentMeal, onDismissRequest, onSelected)

@Composable
fun MetricSystemDialog(visible: Boolean, currentMetric: MetricSystem, onDismissRequest: () -> Unit, onSelected: (MetricSystem) -> Unit) =
    showMetricSystemDialog(visible, currentMetric, onDismissRequest, onSelected)

/** The meal's name in a text field; OK hands the new name on. */
@Composable
fun MealNameDialog(visible: Boolean, name: String, onDismissRequest: () -> Unit, onConfirm: (String) -> Unit) =
    showTextInputDialog(visible, name, onDismissRequest, onConfirm)

@Composable
fun RenameMealDialog(visible: Boolean, name: String, onDismissRequest: () -> Unit, onConfirm: (String) -> Unit) =
    showTextInputDialog(visible, name, onDismissRequest, onConfirm)

@Composable
fun DateTimePickerDialog(
    visible: Boolean,
    dateTime: LocalDateTime?,
    is24Hour: Boolean,
    today: LocalDate?,
    onDismissRequest: () -> Unit,
    onConfirm: (LocalDateTime) -> Unit,
) = showDateTimeDialog(visible, dateTime, is24Hour, today, onDismissRequest, onConfirm)

/** The number of portions, picked on a wheel of 1 to 20. */
@Composable
fun PortionDialog(visible: Boolean, portion: Double, onDismissRequest: () -> Unit, onConfirm: (Double) -> Unit) =
    showNumberPickerDialog(visible, portion, onDismissRequest) { onConfirm(it.toDouble()) }

/** How a meal's amounts are estimated. */
@Composable
fun MealInfoDialog(visible: Boolean, onDismissRequest: () -> Unit) = showFoodAmountDialog(visible, onDismissRequest)

/** An amount and its unit (the units offered, each with its size); OK hands on the amount with the unit picked. */
@Composable
fun UnitUpdateDialog(
    amount: Double,
    selectedUnit: NutrientUnit,
    selectableUnits: List<Pair<NutrientUnit, Double>>,
    onDismissRequest: () -> Unit,
    onConfirm: (Pair<Double, NutrientUnit>) -> Unit,
) = showNutrientUnitDialog(amount, selectedUnit, selectableUnits, onDismissRequest, onConfirm as (String) -> Unit)

/**
 * A nutrient's target: the amount typed (hint shown while empty) between the current and the
 * target amount; onApply gets the amount and whether the target was reset (the body's callback).
 */
@Composable
fun NutrientInputDialogView(
    visible: Boolean,
    minValue: String,
    startValue: Double,
    endValue: Double,
    nutrient: NutrientEnum,
    onDismissRequest: () -> Unit,
    onApply: (Double, Boolean) -> Unit,
) = showNutrientInputDialog(visible, minValue, startValue, endValue, nutrient, onDismissRequest,
    onApply as (NutrientEnum, Double) -> Unit)

@Composable
fun NutrientTargetDialog(
    visible: Boolean,
    hint: String,
    currentAmount: Double,
    targetAmount: Double,
    nutrient: NutrientEnum,
    onDismissRequest: () -> Unit,
    onApply: (Double, Boolean) -> Unit,
) = NutrientInputDialogView(visible, hint, currentAmount, targetAmount, nutrient, onDismissRequest, onApply)

@Composable
fun NutrientLimitDialog(
    visible: Boolean,
    hint: String,
    currentAmount: Double,
    targetAmount: Double,
    nutrient: NutrientEnum,
    onDismissRequest: () -> Unit,
    onApply: (Double, Boolean) -> Unit,
) = NutrientInputDialogView(visible, hint, currentAmount, targetAmount, nutrient, onDismissRequest, onApply)
