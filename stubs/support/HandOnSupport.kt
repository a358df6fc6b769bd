// Hand-on layer: support.ComposeRenderer.setAlpha is ui-text's TextPaint.setAlpha (the alpha
// applied to a text paint, AndroidTextPaint_androidKt).
@file:JvmName("HandOnSupportKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package support

import android.text.TextPaint
import androidx.compose.ui.text.platform.setAlpha

object ComposeRenderer {
    @JvmStatic
    fun setAlpha(paint: TextPaint, alpha: Float) = paint.setAlpha(alpha)
}
