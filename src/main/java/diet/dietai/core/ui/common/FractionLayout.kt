package diet.dietai.core.ui.common

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Measures the single child and reports a size scaled by [fraction] of the
 * child's measured size, placing the child offset by half of the size difference.
 */
class FractionLayout(
    val fraction: Float,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // This throws if no child is given. The child gets the incoming constraints unchanged, so
        // the scaled size is not clamped to them.
        val placeable = measurables.first().measure(constraints)
        val height: Int = (placeable.height * fraction).roundToInt()
        val width: Int = (placeable.width * fraction).roundToInt()
        // With fraction 0.5 and a 200x100 child, the layout reports 100x50 and the child goes at
        // (50, 25). Integer division drops an odd half pixel.
        val offsetY = (placeable.height - height) / 2
        val offsetX = (placeable.width - width) / 2

        return layout(width, height) {
            placeable.place(offsetX, offsetY)
        }
    }
}
