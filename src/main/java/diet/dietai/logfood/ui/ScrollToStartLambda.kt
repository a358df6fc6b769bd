package diet.dietai.logfood.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the list back to its first item. It behaves the same as ScrollToTopLambda.
 */
class ScrollToStartLambda(private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = listState.animateScrollToItem(0)
}
