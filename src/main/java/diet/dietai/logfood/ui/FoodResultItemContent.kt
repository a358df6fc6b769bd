/*
 * Renders one row of a food search result list: invoke(index) takes the result at that index,
 * looks up its pending unit update and whether it is saved, and passes these with the metric
 * system and the three callbacks to ServingUnitDialog.
 */
package diet.dietai.logfood.ui

import androidx.compose.runtime.Composable
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.domain.model.UnitUpdateDialogDataV2

// Row content of a lazy list of food search results; the row is picked by its index
class FoodResultItemContent(
    private val results: List<FoodSearchResult>,
    private val unitUpdates: List<UnitUpdateDialogDataV2>,
    private val savedFoods: List<FoodSearchResult>,
    private val metricSystem: MetricSystem,
    private val onConfirm: (Any?, Any?) -> Any?,
    private val onSave: (Any?) -> Any?,
    private val onDismiss: (Any?) -> Any?,
) {
    @Composable
    operator fun invoke(index: Int) {
        val result: FoodSearchResult = results[index]
        // listId is a String, so the result id is converted before comparing; the first match
        // wins, and null means the row has no update.
        val update: UnitUpdateDialogDataV2? =
            unitUpdates.firstOrNull { v -> v.listId == result.id.toString() }
        val isSaved: Boolean = result.id in savedFoods.map { v -> v.id }
        ServingUnitDialog(
            metricSystem,
            result,
            update,
            isSaved,
            onConfirm,
            onSave,
            onDismiss,
        )
    }
}
