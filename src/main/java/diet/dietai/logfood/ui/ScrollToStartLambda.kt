package diet.dietai.logfood.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the list back to its first item. It behaves the same as ScrollToTopLambda.
 */
class ScrollToStartLambda(private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    /** As the search area builds it, with the effect's unused continuation. */
    constructor(listState: LazyListState, continuation: Any?) : this(listState)

    override suspend operator fun invoke(scope: CoroutineScope) = listState.animateScrollToItem(0)
}
