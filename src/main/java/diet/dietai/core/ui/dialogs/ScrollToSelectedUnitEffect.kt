/*
 * Scrolls the list to the first option whose unit equals the selected unit.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import diet.dietai.core.common.enums.NutrientUnit
import kotlin.Pair

/**
 * 滚动到所选单位对应的选项索引；找不到时滚动到第一项。
 */
suspend fun ScrollToSelectedUnitEffect(
    selectableUnits: List<Pair<NutrientUnit, Double>>,
    listState: LazyListState,
    selectedUnit: MutableState<NutrientUnit>
) {
    if (selectableUnits.isNotEmpty()) {
        val index = selectableUnits.indexOfFirst { it.first == selectedUnit.value }
        // indexOfFirst returns -1 when no unit matches, and maxOf turns that into 0; an empty list
        // is skipped entirely.
        listState.scrollToItem(maxOf(0, index))
    }
}
