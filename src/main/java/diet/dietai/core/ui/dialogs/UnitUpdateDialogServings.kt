package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.Composable
import diet.dietai.core.common.enums.NutrientUnit

/**
 * The unit dialog as the log screens call it: each unit paired with its serving size (grams or
 * millilitres of one unit); the dialog offers the units.
 */
@Composable
@JvmName("UnitUpdateDialogServings")
fun UnitUpdateDialog(
    amount: Double,
    selectedUnit: NutrientUnit,
    selectableUnits: List<Pair<NutrientUnit, Double>>,
    onDismissRequest: () -> Unit,
    onConfirm: (Pair<Double, NutrientUnit>) -> Unit,
) = UnitUpdateDialog(amount, selectedUnit, selectableUnits.map { it.first }, onDismissRequest, onConfirm)
