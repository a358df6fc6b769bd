// Hand-on layer for androidx.compose.ui.graphics, part 2: shapes, brushes, paths and the merged holder y_2.
@file:JvmName("HandOnGraphics2Kt")
@file:Suppress("ClassName", "FunctionName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

typealias Q_2 = Shape
/** RectangleShape's own (anonymous) class, seen as a Shape. */
typealias M_2 = Shape
typealias V_2 = SolidColor
typealias z_2 = GraphicsLayerScope

/** SolidColor(color) from a packed colour. */
fun V_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** LinearGradient(colors, stops, start, end) with offsets as packed bits; stops may be null. */
fun D_2(colors: List<Color>, stops: List<Float>?, start: Long, end: Long): Brush =
    if (stops == null) Brush.linearGradient(colors, Offset(start), Offset(end))
    else Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = Offset(start), end = Offset(end))

/** Path() factory. */
object k_2 {
    @JvmStatic fun a(): Path = Path()
}

/** Merged holder of graphics' top-level members, as far as the app uses them. */
object y_2 {
    /** RectangleShape */
    @JvmField val a: Shape = RectangleShape

    /** Color(argb: Long) as its packed value. */
    @JvmStatic fun e(argb: Long): Long = Color(argb).value.toLong()

    /** PathMeasure() */
    @JvmStatic fun i(): PathMeasure = PathMeasure()

    /** toComposeRect(RectF), the only served RectF -> Rect conversion. */
    @JvmStatic fun J(rect: android.graphics.RectF): androidx.compose.ui.geometry.Rect = rect.toComposeRect()

    /** Modifier.graphicsLayer(block) */
    @JvmStatic fun t(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = modifier.graphicsLayer(block)

    /** TransformOrigin(pivotFractionX, pivotFractionY) as packed bits. */
    @JvmStatic fun j(pivotFractionX: Float, pivotFractionY: Float): Long =
        TransformOrigin(pivotFractionX, pivotFractionY).packedValue
}
