// Hand-on layer: IntOffsetMath is the packed-IntOffset arithmetic that geometry.IntOffsets holds.
@file:JvmName("HandOnGeometryIntOffsetMath")
@file:Suppress("unused")

package geometry

object IntOffsetMath {
    /** IntOffset(a) + IntOffset(b), packed (IntOffsets.plus). */
    @JvmStatic fun add(a: Long, b: Long): Long = IntOffsets.plus(a, b)
}
