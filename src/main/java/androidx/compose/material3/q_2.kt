package androidx.compose.material3

import androidx.compose.runtime.Composer
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import diet.dietai.logfood.ui.FoodSearchResultItem

/**
 * The app's restart lambda of the food search row (LogFoodComponentsKt.FoodSearchResultItem), which
 * the shrinker placed in this package: it runs the row again with its arguments and the caller's
 * flags, with the force bit set.
 */
class q_2(
    private val metricSystem: MetricSystem,
    private val result: FoodSearchResult,
    private val dialogData: UnitUpdateDialogDataV2?,
    private val isChecked: Boolean,
    private val onIngredientDetailClicked: (Any?, Any?) -> Any?,
    private val onItemClicked: (Any?) -> Any?,
    private val onItemEditClicked: (Any?) -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        FoodSearchResultItem(metricSystem, result, dialogData, isChecked, onIngredientDetailClicked, onItemClicked,
            onItemEditClicked, composer, androidx.compose.runtime.b_2.C(changed or 1))
}
