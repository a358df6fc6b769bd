package diet.dietai.feature.steps.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import diet.dietai.core.common.models.WeightContentParams
import kotlinx.coroutines.delay

suspend fun ScrollToWeightEffect(
    weight: Float,
    params: WeightContentParams,
    visibleItemCount: Int,
    listState: LazyListState,
    currentWeight: MutableFloatState,
) {
    delay(10)
    // Weights match by tenths, truncated: 70.04 and 70.0 both give 700.
    if ((currentWeight.floatValue * 10).toInt() != (weight * 10).toInt()) {
        val index = params.items.indexOfFirst { it.times(10).toInt() == (weight * 10).toInt() }
        // Center the matching item in the visible window, or fall back to the middle of the list
        val targetIndex = if (index == -1) params.items.size / 2 else index - visibleItemCount / 2
        // Clamping turns a match near the top, such as index 1 with 5 visible giving -1, into 0.
        listState.requestScrollToItem(targetIndex.coerceIn(0, params.items.size - 1), 0)
    }
}
