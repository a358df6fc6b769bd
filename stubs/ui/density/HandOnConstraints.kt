// Hand-on layer: ui.density.UnsignedValue is Compose's Constraints (boxed in a measure lambda) and UnsignedMath its packed factory, as the plan picker's pager measure names them.
@file:JvmName("HandOnConstraints")
@file:Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.density

import androidx.compose.ui.unit.Constraints

typealias UnsignedValue = Constraints

/** The packed value of the constraints. */
val Constraints.value: Long get() = this.value

/** Constraints(packed).maxWidth */
fun Constraints.Companion.maxWidth(packed: Long): Int = Constraints(packed).maxWidth

/** Constraints(packed).maxHeight */
fun Constraints.Companion.maxHeight(packed: Long): Int = Constraints(packed).maxHeight

object UnsignedMath {
    /** Constraints(maxWidth, maxHeight) packed, with the factory's default mask (as O0.b_2.b). */
    @JvmStatic fun create(maxWidth: Int, maxHeight: Int, mask: Int): Long = O0.b_2.b(maxWidth, maxHeight, mask)
}
