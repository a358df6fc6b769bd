// Hand-on layer for androidx.compose.ui.graphics.vector (obfuscated names -> the real vector API).
// The PathNode names follow the order of the node kinds in the library's PathNode interpolation, which the app
// holds decompiled (each kind's arity matches): RelativeMoveTo, MoveTo, RelativeLineTo, LineTo, ...
// Node fields: a = isCurve, b = isQuad (PathNode's own), then c, d, ... the node's parameters in order.
@file:JvmName("HandOnVectorKt")
@file:Suppress("ClassName", "FunctionName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.unit.Dp

typealias g = ImageVector
typealias C_2 = PathNode
typealias w_2 = PathNode.RelativeMoveTo
typealias o_2 = PathNode.MoveTo
typealias v_2 = PathNode.RelativeLineTo
typealias n_2 = PathNode.LineTo
typealias u_2 = PathNode.RelativeHorizontalTo
typealias m_2 = PathNode.HorizontalTo
typealias A_2 = PathNode.RelativeVerticalTo
typealias B_2 = PathNode.VerticalTo
typealias t = PathNode.RelativeCurveTo
typealias l_2 = PathNode.CurveTo
typealias y_2 = PathNode.RelativeReflectiveCurveTo
typealias q_2 = PathNode.ReflectiveCurveTo
typealias x_2 = PathNode.RelativeQuadTo
typealias p_2 = PathNode.QuadTo
typealias z_2 = PathNode.RelativeReflectiveQuadTo
typealias r_2 = PathNode.ReflectiveQuadTo
typealias s_2 = PathNode.RelativeArcTo
typealias j_2 = PathNode.ArcTo

/** PathNode.Close (field c of the shrunk PathNode holder). */
object k_2 {
    @JvmField val c: PathNode = PathNode.Close
}

/** The empty path data (VectorKt.EmptyPath). */
object o0_2 {
    @JvmField val a: List<PathNode> = EmptyPath
}

val PathNode.a: Boolean get() = isCurve
val PathNode.b: Boolean get() = isQuad

val PathNode.RelativeMoveTo.c: Float get() = dx
val PathNode.RelativeMoveTo.d: Float get() = dy
val PathNode.MoveTo.c: Float get() = x
val PathNode.MoveTo.d: Float get() = y
val PathNode.RelativeLineTo.c: Float get() = dx
val PathNode.RelativeLineTo.d: Float get() = dy
val PathNode.LineTo.c: Float get() = x
val PathNode.LineTo.d: Float get() = y
val PathNode.RelativeHorizontalTo.c: Float get() = dx
val PathNode.HorizontalTo.c: Float get() = x
val PathNode.RelativeVerticalTo.c: Float get() = dy
val PathNode.VerticalTo.c: Float get() = y
val PathNode.RelativeCurveTo.c: Float get() = dx1
val PathNode.RelativeCurveTo.d: Float get() = dy1
val PathNode.RelativeCurveTo.e: Float get() = dx2
val PathNode.RelativeCurveTo.f: Float get() = dy2
val PathNode.RelativeCurveTo.g: Float get() = dx3
val PathNode.RelativeCurveTo.h: Float get() = dy3
val PathNode.CurveTo.c: Float get() = x1
val PathNode.CurveTo.d: Float get() = y1
val PathNode.CurveTo.e: Float get() = x2
val PathNode.CurveTo.f: Float get() = y2
val PathNode.CurveTo.g: Float get() = x3
val PathNode.CurveTo.h: Float get() = y3
val PathNode.RelativeReflectiveCurveTo.c: Float get() = dx1
val PathNode.RelativeReflectiveCurveTo.d: Float get() = dy1
val PathNode.RelativeReflectiveCurveTo.e: Float get() = dx2
val PathNode.RelativeReflectiveCurveTo.f: Float get() = dy2
val PathNode.ReflectiveCurveTo.c: Float get() = x1
val PathNode.ReflectiveCurveTo.d: Float get() = y1
val PathNode.ReflectiveCurveTo.e: Float get() = x2
val PathNode.ReflectiveCurveTo.f: Float get() = y2
val PathNode.RelativeQuadTo.c: Float get() = dx1
val PathNode.RelativeQuadTo.d: Float get() = dy1
val PathNode.RelativeQuadTo.e: Float get() = dx2
val PathNode.RelativeQuadTo.f: Float get() = dy2
val PathNode.QuadTo.c: Float get() = x1
val PathNode.QuadTo.d: Float get() = y1
val PathNode.QuadTo.e: Float get() = x2
val PathNode.QuadTo.f: Float get() = y2
val PathNode.RelativeReflectiveQuadTo.c: Float get() = dx
val PathNode.RelativeReflectiveQuadTo.d: Float get() = dy
val PathNode.ReflectiveQuadTo.c: Float get() = x
val PathNode.ReflectiveQuadTo.d: Float get() = y
val PathNode.RelativeArcTo.c: Float get() = horizontalEllipseRadius
val PathNode.RelativeArcTo.d: Float get() = verticalEllipseRadius
val PathNode.RelativeArcTo.e: Float get() = theta
val PathNode.RelativeArcTo.f: Boolean get() = isMoreThanHalf
val PathNode.RelativeArcTo.g: Boolean get() = isPositiveArc
val PathNode.RelativeArcTo.h: Float get() = arcStartDx
val PathNode.RelativeArcTo.i: Float get() = arcStartDy
val PathNode.ArcTo.c: Float get() = horizontalEllipseRadius
val PathNode.ArcTo.d: Float get() = verticalEllipseRadius
val PathNode.ArcTo.e: Float get() = theta
val PathNode.ArcTo.f: Boolean get() = isMoreThanHalf
val PathNode.ArcTo.g: Boolean get() = isPositiveArc
val PathNode.ArcTo.h: Float get() = arcStartX
val PathNode.ArcTo.i: Float get() = arcStartY

/**
 * ImageVector.Builder in the shrunk form the material icons use: built through its default-argument
 * constructor (mask bit 5 tintColor, bit 6 tintBlendMode), paths added through `a`, finished with `b()`.
 */
class f(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    /**
     * Only mask bits 32 and 64 are read here, so a set bit for name (1) or autoMirror (128) is
     * ignored and the passed value is used, unlike the library's default-argument constructor,
     * which would fall back to the default name and to false; the two bits it reads give
     * Color.Unspecified and BlendMode.SrcIn, as the library's defaults do.
     */
    private val builder = ImageVector.Builder(
        name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (mask and 64 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        autoMirror,
    )

    /** ImageVector.Builder.build() */
    fun b(): ImageVector = builder.build()

    companion object {
        /** addPath(pathData, pathFillType, fill = fill) with the other path attributes at their defaults. */
        @JvmStatic fun a(builder: f, pathData: List<*>, pathFillType: Int, fill: Brush?): f {
            // A fill type of 1 gives EvenOdd and every other value gives NonZero, and an element
            // that is not a PathNode throws ClassCastException here.
            builder.builder.addPath(pathData.map { it as PathNode },
                if (pathFillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill)
            return builder
        }
    }
}
