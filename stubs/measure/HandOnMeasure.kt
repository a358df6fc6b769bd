// Hand-on layer: the invented package `measure` names Compose's Density and Constraints
// (Constraints as its packed Long bits, read through O0's `a`, the value class's own field).
@file:JvmName("HandOnMeasureKt")
@file:Suppress("unused")

package measure

import O0.a
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

typealias ScreenDensity = Density
typealias MeasureConstraints = Constraints

/** A dp value in pixels on this density (Dp.toPx()). */
fun Density.toPx(dp: Float): Float = dp * density

/** The constraints' packed bits. */
val Constraints.packed: Long get() = a

/** Constraints.maxWidth of packed constraints. */
fun Constraints.Companion.maxWidth(packed: Long): Int = Constraints(packed).maxWidth

/** Constraints.maxHeight of packed constraints. */
fun Constraints.Companion.maxHeight(packed: Long): Int = Constraints(packed).maxHeight

/** Constraints.copy(minWidth, maxWidth, minHeight, maxHeight) on packed constraints, in its default-mask form:
 *  bit 0, 1, 2, 3 of [mask] keep the constraints' own minWidth, maxWidth, minHeight, maxHeight. */
fun Constraints.Companion.withBounds(packed: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
    val c = Constraints(packed)
    return c.copy(
        minWidth = if (mask and 1 != 0) c.minWidth else minWidth,
        maxWidth = if (mask and 2 != 0) c.maxWidth else maxWidth,
        minHeight = if (mask and 4 != 0) c.minHeight else minHeight,
        maxHeight = if (mask and 8 != 0) c.maxHeight else maxHeight,
    ).a
}
