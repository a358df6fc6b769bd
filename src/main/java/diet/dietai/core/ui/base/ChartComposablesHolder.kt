package diet.dietai.core.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** The chart texts' shared sizing under the holder name the paywall imports. */
object ChartComposables {
    /**
     * One font size for all texts (the largest within fontSizeRange at which each fits the room),
     * reported to onFontSizeCalculated and handed to content.
     */
    @JvmStatic
    @Composable
    fun TextChartLayout(
        texts: List<String>,
        fontSizeRange: FontSizeRange,
        style: TextStyle,
        modifier: Modifier = Modifier,
        onFontSizeCalculated: (TextUnit) -> Unit = {},
        // Any? result: decompiled Java callers hand over a ComposableLambda (a Function3 returning Object).
        content: @Composable (TextUnit) -> Any?,
    ) {
        SharedFontSizeLayout(texts, fontSizeRange, style, modifier, itemConstraints = { it }) { fontSize ->
            LaunchedEffect(fontSize) { onFontSizeCalculated(fontSize) }
            content(fontSize)
        }
    }

    /**
     * TextChart (texts, label height range, style, modifier, label colour per index, centre content) with an
     * explicit composer, as its decompiled restart lambda (vico's merged cartesian.d_2) calls it; the force bit of
     * changed is handed on.
     */
    @JvmStatic
    fun TextChart(
        texts: List<*>, labelHeight: FontSizeRange, style: TextStyle, modifier: Modifier?, labelColor: Function1<*, *>,
        centerContent: Function2<*, *, *>, composer: Composer, changed: Int,
    ) = (textChartBridge as ComposableLambda).invoke(
        arrayOf(texts, labelHeight, style, modifier ?: Modifier, labelColor, centerContent), composer, changed and 1
    )
}

private val textChartBridge: @Composable (Array<Any?>) -> Unit = { a ->
    TextChart(
        uncheckedCast<List<String>>(a[0]), a[1] as FontSizeRange, a[2] as TextStyle, a[3] as Modifier,
        uncheckedCast<(Int) -> Color>(a[4]), uncheckedCast<@Composable () -> Unit>(a[5]),
    )
}
