/*
 * The app's text composables under the names the screens call them by: StyledText, AppText,
 * AutoSizeText, AutoResizeText and DietText all show a text as DietComponents.AppText does,
 * optionally shrinking it between the bounds of a FontSizeRange. textCall is the form the
 * decompiled callers use: the same arguments followed by the composer, the changed flags and the
 * default mask.
 */
package diet.dietai.core.ui.base

import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** The auto-size bounds under the names the callers use; FontSizeRange holds them. */
typealias TextAutoSizeRange = FontSizeRange
/**
 * The same FontSizeRange type under another name, so a range built by any of the factories below
 * fits a parameter declared with any of these names.
 */
typealias AutoSizeRange = FontSizeRange
typealias TextSizeRange = FontSizeRange

/**
 * The sp marker sits in bits 32 and up, above the 32 bits that hold the float.
 */
private const val UNIT_SP = 0x1_0000_0000L
/**
 * The em marker, in the same upper bits as the sp marker but with the value 2 instead of 1.
 */
private const val UNIT_EM = 0x2_0000_0000L
/**
 * Keeps only bits 32 to 39, so the float bits in the lower half never affect the unit check in
 * textUnitOf.
 */
private const val UNIT_MASK = 0xFF_0000_0000L

/** The packed form FontSizeRange keeps: the unit in the upper half, the float bits in the lower. */
internal fun TextUnit.packedSize(): Long {
    // A unit that is neither sp nor em, such as TextUnit.Unspecified, gets no marker (0), and
    // textUnitOf turns that back into Unspecified.
    val unit = when {
        isSp -> UNIT_SP
        isEm -> UNIT_EM
        else -> 0L
    }
    // The mask stops sign extension: for -1f the raw bits 0xBF800000 widen to 0xFFFFFFFFBF800000,
    // which would overwrite the unit bits. With 12.sp the result is 0x1_0000_0000 or 0x4140_0000,
    // that is 0x1_4140_0000.
    return unit or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
}

/**
 * Reverses packedSize. For example, 0x2_3F00_0000 masks to UNIT_EM, and its low half 0x3F000000 is
 * 0.5f, so the result is 0.5.em.
 */
internal fun textUnitOf(packed: Long): TextUnit {
    // toInt keeps only the low 32 bits, which are the float's raw bits; the unit bits are dropped
    // here.
    val value = Float.fromBits(packed.toInt())
    // The masked unit must equal a marker exactly; 0 or any other value falls to
    // TextUnit.Unspecified.
    return when (packed and UNIT_MASK) {
        UNIT_SP -> value.sp
        UNIT_EM -> value.em
        else -> TextUnit.Unspecified
    }
}

/** A packed size as TextUnit prints it, e.g. "12.0.sp". */
fun describeTextUnit(packed: Long): String = textUnitOf(packed).toString()

/**
 * A factory with the class's own name. It takes TextUnits and packs each one into the Long form
 * that the two-Long FontSizeRange constructor receives.
 */
fun FontSizeRange(minFontSize: TextUnit, maxFontSize: TextUnit): FontSizeRange =
    FontSizeRange(minFontSize.packedSize(), maxFontSize.packedSize())

/**
 * An alias factory that builds the same FontSizeRange as FontSizeRange(min, max).
 */
fun TextAutoSizeRange(minFontSize: TextUnit, maxFontSize: TextUnit): FontSizeRange =
    FontSizeRange(minFontSize, maxFontSize)

/**
 * Another alias factory with the same result as the one above.
 */
fun AutoSizeRange(minFontSize: TextUnit, maxFontSize: TextUnit): FontSizeRange =
    FontSizeRange(minFontSize, maxFontSize)

/**
 * Unpacks on every read, so the stored Long remains the only state.
 */
val FontSizeRange.minFontSize: TextUnit get() = textUnitOf(minSize)

/**
 * The upper bound, unpacked the same way as minFontSize.
 */
val FontSizeRange.maxFontSize: TextUnit get() = textUnitOf(maxSize)

/** A text size that follows the available room, between from and to. */
data class ResponsiveTextStyle(val from: TextUnit, val to: TextUnit) {
    // Puts the smaller value first, comparing only the numbers and not the units: from 20.sp and
    // to 14.sp give the range 14.sp to 20.sp.
    fun toRange(): FontSizeRange =
        if (from.value <= to.value) FontSizeRange(from, to) else FontSizeRange(to, from)
}

/**
 * The one implementation that every other text composable in this file ends up calling.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontSizeRange: FontSizeRange? = null,
    onFontSizeChange: ((TextLayoutResult) -> Unit)? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
    selectable: Boolean = false,
    containerColor: Color = Color.Unspecified,
    responsiveTextStyle: ResponsiveTextStyle? = null,
) {
    // An explicit fontSizeRange wins over responsiveTextStyle. When both are null there is no
    // range, so no auto-size is applied and lineHeight is kept.
    val range = fontSizeRange ?: responsiveTextStyle?.toRange()
    // onFontSizeChange fires only when the laid-out size differs from the last one seen.
    val lastFontSize = remember(range) { mutableFloatStateOf(Float.NaN) }
    // Held as a lambda so that the same BasicText can be placed either inside a SelectionContainer
    // or directly, depending on selectable. With a range set, lineHeight is dropped to Unspecified
    // so that a fixed line height does not fight the size that auto-size picks.
    val shown: @Composable () -> Unit = {
        BasicText(
            text = text,
            modifier = if (containerColor.isSpecified()) modifier.background(containerColor) else modifier,
            style = style.merge(
                color = color.takeOrElse { style.color.takeOrElse { LocalContentColor.current } },
                fontSize = fontSize,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign ?: TextAlign.Unspecified,
                lineHeight = if (range != null) TextUnit.Unspecified else lineHeight,
            ),
            onTextLayout = { result: TextLayoutResult ->
                onTextLayout?.invoke(result)
                val laidOutSize = result.layoutInput.style.fontSize.value
                if (laidOutSize != lastFontSize.floatValue) {
                    // lastFontSize starts as NaN, and NaN is unequal to every float, so the first
                    // layout always counts as a change. A new range also creates a new state,
                    // which resets it to NaN.
                    lastFontSize.floatValue = laidOutSize
                    // onTextLayout has already run above for every layout; this callback runs only
                    // when the laid-out size has changed.
                    onFontSizeChange?.invoke(result)
                }
            },
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            // Between the range's bounds the largest size that fits maxLines and the room is kept.
            autoSize = range?.let { TextAutoSize.StepBased(it.minFontSize, it.maxFontSize) },
        )
    }
    // Selection wraps the text only when it is asked for; otherwise the text is shown bare.
    if (selectable) SelectionContainer { shown() } else shown()
}

/**
 * Lets StyledText skip the background modifier entirely when no container colour is given.
 */
private fun Color.isSpecified() = this != Color.Unspecified

/** The form some screens call with textStyle, autoSize and maxLine. */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    maxLine: Int = maxLines,
    autoSize: FontSizeRange? = null,
    textStyle: TextStyle,
) {
    // maxLine defaults to maxLines, so callers may pass either name. If both are given, maxLine
    // wins: maxLine 1 with maxLines 3 shows at most 1 line.
    StyledText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLine,
        fontSizeRange = autoSize,
        style = textStyle,
    )
}

/** The form some screens call with the auto-size bounds as fontSize. */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: FontSizeRange?,
    style: TextStyle = LocalTextStyle.current,
) {
    // The range arrives under the name fontSize and becomes the auto-size range; no fixed font
    // size is set.
    StyledText(
        text = text,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        fontSizeRange = fontSize,
        style = style,
    )
}

/**
 * A plain text that forwards its arguments to StyledText.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    fontSizeRange: FontSizeRange? = null,
    autoSize: FontSizeRange? = fontSizeRange,
    style: TextStyle = LocalTextStyle.current,
) {
    // autoSize defaults to fontSizeRange, so either name sets the range; if both are passed,
    // autoSize is the one used.
    StyledText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        fontSizeRange = autoSize,
        style = style,
    )
}

/** Shrinks the text between the range's bounds until it fits maxLines. */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    fontSizeRange: FontSizeRange? = null,
    autoSize: FontSizeRange? = fontSizeRange,
    style: TextStyle = LocalTextStyle.current,
) {
    // Without any range, the text shrinks from the style's own font size down to 8.sp. The upper
    // bound therefore follows whatever size style carries.
    StyledText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        fontSizeRange = autoSize ?: FontSizeRange(8.sp, style.fontSize),
        style = style,
    )
}

/**
 * AutoSizeText as the icon-and-text layout (IconTextLayout) calls it: the text in [color], shrunk
 * within [fontSizeRange] until it fits, with [onFontSizeChange] told each time the laid-out size
 * changes (it gets the TextLayoutResult).
 */
@Composable
fun AutoSizeText(
    text: String,
    color: Color,
    fontSizeRange: FontSizeRange,
    onFontSizeChange: (Any?) -> Unit,
    style: TextStyle,
) {
    // Wraps the callback so that a caller typed to take Any? still receives the TextLayoutResult.
    StyledText(
        text = text,
        color = color,
        fontSizeRange = fontSizeRange,
        onFontSizeChange = { onFontSizeChange(it) },
        style = style,
    )
}

/** Shrinks the text down to 12.sp (or within fontSizeRange) when it does not fit at the style's size. */
@Composable
fun AutoResizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    fontSizeRange: FontSizeRange? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // Without a range, the text can shrink from the style's font size down to 12.sp; a given
    // fontSizeRange replaces both bounds.
    StyledText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        fontSizeRange = fontSizeRange ?: FontSizeRange(12.sp, style.fontSize),
        style = style,
    )
}

/**
 * A plain text with no auto-size.
 */
@Composable
fun DietText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = LocalTextStyle.current,
) {
    // No range is passed, so StyledText keeps the given lineHeight and applies no auto-size.
    StyledText(text = text, modifier = modifier, color = color, overflow = overflow, maxLines = maxLines, style = style)
}

/** A plain text in the app's style. */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    style: TextStyle = LocalTextStyle.current,
) {
    // In a file of this package that explicitly imports material3's Text, that import takes
    // precedence over this declaration.
    StyledText(text = text, modifier = modifier, color = color, style = style)
}

/** The arguments of one decompiled text call, shown by textBridge. */
private class TextCall(
    val text: String,
    val modifier: Modifier,
    val color: Color,
    val fontSize: TextUnit,
    val letterSpacing: TextUnit,
    val textDecoration: TextDecoration?,
    val textAlign: TextAlign?,
    val lineHeight: TextUnit,
    val overflow: TextOverflow,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val fontSizeRange: FontSizeRange?,
    val onFontSizeChange: ((TextLayoutResult) -> Unit)?,
    val onTextLayout: ((TextLayoutResult) -> Unit)?,
    val style: TextStyle,
    val selectable: Boolean,
)

/**
 * A defaulted colour (Unspecified) becomes onBackground here, so StyledText's fallback to the
 * style's colour and then LocalContentColor is not reached along this path.
 */
private val textBridge: @Composable (TextCall) -> Unit = { call ->
    StyledText(
        text = call.text,
        modifier = call.modifier,
        color = if (call.color == Color.Unspecified) MaterialTheme.colorScheme.onBackground else call.color,
        fontSize = call.fontSize,
        letterSpacing = call.letterSpacing,
        textDecoration = call.textDecoration,
        textAlign = call.textAlign,
        lineHeight = call.lineHeight,
        overflow = call.overflow,
        softWrap = call.softWrap,
        maxLines = call.maxLines,
        minLines = call.minLines,
        fontSizeRange = call.fontSizeRange,
        onFontSizeChange = call.onFontSizeChange,
        onTextLayout = call.onTextLayout,
        style = call.style,
        selectable = call.selectable,
    )
}

/**
 * The decompiled callers' form of StyledText. The 17 arguments are text, modifier, color,
 * fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
 * minLines, fontSizeRange, onFontSizeChange, onTextLayout, style and selectable; colours and text
 * units come packed. In the default mask the first four keep their bits 0 to 3 and the rest sit
 * three bits higher (bits 4 to 6 belonged to font style, weight and family, which the callers
 * never pass). An argument whose bit is set takes its default.
 */
@Suppress("UNCHECKED_CAST")
fun textCall(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    fontSizeRange: FontSizeRange?,
    onFontSizeChange: Function1<TextLayoutResult, Unit>?,
    onTextLayout: Function1<TextLayoutResult, Unit>?,
    style: TextStyle,
    selectable: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    // position is the argument's index in the 17-argument list, from text at 0 to selectable at
    // 16.
    fun isDefault(position: Int): Boolean {
        // Positions 0 to 3 keep their own bit, and later ones move up by 3. For example, overflow
        // at position 8 checks bit 11 (0x800), and selectable at position 16 checks bit 19.
        val bit = if (position < 4) position else position + 3
        // The infix and binds tighter than !=, so this tests the single masked bit against 0.
        return default and (1 shl bit) != 0
    }
    // Text and style are always used as passed; modifier also falls back to a bare Modifier when
    // it is null, even when its bit is clear.
    val call = TextCall(
        text = text,
        modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
        color = if (isDefault(2)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (isDefault(3)) TextUnit.Unspecified else textUnitOf(fontSize),
        letterSpacing = if (isDefault(4)) TextUnit.Unspecified else textUnitOf(letterSpacing),
        textDecoration = if (isDefault(5)) null else textDecoration,
        textAlign = if (isDefault(6)) null else textAlign,
        lineHeight = if (isDefault(7)) TextUnit.Unspecified else textUnitOf(lineHeight),
        overflow = if (isDefault(8)) TextOverflow.Clip else textOverflowOf(overflow),
        softWrap = if (isDefault(9)) true else softWrap,
        maxLines = if (isDefault(10)) Int.MAX_VALUE else maxLines,
        minLines = if (isDefault(11)) 1 else minLines,
        fontSizeRange = if (isDefault(12)) null else fontSizeRange,
        onFontSizeChange = if (isDefault(13)) null else onFontSizeChange,
        onTextLayout = if (isDefault(14)) null else onTextLayout,
        style = style,
        selectable = if (isDefault(16)) false else selectable,
    )
    (textBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(call, composer, 0)
}

/**
 * Turns the packed overflow number into a TextOverflow using only the cases listed; 0, 1 and any
 * other number give Clip.
 */
internal fun textOverflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/** The decompiled callers' holders of the same text composable. */
object BaseText {
    /**
     * Gives each function its own JVM name, so appText and AppText are both callable from Java;
     * both forward every argument unchanged to textCall.
     */
    @JvmStatic
    @JvmName("appText")
    fun appText(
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

    /**
     * Behaves the same as appText above, under the capitalised name.
     */
    @JvmStatic
    @JvmName("AppText")
    fun AppText(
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
}

/**
 * A further holder whose AppText forwards to textCall in the same way.
 */
object TextComponents {
    /**
     * Its JVM name is AppText, so Java callers reach it as TextComponents.AppText.
     */
    @JvmStatic
    @JvmName("AppText")
    fun AppText(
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
}

/** Top-level forms for the decompiled callers that import StyledText and AppText directly. */
@JvmName("styledTextCall")
fun StyledText(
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

/**
 * Kotlin callers reach this form by calling AppText with this long argument list; on the JVM it is
 * named appTextCall, which keeps it apart from the composable AppText above.
 */
@JvmName("appTextCall")
fun AppText(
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
