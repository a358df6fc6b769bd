/*
 * Runs a snapping fling on a lazy list from a given velocity, launched in the supplied scope so
 * the caller does not suspend.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnapFlingEffect(
    private val scope: CoroutineScope,
    private val state: LazyListState,
    private val snapFling: FlingBehavior,
) {
    operator fun invoke(velocity: Float) {
        scope.launch {
            // Cancel any running scroll before starting the fling
            state.stopScroll()
            // state.scroll supplies the ScrollScope that performFling needs and claims the list's
            // scroll at default priority.
            state.scroll(MutatePriority.Default) {
                // The velocity is negated, so a positive input flings the list the opposite way.
                with(snapFling) { performFling(-velocity) }
            }
        }
    }
}
