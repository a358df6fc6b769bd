package diet.dietai.core.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.currentComposer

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

    /**
     * SharedFontSizeLayout's call form as the paywall's plan and product lists call it (Java): the
     * items, the range, the style, the modifier (null: none), the item constraints (a function of
     * the room's Constraints), the content of the found size, the composer, changed and the default
     * mask. Also called TextChartLayout (the home tab's stats) and SegmentedText with these arguments.
     */
    @JvmStatic
    fun ItemList(
        items: List<*>, fontSizeRange: FontSizeRange, style: TextStyle, modifier: Modifier?,
        itemConstraints: Function1<*, *>, content: Any, composer: Composer, changed: Int, default: Int,
    ) = (itemListBridge as ComposableLambda).invoke(
        arrayOf(items, fontSizeRange, style, modifier ?: Modifier, itemConstraints, content), composer, 0,
    )

    /** ItemList under the name the home tab's stats call it by. */
    @JvmStatic
    fun TextChartLayout(
        items: List<*>, fontSizeRange: FontSizeRange, style: TextStyle, modifier: Modifier?,
        itemConstraints: Function1<*, *>, content: Any, composer: Composer, changed: Int, default: Int,
    ) = ItemList(items, fontSizeRange, style, modifier, itemConstraints, content, composer, changed, default)

    /** ItemList under the name the plan picker's texts call it by (no default mask). */
    @JvmStatic
    fun SegmentedText(
        items: List<*>, fontSizeRange: FontSizeRange, style: TextStyle, modifier: Modifier?,
        itemConstraints: Function1<*, *>, content: Any, composer: Composer, changed: Int,
    ) = ItemList(items, fontSizeRange, style, modifier, itemConstraints, content, composer, changed, 0)
}

private val textChartBridge: @Composable (Array<Any?>) -> Unit = { a ->
    TextChart(
        uncheckedCast<List<String>>(a[0]), a[1] as FontSizeRange, a[2] as TextStyle, a[3] as Modifier,
        uncheckedCast<(Int) -> Color>(a[4]), uncheckedCast<@Composable () -> Unit>(a[5]),
    )
}

/** The holder name the plan picker's texts import ChartComposables by. */
typealias SegmentedTextKt = ChartComposables

private val itemListBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val content = a[5]
    SharedFontSizeLayout(
        uncheckedCast<List<String>>(a[0]), a[1] as FontSizeRange, a[2] as TextStyle, a[3] as Modifier,
        uncheckedCast<(Constraints) -> Constraints>(a[4]),
    ) { fontSize ->
        if (content is ComposableLambda) content.invoke(fontSize, currentComposer, 0)
        else uncheckedCast<(Any?, Composer, Int) -> Any?>(content).invoke(fontSize, currentComposer, 0)
    }
}
