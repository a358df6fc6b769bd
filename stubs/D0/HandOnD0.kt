// Hand-on layer for the repackaged text classes under D0 (androidx.compose.ui.text, shrunk and renamed).
@file:JvmName("HandOnD0Kt")
@file:Suppress("ClassName", "FunctionName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package D0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.graphics.Color

typealias U_2 = TextStyle
typealias T_2 = TextRange
typealias i_2 = AnnotatedString
typealias P_2 = TextLayoutResult
typealias g = AnnotatedString.Range<String>

/** TextUnit's packed bits (upper 32 = unit type, lower 32 = float bits), as decompiled code holds it. */
fun textUnitBits(unit: TextUnit): Long {
    val type = when (unit.type) {
        TextUnitType.Sp -> 0x1_0000_0000L
        TextUnitType.Em -> 0x2_0000_0000L
        else -> 0L
    }
    return type or (unit.value.toRawBits().toLong() and 0xFFFF_FFFFL)
}

fun textUnitOf(bits: Long): TextUnit {
    val v = Float.fromBits(bits.toInt())
    return when (bits and 0xFF_0000_0000L) {
        0x1_0000_0000L -> TextUnit(v, TextUnitType.Sp)
        0x2_0000_0000L -> TextUnit(v, TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}

/** TextStyle.copy as the shrunk build calls it: the kept slots are color (bit 0), fontSize (bit 1),
 *  fontWeight (bit 2); `mask` is copy's default mask, a clear bit means "given". */
fun TextStyle.Companion.a(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, p4: Any?,
                          p5: Long, p6: Long, p7: Any?, mask: Int): TextStyle =
    style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) style.fontSize else textUnitOf(fontSize),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    )

/** TextStyle's span part (field a of the shrunk TextStyle). */
val TextStyle.a: SpanStyle get() = toSpanStyle()

/** SpanStyle.fontSize as packed bits (field b of the shrunk SpanStyle). */
val SpanStyle.b: Long get() = textUnitBits(fontSize)

/** TextRange.Zero as its packed long. */
val TextRange.Companion.b: Long get() = packedOf(TextRange.Zero)

private fun packedOf(range: TextRange): Long = (range.start.toLong() shl 32) or (range.end.toLong() and 0xFFFF_FFFFL)

/** TextRange.collapsed on packed bits. */
fun TextRange.Companion.c(packed: Long): Boolean = TextRange(packed).collapsed

/** The plain text of an AnnotatedString (field b). */
val AnnotatedString.b: String get() = text

/** TextRangeKt holder: TextRange(start, end) as packed bits. */
object J_2 {
    @JvmStatic fun b(start: Int, end: Int): Long = packedOf(TextRange(start, end))
}
