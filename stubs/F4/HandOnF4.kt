// Hand-on layer: the shrunk path builder F4.c_2 (material icons' materialPath builder) as
// diet.dietai.feature.steps.content.ComposableContentLambda builds icon paths with it. Each member is the
// PathBuilder call the material icon sources make in that place; `a` is the built node list.
@file:JvmName("HandOnF4")
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package F4

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** The constructor's int is the merged class's kind; the path builder does not use it. */
class c_2(kind: Int) {
    private val builder = PathBuilder()

    /** The nodes added so far, in order. */
    val a: List<PathNode> get() = builder.nodes

    fun q(x: Float, y: Float) { builder.moveTo(x, y) }
    fun o(x: Float, y: Float) { builder.lineTo(x, y) }
    fun p(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun n(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun u(dy: Float) { builder.verticalLineToRelative(dy) }
    fun j(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun r(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }
    fun f() { builder.close() }
}
