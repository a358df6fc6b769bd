/*
 * Bundles immutable height values in Dp and pixel floats, integer offsets, a modularity count and
 * integer items.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep
import androidx.compose.ui.unit.Dp

@Keep
data class HeightContentParams(
    val heightItem: Dp,
    val heightLine: Dp,
    val heightItemPx: Float,
    val modularity: Int,
    val heightMax: Float,
    val heightMin: Float,
    val topOffset: Int,
    val botOffset: Int,
    val items: List<Int>
)
