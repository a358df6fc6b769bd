/*
 * Measures its first child and reports a box with the child's width and height swapped. It centres
 * the child in that box; the policy itself applies no rotation.
 */
package diet.dietai.core.ui.util

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class RotatingMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // first() throws NoSuchElementException when there are no children.
        val placeable = measurables.first().measure(constraints)
        val sourceWidth: Int
        val sourceHeight: Int

        // 270 % 180 is 90, so this test is always false and the else branch always runs.
        if (270.0f % 180 == 0.0f) {
            sourceWidth = placeable.width
            sourceHeight = placeable.height
        } else {
            sourceWidth = placeable.height
            sourceHeight = placeable.width
        }

        // For a 200×100 child the box is 100×200, and the child goes at x = (100 − 200) / 2 = −50,
        // y = (200 − 100) / 2 = 50, centred on both axes.
        return layout(sourceWidth, sourceHeight) {
            placeable.place(
                x = (sourceWidth - placeable.width) / 2,
                y = (sourceHeight - placeable.height) / 2,
            )
        }
    }
}
