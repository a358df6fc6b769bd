/*
 * Runs a placement callback for one placeable, picked by the id fixed at construction. Most ids
 * place it through the scope or PlacementStatics at zero offset, and one branch mirrors its x
 * position when the layout direction is not left-to-right.
 */
package app.ui.layout

import androidx.compose.ui.layout.l0_2
import androidx.compose.ui.layout.m0_2
import androidx.compose.ui.unit.LayoutDirection
import geometry.IntOffsets
import androidx.compose.ui.layout.PlacementStatics
import androidx.compose.ui.layout.a
import androidx.compose.ui.layout.d
import androidx.compose.ui.layout.e
import androidx.compose.ui.layout.g
import androidx.compose.ui.layout.i
import androidx.compose.ui.layout.l0
import androidx.compose.ui.layout.m
import androidx.compose.ui.layout.n0

// Placement blocks run inside layout { }; id selects which one runs
class LayoutBlock(val placeable: m0_2, val id: Int) : (l0_2) -> Unit {
    override fun invoke(scope: l0_2) {
        // Ids 0, 18, 19, 20 and any unlisted id share the scope.i call, while 1, 16 and 17 share
        // scope.m.
        when (id) {
            0 -> scope.i(placeable, 0, 0, 0f)
            1 -> scope.m(placeable, 0, 0, 0f)
            2, 3, 5, 6, 8, 15 -> PlacementStatics.q(scope, placeable, 0, 0)
            4 -> {
                val direction = scope.d()
                val ltr = LayoutDirection.Ltr
                val placeable = this.placeable
                if (direction != ltr && scope.g() != 0) {
                    // mirror the x position for right-to-left layouts
                    val mirroredX = scope.g() - placeable.a
                    val offsetY = 0L.toInt()
                    PlacementStatics.b(scope, placeable)
                    // Packs x into the high 32 bits and y into the low 32, so mirroredX 70 with y
                    // 0 gives 70 shl 32 before placeable.e is added.
                    placeable.n0(
                        IntOffsets.plus(
                            (offsetY.toLong() and 0xffffffffL) or ((mirroredX - offsetY).toLong() shl 32),
                            placeable.e
                        ),
                        0f,
                        null
                    )
                } else {
                    PlacementStatics.b(scope, placeable)
                    placeable.n0(IntOffsets.plus(0L, placeable.e), 0f, null)
                }
            }
            7, 9, 10, 11, 12, 13, 14 -> PlacementStatics.k(scope, placeable, 0, 0)
            16, 17 -> scope.m(placeable, 0, 0, 0f)
            18, 19, 20 -> scope.i(placeable, 0, 0, 0f)
            21 -> {
                // Unlike every other branch, x here comes from scope.l0(0) rather than a fixed 0.
                val x = scope.l0(0)
                scope.i(placeable, x, 0, 0f)
            }
            else -> scope.i(placeable, 0, 0, 0f)
        }
    }
}
