package diet.dietai.core.ui.base

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Finds one font size for all items: the largest, from the range's top down in 1 sp steps, at
 * which every item fits the constraints itemConstraints gives for the available room (the
 * range's bottom when none does), and lays out content in a column with it.
 */
@Composable
fun SharedFontSizeLayout(
    items: List<String>,
    fontSizeRange: FontSizeRange,
    style: TextStyle,
    modifier: Modifier = Modifier,
    itemConstraints: (Constraints) -> Constraints,
    content: @Composable (TextUnit) -> Unit,
) {
    val measurer = rememberTextMeasurer()
    BoxWithConstraints(modifier) {
        val room = itemConstraints(constraints.copy(minWidth = 0, minHeight = 0))
        val fontSize = remember(items, fontSizeRange, style, room) {
            val min = fontSizeRange.minFontSize.value
            var size = fontSizeRange.maxFontSize.value
            fun fits(candidate: Float) = items.all { item ->
                val result = measurer.measure(
                    text = item,
                    style = style.copy(fontSize = candidate.sp),
                    constraints = Constraints(maxWidth = room.maxWidth, maxHeight = room.maxHeight),
                )
                !result.hasVisualOverflow && result.size.width <= room.maxWidth && result.size.height <= room.maxHeight
            }
            while (size > min && !fits(size)) size -= 1f
            size.coerceAtLeast(min).sp
        }
        Column { content(fontSize) }
    }
}

/** The colours of a segmented row: outlined button colours (the container is set by copy). */
@Composable
fun segmentedButtonColors(): ButtonColors = ButtonDefaults.outlinedButtonColors()

/** A row of itemCount segments on one outlined surface; each segment takes an equal share. */
@Composable
fun SegmentedButtonRow(
    modifier: Modifier = Modifier,
    colors: ButtonColors = segmentedButtonColors(),
    itemCount: Int,
    content: @Composable RowScope.() -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = colors.containerColor,
        contentColor = colors.contentColor,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        Row(Modifier.height(IntrinsicSize.Min)) { content() }
    }
}
