@file:JvmName("HandOnGraphicsLayerAndBitmap")
@file:Suppress("unused", "ClassName")

package androidx.compose.ui.graphics

import android.graphics.Bitmap
import androidx.compose.ui.Modifier

/** AndroidImageBitmap's constructor (the class is internal): a Bitmap as an ImageBitmap. */
fun f(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()

/**
 * graphicsLayer, in the shrunk form that keeps scaleX, scaleY, alpha, translationX, translationY,
 * shadowElevation and shape; a set bit of [mask] (bit 0 scaleX .. bit 5 shadowElevation, bit 11
 * shape, the real default mask's numbering) takes that parameter's default instead.
 */
fun y_2.v(
    modifier: Modifier,
    scaleX: Float,
    scaleY: Float,
    alpha: Float,
    translationX: Float,
    translationY: Float,
    shadowElevation: Float,
    shape: Shape?,
    mask: Int,
): Modifier = modifier.graphicsLayer(
    scaleX = if (mask and 1 != 0) 1f else scaleX,
    scaleY = if (mask and 2 != 0) 1f else scaleY,
    alpha = if (mask and 4 != 0) 1f else alpha,
    translationX = if (mask and 8 != 0) 0f else translationX,
    translationY = if (mask and 16 != 0) 0f else translationY,
    shadowElevation = if (mask and 32 != 0) 0f else shadowElevation,
    shape = if (mask and 2048 != 0 || shape == null) RectangleShape else shape,
)
