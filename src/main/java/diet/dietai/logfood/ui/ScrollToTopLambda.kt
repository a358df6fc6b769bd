package diet.dietai.logfood.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the list to its first item.
 */
class ScrollToTopLambda(private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    /** As the search area builds it, with the effect's unused continuation. */
    constructor(listState: LazyListState, continuation: Any?) : this(listState)

    /**
     * The scroll is animated and suspends until it finishes or is cancelled.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = listState.animateScrollToItem(0)
}
