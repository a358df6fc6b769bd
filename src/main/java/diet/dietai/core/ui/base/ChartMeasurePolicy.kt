package diet.dietai.core.ui.base

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp

/**
 * TextChartLayout's measuring: the labels of [texts] are set in one font size, the largest of
 * [labelHeight] (stepping down by its step) at which every label fits the width, each in
 * [labelColor] of its index, stacked from the top; [centerContent] is measured in the whole room
 * and centred over them.
 */
class ChartMeasurePolicy(
    val labelHeight: FontSizeRange,
    val labelColor: (Int) -> Color,
    val texts: List<String>,
    val fontWeight: TextStyle,
    val centerContent: @Composable () -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val min = labelHeight.minFontSize.value
        val step = textUnitOf(labelHeight.stepSize).value
        var size = labelHeight.maxFontSize.value
        fun measureLabels(fontSize: Float) = texts.mapIndexed { index, text ->
            scope.subcompose("label_${fontSize}_$index") {
                Text(text, color = labelColor(index), style = fontWeight.copy(fontSize = fontSize.sp), maxLines = 1)
            }.map { it.measure(Constraints(maxHeight = loose.maxHeight)) }
        }
        var labels = measureLabels(size)
        while (size - step >= min && labels.flatten().any { it.width > loose.maxWidth }) {
            size -= step
            labels = measureLabels(size)
        }
        val center = scope.subcompose("center", centerContent).map { it.measure(loose) }
        val labelsHeight = labels.sumOf { row -> row.maxOfOrNull { it.height } ?: 0 }
        val width = maxOf(labels.flatten().maxOfOrNull { it.width } ?: 0, center.maxOfOrNull { it.width } ?: 0)
            .coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = maxOf(labelsHeight, center.maxOfOrNull { it.height } ?: 0)
            .coerceIn(constraints.minHeight, constraints.maxHeight)
        return scope.layout(width, height) {
            var y = 0
            labels.forEach { row ->
                row.forEach { it.placeRelative(0, y) }
                y += row.maxOfOrNull { it.height } ?: 0
            }
            center.forEach { it.placeRelative((width - it.width) / 2, (height - it.height) / 2) }
        }
    }
}
