// Hand-on layer for Java files: an Offset crosses Java boxed; the decompiled code reads its packed value
// (field a: x float bits in the upper 32 bits, y in the lower) and boxes packed values again.
@file:JvmName("HandOnGeometry")
package androidx.compose.ui.geometry

/** The packed value of a boxed Offset. */
fun packedOffset(offset: Any): Long = (offset as Offset).packedValue

/** A packed Offset value, boxed (Offset.box-impl). */
fun boxOffset(bits: Long): Any = Offset(Float.fromBits((bits ushr 32).toInt()), Float.fromBits(bits.toInt()))
