package diet.dietai.core.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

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

/** The holder name the plan picker's texts import ChartComposables by. */
typealias SegmentedTextKt = ChartComposables

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T

private val itemListBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val content = a[5]
    SharedFontSizeLayout(
        unchecked<List<String>>(a[0]), a[1] as FontSizeRange, a[2] as TextStyle, a[3] as Modifier,
        unchecked<(Constraints) -> Constraints>(a[4]),
    ) { fontSize ->
        if (content is ComposableLambda) content.invoke(fontSize, currentComposer, 0)
        else unchecked<(Any?, Composer, Int) -> Any?>(content).invoke(fontSize, currentComposer, 0)
    }
}
