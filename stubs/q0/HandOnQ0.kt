// Hand-on layer for the repackaged draw-scope classes under q0 (androidx.compose.ui.graphics.drawscope, shrunk
// and renamed). The static members are DrawScope's default-argument forms: `mask` is the default mask of the
// real function (a set bit means "use the default"), colours and offsets are packed longs.
@file:JvmName("HandOnQ0Kt")
@file:Suppress("ClassName", "FunctionName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

typealias e_2 = DrawScope
typealias i_2 = Stroke
typealias f = DrawStyle

/** DrawScope.size as packed bits. */
fun DrawScope.e(): Long = size.packedValue

/** Stroke(width, miter, cap, join) with its default mask (bit 0 width, 1 miter, 2 cap, 3 join, 4 pathEffect). */
fun i_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
    if (mask and 1 != 0) Stroke.HairlineWidth else width,
    if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    if (mask and 4 != 0) Stroke.DefaultCap else StrokeCap(cap),
    if (mask and 8 != 0) Stroke.DefaultJoin else StrokeJoin(join),
)

/** drawCircle(color, radius, center, alpha, style): bits 0 color, 1 radius, 2 center, 3 alpha, 4 style. */
fun DrawScope.Companion.Z(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(
        Color(color.toULong()),
        if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
        if (mask and 4 != 0) scope.center else Offset(center),
        style = if (mask and 16 != 0 || style == null) Fill else style,
    )

/** drawPath(path, brush, alpha, style): bits 2 alpha, 3 style. */
fun DrawScope.Companion.U(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, brush, if (mask and 4 != 0) 1f else alpha,
        if (mask and 8 != 0 || style == null) Fill else style)

/** drawPath(path, color, alpha, style) in the same shape as the brush form. */
fun DrawScope.Companion.U(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, Color(color.toULong()), if (mask and 4 != 0) 1f else alpha,
        if (mask and 8 != 0 || style == null) Fill else style)

/** drawPath(path, color, style): bits 2 alpha, 3 style. */
fun DrawScope.Companion.P(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, Color(color.toULong()), style = if (mask and 8 != 0 || style == null) Fill else style)

/** drawRect(brush, topLeft, size, alpha, style): bits 1 topLeft, 2 size, 3 alpha, 4 style. */
fun DrawScope.Companion.o0(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?,
                           mask: Int) {
    val origin = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
    scope.drawRect(
        brush, origin,
        if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(size),
        if (mask and 8 != 0) 1f else alpha,
        if (mask and 16 != 0 || style == null) Fill else style,
    )
}
