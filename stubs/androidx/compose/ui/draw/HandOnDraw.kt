// Hand-on layer for androidx.compose.ui.draw (obfuscated holder i_2 -> the real draw modifiers).
@file:JvmName("HandOnDrawKt")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object i_2 {
    /** Modifier.clip(shape) */
    @JvmStatic fun c(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Modifier.scale(scaleX, scaleY) */
    @JvmStatic fun i(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier = modifier.scale(scaleX, scaleY)

    /** Modifier.alpha(alpha) */
    @JvmStatic fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
