// Hand-on layer for androidx.compose.ui.graphics (ui-graphics 1.9): Path (moveTo, lineTo, close: O0), PathMeasure, Rect, Painter, DrawContext
// and colour-filter members under their shrunk names, as the logged-exercise chart (LoggedExerciseQuery) draws
// with them. PathMeasure.a is the platform measure an AndroidPathMeasure wraps (a private field R8 made
// reachable; read here through reflection, the same object, so later setPath calls show in it).
@file:JvmName("HandOnChartGraphicsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.y_2

/** Path.cubicTo(x1, y1, x2, y2, x3, y3) */
fun Path.f(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = cubicTo(x1, y1, x2, y2, x3, y3)

/** Path.getBounds() */
fun Path.g(): Rect = getBounds()

private val platformMeasureField by lazy {
    AndroidPathMeasure::class.java.getDeclaredField("internalPathMeasure").apply { isAccessible = true }
}

/** The android.graphics.PathMeasure behind an AndroidPathMeasure. */
val PathMeasure.a: android.graphics.PathMeasure
    get() = platformMeasureField.get(this) as android.graphics.PathMeasure

/** PathMeasure.setPath(path, forceClosed = false) */
fun PathMeasure.c(path: Path) = setPath(path, false)

/** PathMeasure.getSegment(start, stop, destination, startWithMoveTo = true) */
fun PathMeasure.b(startDistance: Float, stopDistance: Float, destination: Path): Boolean =
    getSegment(startDistance, stopDistance, destination, true)

/** Rect.left */
val Rect.a: Float get() = left

/** Rect.right */
val Rect.c: Float get() = right

/**
 * DrawContext.transform, as the shrunk build holds it: the DrawTransform went into the holder R8 merged as
 * androidx.compose.ui.node.y_2 (whose field b carries the value), from which the caller casts it back and calls
 * its translate as A (HandOnDrawTransform). The merged kind is not known from the code; 0 here (the activity
 * holder is 16).
 */
val DrawContext.a: Any get() = y_2(transform, 0)

/** Painter's DrawScope.draw(size, alpha, colorFilter), the size as packed bits. */
fun Painter.g(scope: DrawScope, size: Long, alpha: Float, colorFilter: ColorFilter?) =
    scope.draw(Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())), alpha, colorFilter)

/** BlendModeColorFilter(color, blendMode), the colour as its packed value and the blend mode as its int. */
fun l_2(color: Long, blendMode: Int): ColorFilter = BlendModeColorFilter(Color(color.toULong()), BlendMode(blendMode))
