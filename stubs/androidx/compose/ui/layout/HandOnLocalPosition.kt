// Hand-on layer: LayoutCoordinates.localPositionOf(source, offset) under its shrunk name i, offsets packed (x high, y low).
@file:JvmName("HandOnLocalPosition")
@file:Suppress("unused")

package androidx.compose.ui.layout

import androidx.compose.ui.geometry.Offset

/** LayoutCoordinates.localPositionOf(source, relativeToSource) */
fun LayoutCoordinates.i(source: LayoutCoordinates, relativeToSource: Long): Long {
    val p = localPositionOf(source, Offset(Float.fromBits((relativeToSource shr 32).toInt()), Float.fromBits(relativeToSource.toInt())))
    return (p.x.toRawBits().toLong() shl 32) or (p.y.toRawBits().toLong() and 0xffffffffL)
}
