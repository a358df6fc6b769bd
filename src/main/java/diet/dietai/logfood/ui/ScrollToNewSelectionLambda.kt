package diet.dietai.logfood.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import diet.dietai.domain.model.FoodSearchResult
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls to the top when the selection has grown, then records its size.
 */
class ScrollToNewSelectionLambda(
    private val selected: List<FoodSearchResult>,
    private val listState: LazyListState,
    private val selectedLastSize: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    /** As the search area builds it: the selection as it holds it, and the effect's unused continuation. */
    @Suppress("UNCHECKED_CAST")
    constructor(selected: List<*>, listState: LazyListState, selectedLastSize: MutableState<Int>, continuation: Any?) :
        this(selected as List<FoodSearchResult>, listState, selectedLastSize)

    override suspend operator fun invoke(scope: CoroutineScope) {
        when {
            // Only growth scrolls to the top. Removals just update the recorded size.
            selected.size > selectedLastSize.value -> listState.animateScrollToItem(0)
        }
        // If the scroll is cancelled, the size is not recorded, so the next run scrolls again.
        selectedLastSize.value = selected.size
    }
}
