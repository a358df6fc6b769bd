/*
 * A TextPaint that takes Compose-style text attributes (color or brush, draw style, shadow,
 * decoration and blend mode) and applies them to the platform paint. Each setter keeps its last
 * input in a private field and returns early when it receives the same value again. Color and
 * shader exclude each other: a new color clears the stored brush, size and shader, and a shader
 * brush clears the stored color.
 */
package app.text

import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.protobuf.L0_2
import decoration.TextStyleProvider
import drawstyle.DrawStyle
import drawstyle.Fill
import drawstyle.Stroke
import geometry.PackedSize
import paint.PaintHelper
import support.ComposeRenderer
import androidx.datastore.preferences.protobuf.J
import geometry.createShader
import paint.paint
import paint.setBlendMode
import paint.setShader
import paint.setStrokeCap
import paint.setStrokeJoin
import paint.setStrokeWidth
import paint.setStyle

internal class StyledTextPaint(flags: Int) : TextPaint(flags) {
    /**
     * Starts at 0, so a call to setBlendMode(0) on a fresh paint is skipped.
     */
    private var blendMode: Int = 0

    private var color: Color? = null

    private var shadow: Shadow? = null

    private var textDecoration: TextStyleProvider? = null

    private var drawStyle: DrawStyle? = null

    private var brush: Brush? = null

    /**
     * Caches the shader made for the current brush and size, so it is rebuilt only when either of
     * them changes.
     */
    private var shaderState: State<Shader?>? = null

    private var size: PackedSize? = null

    private var paintHelper: PaintHelper? = null

    fun getPaintHelper(): PaintHelper {
        // Created on first use and kept afterwards, so every call works on the same helper
        // wrapping this paint.
        return paintHelper
            ?: PaintHelper(this).also {
                paintHelper = it
            }
    }

    fun setBlendMode(blendMode: Int) {
        if (blendMode == this.blendMode) {
            return
        }
        getPaintHelper().setBlendMode(blendMode)
        this.blendMode = blendMode
    }

    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            this.size = null
            setShader(null)
        } else if (brush is SolidColor) {
            // A solid brush goes through setColorValue, which clears any shader only when the
            // resulting color differs from the last color applied.
            setColorValue(L0_2.J(alpha, brush.value))
        } else if (brush is ShaderBrush) {
            val brushChanged = this.brush != brush
            // This is true when no size is stored yet, so the first shader brush with a specified
            // size always builds a shader.
            val sizeChanged = this.size?.packedValue != size
            // 9205357640488583168L is the packed value of an unspecified size
            if ((brushChanged || sizeChanged) && size != 9205357640488583168L) {
                this.brush = brush
                this.size = PackedSize(size)
                shaderState = derivedStateOf { brush.createShader(size) }
            }
            // The shader is applied on every call, including when the brush and size are
            // unchanged.
            getPaintHelper().setShader(shaderState?.value)
            // Forgetting the color makes a later setColorValue with the same color take effect
            // again instead of being skipped.
            this.color = null
            ComposeRenderer.setAlpha(this, alpha)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun setColorValue(color: Color) {
        // Color.Unspecified is ignored and leaves both the color and any shader in place.
        if (this.color != color && color != Color.Unspecified) {
            this.color = color
            setColor(color.toArgb())
            shaderState = null
            this.brush = null
            this.size = null
            setShader(null)
        }
    }

    fun setDrawStyle(style: DrawStyle?) {
        if (style == null || drawStyle == style) return
        drawStyle = style
        // Fill sets the platform style directly. A Stroke sets width, miter, join and cap from its
        // fields and clears any path effect.
        if (style == Fill) {
            setStyle(android.graphics.Paint.Style.FILL)
        } else if (style is Stroke) {
            getPaintHelper().setStyle(1)
            getPaintHelper().setStrokeWidth(style.width)
            getPaintHelper().paint.setStrokeMiter(style.miter)
            getPaintHelper().setStrokeJoin(style.join)
            getPaintHelper().setStrokeCap(style.cap)
            getPaintHelper().paint.setPathEffect(null)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null || this.shadow == shadow) return
        this.shadow = shadow
        if (shadow == Shadow.None) {
            clearShadowLayer()
        } else {
            // A radius of 0 makes the platform remove the shadow layer, so the smallest positive
            // float is used instead to keep a sharp shadow.
            setShadowLayer(
                if (shadow.blurRadius == 0f) Float.MIN_VALUE else shadow.blurRadius,
                shadow.offset.x,
                shadow.offset.y,
                shadow.color.toArgb()
            )
        }
    }

    fun setTextDecoration(decoration: TextStyleProvider?) {
        if (decoration == null || textDecoration == decoration) return
        textDecoration = decoration
        val decorationValue = decoration.mask
        // Bit test on the mask: mask 3 turns on both underline and strike-through, while mask 2
        // gives (2 or 1) = 3 ≠ 2, so underline is off and strike-through is on.
        isUnderlineText = (decorationValue or 1) == decorationValue
        isStrikeThruText = (decorationValue or 2) == decorationValue
    }
}
