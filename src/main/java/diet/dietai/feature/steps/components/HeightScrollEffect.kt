/*
 * After a 10 ms delay, if the truncated current height differs from the target, jumps the list
 * without animation to that height's position, mapped linearly with heightMax at the top and
 * heightMin at the bottom.
 */
package diet.dietai.feature.steps.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import diet.dietai.core.common.models.HeightContentParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class HeightScrollEffect(
    private val height: Int,
    private val params: HeightContentParams,
    private val visibleItemCount: Int,
    private val listState: LazyListState,
    private val currentHeight: State<Float>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(10)

        if (currentHeight.value.toInt() != height) {
            // With heightMin 100, heightMax 250, 151 items and 11 visible, height 200 gives -49.5
            // × 140 / -150 ≈ 46.2: item 46, offset 0.2 × heightItemPx.
            val heightRelativeIndex = height + 0.5f - params.heightMax
            val heightRange = params.heightMin - params.heightMax
            val scrollProgress = heightRelativeIndex * 1f * (params.items.size - visibleItemCount) * 1f / heightRange

            val targetItemIndex = scrollProgress.toInt()
            val targetItemOffset = params.heightItemPx * (scrollProgress - targetItemIndex)

            // Heights above heightMax give negative progress, so the index is clamped to 0.
            listState.requestScrollToItem(targetItemIndex.coerceAtLeast(0), targetItemOffset.toInt())
        }
    }
}
