// Hand-on layer: PackedSize (Compose's Size) read from its packed bits.
@file:JvmName("HandOnGeometrySizeAndOffsetsKt")
@file:Suppress("unused")

package geometry

import androidx.compose.ui.geometry.Size

/** Size(packed).width */
fun Size.Companion.width(packed: Long): Float = Size(packed).width

/** Size(packed).height */
fun Size.Companion.height(packed: Long): Float = Size(packed).height

/** IntOffset arithmetic on packed offsets (x in the upper 32 bits, y in the lower). */
object IntOffsets {
    /** IntOffset(a) + IntOffset(b) */
    @JvmStatic fun plus(a: Long, b: Long): Long {
        val x = (a shr 32).toInt() + (b shr 32).toInt()
        val y = a.toInt() + b.toInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}
