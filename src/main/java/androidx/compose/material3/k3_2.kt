package androidx.compose.material3

import androidx.compose.runtime.Composer
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import diet.dietai.logfood.ui.FoodSearchContent

/**
 * The app's restart lambda of the food search area (LogFoodComponentsKt.FoodSearchContent), which
 * the shrinker placed in this package: it runs the search area again with its arguments and both
 * of the caller's flag words (the first with the force bit set).
 */
class k3_2(
    private val isLoading: Boolean,
    private val metricSystem: MetricSystem,
    private val query: String,
    private val results: List<FoodSearchResult>,
    private val selected: List<*>,
    private val populars: List<FoodSearchResult>,
    private val recents: List<FoodSearchResult>,
    private val unitAmounts: List<UnitUpdateDialogDataV2>,
    private val onQueryChange: (Any?) -> Any?,
    private val onIngredientDetailClicked: (Any?, Any?) -> Any?,
    private val onItemClicked: (Any?) -> Any?,
    private val onItemEditClicked: (Any?) -> Any?,
    private val onRemoveRecents: () -> Any?,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        FoodSearchContent(isLoading, metricSystem, query, results, selected, populars, recents, unitAmounts,
            onQueryChange, onIngredientDetailClicked, onItemClicked, onItemEditClicked, onRemoveRecents, composer,
            androidx.compose.runtime.b_2.C(changed or 1), androidx.compose.runtime.b_2.C(changed1))
}
