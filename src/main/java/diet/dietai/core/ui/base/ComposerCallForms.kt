/*
 * The decompiled callers' forms of DietComponents' texts and of AppButton: the same arguments,
 * colours and text units packed, followed by the composer, the changed flags and the default
 * mask; each shows the composable of that name. DefaultText is the text under the name the result
 * screens use.
 */
package diet.dietai.core.ui.base

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit

@JvmName("dietAppTextCall")
fun DietComponents.AppText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
    textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, fontSizeRange: FontSizeRange?,
    onFontSizeChange: Function1<TextLayoutResult, Unit>?, onTextLayout: Function1<TextLayoutResult, Unit>?,
    style: TextStyle, selectable: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int,
) = textCall(
    text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
    maxLines, minLines, fontSizeRange, onFontSizeChange, onTextLayout, style, selectable, composer, changed,
    changed1, default,
)

/** The arguments of one decompiled annotated-text call, shown by annotatedTextBridge. */
private class AnnotatedTextCall(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Color,
    val fontSize: TextUnit,
    val letterSpacing: TextUnit,
    val textAlign: TextAlign?,
    val lineHeight: TextUnit,
    val overflow: TextOverflow,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val autoSize: FontSizeRange?,
    val inlineContent: Map<String, InlineTextContent>,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val style: TextStyle,
    val selectable: Boolean,
)

private val annotatedTextBridge: @Composable (AnnotatedTextCall) -> Unit = { call ->
    DietComponents.AppAnnotatedText(
        text = call.text,
        modifier = call.modifier,
        color = call.color,
        fontSize = call.fontSize,
        letterSpacing = call.letterSpacing,
        textAlign = call.textAlign,
        lineHeight = call.lineHeight,
        overflow = call.overflow,
        softWrap = call.softWrap,
        maxLines = call.maxLines,
        minLines = call.minLines,
        autoSize = call.autoSize,
        inlineContent = call.inlineContent,
        onTextLayout = call.onTextLayout,
        style = call.style,
        selectable = call.selectable,
    )
}

/**
 * The 16 arguments are text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight,
 * overflow, softWrap, maxLines, minLines, autoSize, inlineContent, onTextLayout, style and
 * selectable. In the default mask the first four keep bits 0 to 3 and the rest sit five bits
 * higher (style is bit 19, selectable bit 20); an argument whose bit is set takes its default.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("dietAppAnnotatedTextCall")
fun DietComponents.AppAnnotatedText(
    text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
    textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    autoSize: FontSizeRange?, inlineContent: Map<String, InlineTextContent>?,
    onTextLayout: Function1<TextLayoutResult, Unit>?, style: TextStyle, selectable: Boolean,
    composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
) {
    fun isDefault(position: Int): Boolean {
        val bit = if (position < 4) position else position + 5
        return default and (1 shl bit) != 0
    }
    val call = AnnotatedTextCall(
        text = text,
        modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
        color = if (isDefault(2)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (isDefault(3)) TextUnit.Unspecified else textUnitOf(fontSize),
        letterSpacing = if (isDefault(4)) TextUnit.Unspecified else textUnitOf(letterSpacing),
        textAlign = if (isDefault(5)) null else textAlign,
        lineHeight = if (isDefault(6)) TextUnit.Unspecified else textUnitOf(lineHeight),
        overflow = if (isDefault(7)) TextOverflow.Clip else textOverflowOf(overflow),
        softWrap = if (isDefault(8)) true else softWrap,
        maxLines = if (isDefault(9)) Int.MAX_VALUE else maxLines,
        minLines = if (isDefault(10)) 1 else minLines,
        autoSize = if (isDefault(11)) null else autoSize,
        inlineContent = if (isDefault(12) || inlineContent == null) emptyMap() else inlineContent,
        onTextLayout = if (isDefault(13) || onTextLayout == null) { _ -> } else onTextLayout,
        style = style,
        selectable = if (isDefault(15)) false else selectable,
    )
    (annotatedTextBridge as Function3<AnnotatedTextCall, Composer, Int, Unit>).invoke(call, composer, 0)
}

private class ButtonCall(
    val text: String,
    val modifier: Modifier,
    val enabled: Boolean,
    val icon: Int?,
    val contentSize: IntSize,
    val onClick: () -> Unit,
)

private val buttonBridge: @Composable (ButtonCall) -> Unit = { call ->
    DietComponents.IconTextButton(
        text = call.text,
        modifier = call.modifier,
        icon = call.icon,
        enabled = call.enabled,
        contentSize = call.contentSize,
        onClick = call.onClick,
    )
}

/**
 * The decompiled form of AppButton: text, modifier, enabled, icon, the content size (an IntSize
 * packed, width in the upper half) and onClick; bit 1 of the default mask leaves the modifier
 * out, bit 2 keeps the button enabled, bit 4 the size zero.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("appButtonCall")
fun AppButton(
    text: String, modifier: Modifier?, enabled: Boolean, icon: Int?, contentSize: Long, onClick: Function0<*>,
    composer: Composer, changed: Int, default: Int,
) {
    val call = ButtonCall(
        text = text,
        modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
        enabled = if (default and 4 != 0) true else enabled,
        icon = icon,
        contentSize = if (default and 16 != 0) IntSize.Zero else IntSize((contentSize shr 32).toInt(), contentSize.toInt()),
        onClick = { onClick.invoke() },
    )
    (buttonBridge as Function3<ButtonCall, Composer, Int, Unit>).invoke(call, composer, 0)
}

/** A text in the given style, as the result screens call it. */
@Composable
fun DietComponents.DefaultText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    StyledText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = textStyle,
    )
}
