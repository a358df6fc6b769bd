/*
 * Groups Dp sizes, a pixel size, integer bounds and offsets, and float items into one immutable
 * value.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep
import androidx.compose.ui.unit.Dp

@Keep
data class WeightContentParams(
    val weightItem: Dp,
    val weightLine: Dp,
    val weightItemPx: Float,
    val modularity: Int,
    val weightMax: Int,
    val weightMin: Int,
    val startOffset: Int,
    val endOffset: Int,
    val items: List<Float>
)
