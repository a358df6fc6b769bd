package diet.dietai.core.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** The chart texts' shared sizing under the holder name the paywall imports. */
object ChartComposables {
    /**
     * One font size for all texts (the largest within fontSizeRange at which each fits the room),
     * reported to onFontSizeCalculated and handed to content.
     */
    @Composable
    fun TextChartLayout(
        texts: List<String>,
        fontSizeRange: FontSizeRange,
        style: TextStyle,
        modifier: Modifier = Modifier,
        onFontSizeCalculated: (TextUnit) -> Unit = {},
        content: @Composable (TextUnit) -> Unit,
    ) {
        SharedFontSizeLayout(texts, fontSizeRange, style, modifier, itemConstraints = { it }) { fontSize ->
            LaunchedEffect(fontSize) { onFontSizeCalculated(fontSize) }
            content(fontSize)
        }
    }
}
