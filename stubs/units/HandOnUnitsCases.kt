@file:JvmName("HandOnUnitsCases")

package units

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// Hand-on layer: Compose's packed unit types as the shrinker left them (IntOffset, IntSize).

/** IntOffset from its packed form (x in the high 32 bits, y in the low 32). */
fun IntPositionValue(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())

typealias IntSizeValue = IntSize

/** The packed form of an IntSize (width in the high 32 bits, height in the low 32). */
val IntSize.packed: Long
    get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

/** IntSize equality on packed forms. */
fun IntSize.Companion.equalsPacked(a: Long, b: Long): Boolean = a == b
