package diet.dietai.homepage.main.tabs

import O0.a
import O0.b
import O0.c
import O0.e
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q
import q0.e
import q0.Z
import q0.U
import q0.P
import q0.o0

/**
 * Canvas draw callback that fills a triangular arrow pointing right or left.
 *
 * @param direction The direction of the arrow.
 * @param size The width and height of the arrow.
 * @param color The color of the arrow.
 */
class ArrowCanvasDraw(
    val direction: PageSide,
    val size: Float,
    val color: Long
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val canvas = p1 as q0.e_2
        val path = androidx.compose.ui.graphics.k_2.a()
        val size = this.size
        // Ordinal 0 points right and 1 points left. Any further PageSide entry reaches the throw.
        when (direction.ordinal) {
            0 -> {
                // Right-pointing triangle
                path.i(0.0f, 0.0f)
                // The tip sits at half of c0(size), so the arrow is as tall as it is wide. With
                // c0(size) = 40, the points are (0,0), (40,20) and (0,40).
                path.h(canvas.c0(size), canvas.c0(size) / 2)
                path.h(0.0f, canvas.c0(size))
            }
            1 -> {
                // Left-pointing triangle
                path.i(canvas.c0(size), 0.0f)
                path.h(0.0f, canvas.c0(size) / 2)
                path.h(canvas.c0(size), canvas.c0(size))
            }
            else -> throw NoWhenBranchMatchedException()
        }
        path.e() // Close the path to form a triangle

        // Draw the filled triangle path
        q0.e_2.P(canvas, path, color, null, 60)
        return Unit
    }
}
