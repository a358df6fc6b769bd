// Hand-on layer for coil.compose (obfuscated names -> coil-compose 2.7's and Compose's public API):
// a loaded image's painter (AsyncImagePainter.State.Success.a) and a painter's intrinsic size as packed bits.
@file:JvmName("HandOnCoilPainterKt")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil.compose

import androidx.compose.ui.graphics.painter.Painter

/** State.Success's painter (its first field). */
val AsyncImagePainter.State.Success.a: Painter get() = painter

/** Painter.intrinsicSize as its packed Size bits (width in the upper 32 bits, height in the lower). */
fun Painter.h(): Long = intrinsicSize.packedValue
