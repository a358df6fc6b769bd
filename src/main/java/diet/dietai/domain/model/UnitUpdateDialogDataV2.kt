/*
 * Carries a list entry's amount and current unit, plus the selectable units, each paired with a
 * Double.
 */
package diet.dietai.domain.model

import androidx.annotation.Keep
import diet.dietai.core.common.enums.NutrientUnit

@Keep
data class UnitUpdateDialogDataV2(
    val listId: String,
    val amount: Double,
    val selectedUnit: NutrientUnit,
    val selectableUnits: List<Pair<NutrientUnit, Double>>,
)
