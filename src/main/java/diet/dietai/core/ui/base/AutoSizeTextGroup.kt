package diet.dietai.core.ui.base

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Texts that share one size: the largest size in [autoSize] (in steps of 1 sp, down to its
 * minimum) at which every one of [texts] fits on one line within [maxItemWidth] of the width
 * available; [content] lays them out at that size.
 */
@Composable
fun AutoSizeTextGroup(
    texts: List<String>,
    autoSize: FontSizeRange,
    style: TextStyle,
    maxItemWidth: (Int) -> Int,
    content: @Composable (TextUnit) -> Unit,
) {
    val measurer = rememberTextMeasurer()
    BoxWithConstraints {
        val min = autoSize.minFontSize.value
        var size = autoSize.maxFontSize.value
        if (constraints.maxWidth != Constraints.Infinity) {
            val itemWidth = maxItemWidth(constraints.maxWidth)
            while (size > min && texts.any { text ->
                    measurer.measure(text, style.copy(fontSize = size.sp), maxLines = 1, softWrap = false).size.width > itemWidth
                }) {
                size -= 1f
            }
        }
        content(size.coerceAtLeast(min).sp)
    }
}
