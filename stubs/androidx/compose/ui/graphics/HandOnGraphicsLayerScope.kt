// Hand-on layer for androidx.compose.ui.graphics: the layer scope's setters and the transform origin under their shrunk names.
@file:JvmName("HandOnGraphicsLayerScope")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.graphics

/** TransformOrigin. */
typealias Y_2 = TransformOrigin

/** TransformOrigin's packed bits. */
val TransformOrigin.a: Long get() = packedValue

// The layer scope's setters as a graphicsLayer block sets them (scaleX, scaleY, alpha, transformOrigin), in that order
// in Material 3's dropdown menu block.

/** scaleX = value. */
fun GraphicsLayerScope.m(value: Float) { scaleX = value }
/** scaleY = value. */
fun GraphicsLayerScope.q(value: Float) { scaleY = value }
/** alpha = value. */
fun GraphicsLayerScope.b(value: Float) { alpha = value }
/** transformOrigin = origin (packed bits). */
fun GraphicsLayerScope.z(origin: Long) { transformOrigin = TransformOrigin(origin) }
