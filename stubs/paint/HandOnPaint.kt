// Hand-on layer: paint.PaintHelper is Compose's AndroidPaint (the graphics Paint over a
// framework paint); its setters under the names the shrunk code calls (a blend mode and painting style by their int
// values), and paint = asFrameworkPaint().
@file:JvmName("HandOnPaintKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paint

import android.graphics.Shader
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

typealias PaintHelper = AndroidPaint

val AndroidPaint.paint: android.graphics.Paint get() = asFrameworkPaint()

fun AndroidPaint.setBlendMode(mode: Int) { blendMode = BlendMode(mode) }

/** 0 Fill, 1 Stroke */
fun AndroidPaint.setStyle(style: Int) { this.style = PaintingStyle(style) }

fun AndroidPaint.setStrokeWidth(width: Float) { strokeWidth = width }

fun AndroidPaint.setStrokeJoin(join: StrokeJoin) { strokeJoin = join }

fun AndroidPaint.setStrokeCap(cap: StrokeCap) { strokeCap = cap }

fun AndroidPaint.setShader(shader: Shader?) { this.shader = shader }
