/*
 * Fills a LazyColumn with food result rows. The public constructor takes typed arguments but
 * stores them as Any?, and invoke casts them back before using the LazyListScope it receives.
 * Variant 0 lists the selected foods between a header and a footer, then the suggestions, then a
 * closing footer. Variant 1 puts each non-empty list under its own header, then adds a footer.
 * Every food row is drawn by FoodResultItemContent with the same added and recent lists, unit
 * system and callbacks.
 */
package diet.dietai.logfood.ui

import androidx.compose.runtime.*
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.domain.model.FoodSearchResult

/**
 * Builds the [LazyListScope] content of the food result lists; [variant] selects the layout.
 */
class SearchResultsContent private constructor(
    val variant: Int,
    val selected: List<*>,
    val suggestions: List<*>,
    val onHeaderAction: Any?,
    val addedFoods: List<*>,
    val recentFoods: Any?,
    val metricSystem: Any?,
    val onAdd: Any?,
    val onRemove: Any?,
    val onSelect: Any?
) : (Any?) -> Any? {

    /**
     * Takes variant last, unlike the private constructor. The lambda types given here must match
     * the casts in invoke, or the first invoke throws.
     */
    constructor(
        selected: List<FoodSearchResult>,
        suggestions: List<FoodSearchResult>,
        onHeaderAction: () -> Any?,
        addedFoods: List<*>,
        recentFoods: List<*>,
        metricSystem: MetricSystem,
        onAdd: (FoodSearchResult, Double) -> Any?,
        onRemove: (FoodSearchResult) -> Any?,
        onSelect: (FoodSearchResult) -> Any?,
        variant: Int
    ) : this(variant, selected, suggestions, onHeaderAction, addedFoods, recentFoods, metricSystem, onAdd, onRemove, onSelect)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(o: Any?): Any? {
        // Any variant other than 0 or 1 throws.
        when (variant) {
            0 -> {
                val onHeaderAction = onHeaderAction as () -> Unit
                val recentFoods = recentFoods as List<*>
                val metricSystem = metricSystem as MetricSystem
                val onAdd = onAdd as (FoodSearchResult, Double) -> Unit
                val onRemove = onRemove as (FoodSearchResult) -> Unit
                val onSelect = onSelect as (FoodSearchResult) -> Unit
                val scope = o as LazyListScope
                // An empty selection drops the header and the footer along with the rows.
                if (selected.isNotEmpty()) {
                    scope.item { SelectedFoodsHeader(onHeaderAction) }
                    // The "~~" suffix keeps a selected row's key distinct from the bare-id key of
                    // the same food in suggestions. Compose throws on duplicate keys, so ids must
                    // also be unique within each list.
                    scope.items(
                        items = selected as List<FoodSearchResult>,
                        key = { it: FoodSearchResult -> "${it.id}~~" }
                    ) { item: FoodSearchResult ->
                        FoodResultItemContent(item, addedFoods, recentFoods, metricSystem, onAdd, onRemove, onSelect)
                    }
                    scope.item { SelectedFoodsFooter(onHeaderAction) }
                }
                // Suggestions are emitted even when the list is empty, which adds no rows but
                // still leaves the footer below.
                scope.items(
                    items = suggestions as List<FoodSearchResult>,
                    key = { it: FoodSearchResult -> it.id }
                ) { item: FoodSearchResult ->
                    FoodResultItemContent(item, addedFoods, recentFoods, metricSystem, onAdd, onRemove, onSelect)
                }
                scope.item { ResultsListFooter() }
                return Unit
            }
            1 -> {
                val onHeaderAction = onHeaderAction as () -> Unit
                val recentFoods = recentFoods as List<*>
                val metricSystem = metricSystem as MetricSystem
                val onAdd = onAdd as (FoodSearchResult, Double) -> Unit
                val onRemove = onRemove as (FoodSearchResult) -> Unit
                val onSelect = onSelect as (FoodSearchResult) -> Unit
                val scope = o as LazyListScope
                // This block mirrors variant 0's selection, but it opens with a different header
                // and has no footer.
                if (selected.isNotEmpty()) {
                    scope.item { RecentFoodsHeader(onHeaderAction) }
                    scope.items(
                        items = selected as List<FoodSearchResult>,
                        key = { it: FoodSearchResult -> "${it.id}~~" }
                    ) { item: FoodSearchResult ->
                        FoodResultItemContent(item, addedFoods, recentFoods, metricSystem, onAdd, onRemove, onSelect)
                    }
                }
                if (suggestions.isNotEmpty()) {
                    // The suggestion header takes the same onHeaderAction as the recent-foods
                    // header.
                    scope.item { SuggestedFoodsHeader(onHeaderAction) }
                    scope.items(
                        items = suggestions as List<FoodSearchResult>,
                        key = { it: FoodSearchResult -> it.id }
                    ) { item: FoodSearchResult ->
                        FoodResultItemContent(item, addedFoods, recentFoods, metricSystem, onAdd, onRemove, onSelect)
                    }
                }
                // The footer is always added, even when both lists are empty.
                scope.item { SuggestionsListFooter() }
                return Unit
            }
            else -> throw UnsupportedOperationException("library case $variant: the library runs its own copy")
        }
    }
}
