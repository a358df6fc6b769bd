// Hand-on layer for androidx.compose.ui.layout: shrunk member names TextButtonContent's
// layout block uses. ContentScale.computeScaleFactor on packed sizes, Placeable's measured width and height.
@file:JvmName("HandOnContentScaleKt")
@file:Suppress("unused")

package androidx.compose.ui.layout

import androidx.compose.ui.geometry.Size

/** ContentScale.computeScaleFactor(srcSize, dstSize) on packed Sizes; the ScaleFactor comes back packed
 *  (scaleX's float bits in the upper 32 bits, scaleY's in the lower). */
fun ContentScale.a(srcSize: Long, dstSize: Long): Long {
    val factor = computeScaleFactor(Size(srcSize), Size(dstSize))
    return (factor.scaleX.toRawBits().toLong() shl 32) or (factor.scaleY.toRawBits().toLong() and 0xffffffffL)
}

/** Placeable.width */
val Placeable.a: Int get() = width

/** Placeable.height */
val Placeable.b: Int get() = height
