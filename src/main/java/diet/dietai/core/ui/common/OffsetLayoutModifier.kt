/*
 * Measures one child with its maximum width and height enlarged by the x and y offsets, then
 * reports the child's own measured size. Unbounded dimensions stay as they are.
 */
package diet.dietai.core.ui.common

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class OffsetLayoutModifier(
    val xOffset: Dp,
    val yOffset: Dp,
) {
    // Measures the content with its maximum size enlarged by the given offsets
    operator fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult = with(
        scope
    ) {
        // Example: a maxWidth of 300px with a 10dp xOffset at density 2 gives 320px; toInt drops
        // any fractional pixel.
        val placeable: Placeable =
            measurable.measure(
                constraints.copy(
                    maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth + xOffset.toPx().toInt() else constraints.maxWidth,
                    maxHeight = if (constraints.hasBoundedHeight) constraints.maxHeight + yOffset.toPx().toInt() else constraints.maxHeight,
                )
            )

        // The size is the child's measured size, and placing it at 0,0 applies no shift.
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
