// Hand-on layer for the repackaged unit classes under O0 (androidx.compose.ui.unit, shrunk and renamed).
// Decompiled code holds these value classes as their raw bits (Constraints, TextUnit, IntSize, DpSize as
// Long; Dp as Float); boxing and unboxing go through the value classes' own constructors and fields.
@file:JvmName("HandOnO0Kt")
@file:Suppress("ClassName", "FunctionName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package O0

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.offset

typealias a_2 = Constraints
typealias n_2 = TextUnit
typealias o_2 = TextUnitType
typealias f = Dp
typealias l_2 = IntSize
typealias h_2 = DpSize
typealias c_2 = Density

// ---- Constraints (a_2) ----
// The value classes' constructors are internal; these factories take a defaulted second parameter only so
// they don't clash with them (callers write `a_2(bits)`).
fun a_2(value: Long, box: Unit = Unit): Constraints = Constraints(value)
val Constraints.a: Long get() = value
fun Constraints.Companion.i(c: Long): Int = Constraints(c).maxWidth
fun Constraints.Companion.h(c: Long): Int = Constraints(c).maxHeight
fun Constraints.Companion.k(c: Long): Int = Constraints(c).minWidth
fun Constraints.Companion.j(c: Long): Int = Constraints(c).minHeight
fun Constraints.Companion.e(c: Long): Boolean = Constraints(c).hasBoundedWidth
fun Constraints.Companion.i(c: Constraints): Int = c.maxWidth
fun Constraints.Companion.h(c: Constraints): Int = c.maxHeight
fun Constraints.Companion.k(c: Constraints): Int = c.minWidth
fun Constraints.Companion.j(c: Constraints): Int = c.minHeight
fun Constraints.Companion.e(c: Constraints): Boolean = c.hasBoundedWidth

/** Constraints(minWidth, maxWidth, minHeight, maxHeight) as packed bits. */
fun Constraints.Companion.a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
    Constraints(minWidth, maxWidth, minHeight, maxHeight).value

/** Constraints.copy with copy's default mask (bit 0 minWidth, 1 maxWidth, 2 minHeight, 3 maxHeight). */
fun Constraints.Companion.b(c: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
    val s = Constraints(c)
    return s.copy(
        if (mask and 1 != 0) s.minWidth else minWidth,
        if (mask and 2 != 0) s.maxWidth else maxWidth,
        if (mask and 4 != 0) s.minHeight else minHeight,
        if (mask and 8 != 0) s.maxHeight else maxHeight,
    ).value
}

/** ConstraintsKt holder. */
object b_2 {
    /** Constraints(maxWidth = maxWidth, maxHeight = maxHeight) with the factory's default mask
     *  (bit 1 maxWidth, bit 3 maxHeight; the mins stay 0). */
    @JvmStatic fun b(maxWidth: Int, maxHeight: Int, mask: Int): Long =
        Constraints(
            maxWidth = if (mask and 2 != 0) Constraints.Infinity else maxWidth,
            maxHeight = if (mask and 8 != 0) Constraints.Infinity else maxHeight,
        ).value

    /** Constraints.offset(horizontal, vertical) with its default mask (bit 0 horizontal, bit 1 vertical). */
    @JvmStatic fun j(horizontal: Int, vertical: Int, mask: Int, c: Long): Long =
        Constraints(c).offset(if (mask and 1 != 0) 0 else horizontal, if (mask and 2 != 0) 0 else vertical).value
}

// ---- TextUnit (n_2) ----
fun n_2(packed: Long, box: Unit = Unit): TextUnit = TextUnit(packed)
val TextUnit.a: Long get() = packedValue
fun TextUnit.Companion.c(packed: Long): Float = TextUnit(packed).value
fun TextUnit.Companion.a(x: Long, y: Long): Boolean = x == y
fun TextUnit.Companion.e(packed: Long): String = TextUnit(packed).toString()
val TextUnit.Companion.b: Array<TextUnitType> get() = TextUnit.TextUnitTypes

// ---- Dp (f) ----
val Dp.a: Float get() = value
fun Dp.Companion.a(x: Float, y: Float): Boolean = Dp(x) == Dp(y)

// ---- IntSize (l_2) ----
fun l_2(packed: Long, box: Unit = Unit): IntSize = IntSize(packed)
val IntSize.a: Long get() = packedValue
fun IntSize.Companion.a(x: Long, y: Long): Boolean = x == y

// ---- DpSize (h_2) ----
fun DpSize.Companion.a(packed: Long): Float = DpSize(packed).height.value
fun DpSize.Companion.b(packed: Long): Float = DpSize(packed).width.value

// ---- Density (c_2) members as the shrunk interface names them ----
fun Density.c0(dp: Float): Float = with(this) { Dp(dp).toPx() }
fun Density.l0(dp: Float): Int = with(this) { Dp(dp).roundToPx() }
fun Density.g0(sp: Long): Float = with(this) { TextUnit(sp).toPx() }
fun Density.Q(px: Int): Float = with(this) { px.toDp().value }
fun Density.Q(px: Float): Float = with(this) { px.toDp().value }
