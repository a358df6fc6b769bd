// Hand-on layer: ui-unit's IntSize, IntOffset, Constraints and IntRect under the names the dispatcher's alignment, sheet-anchor and menu-origin lambdas give them.
@file:JvmName("HandOnUnitsIntTypes")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "unused")

package units

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize

/** IntSize (wrapContent's align lambda receives the content size). */
typealias SizeL = IntSize

/** IntSize.packedValue: width in the high 32 bits, height in the low 32. */
val IntSize.packedValue: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

/** IntOffset from its packed form (x in the high 32 bits, y in the low 32), as the align lambda returns it. */
fun SizeResult(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())

/** Constraints (the sheet's draggable-anchors lambda receives them). */
typealias SheetAnchor = Constraints

/** Constraints.value, the packed form. */
val Constraints.value: Long get() = this.value

/** Constraints.maxHeight of packed constraints. */
fun Constraints.Companion.height(packed: Long): Int = Constraints(packed).maxHeight

/** IntRect (the menu's anchor and menu bounds); width() and height() are its width and height. */
typealias Rect2 = IntRect

fun IntRect.width(): Int = width
fun IntRect.height(): Int = height
