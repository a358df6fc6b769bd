/*
 * Acts as a suspend (CoroutineScope, Offset) callback that ignores both arguments. It launches an
 * empty scroll on lazyListState in its own stored scope, not in the caller's scope, and invoke
 * returns without waiting for that scroll.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LazyStateResetEffect(
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState,
) : suspend (CoroutineScope, Offset) -> Unit {

    override suspend fun invoke(value: CoroutineScope, offset: Offset) {
        scope.launch {
            // An empty scroll interrupts any scroll or fling in progress
            lazyListState.scroll(MutatePriority.Default) { }
        }
    }
}
