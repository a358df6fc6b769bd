// Hand-on layer: Placeable.PlacementScope (l0_2) and Placeable (m0_2) under their shrunk
// member names, as app/ui/layout/LayoutBlock's placement blocks call them. The names follow the library class's
// members in name order (d, g: parentLayoutDirection, parentWidth; i, m: place, placeRelative; the static
// default-argument forms k, q: place, placeRelative at zIndex 0), the order the pager's placement (l0_2.A/v,
// placeWithLayer/placeRelativeWithLayer) also shows. Its id 4 is placeRelative(placeable, 0, 0) as R8 inlined it:
// b marks the placeable as placed by the scope, and n0 (placeAt, protected) places it at a real position, which
// hands on to the scope's place() at the matching apparent position (place adds the apparent-to-real offset back).
@file:JvmName("HandOnPlacementKt")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.layout

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import java.util.WeakHashMap

/** place(placeable, x, y, zIndex) */
fun Placeable.PlacementScope.i(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

/** placeRelative(placeable, x, y, zIndex) */
fun Placeable.PlacementScope.m(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.placeRelative(x, y, zIndex)

/** parentLayoutDirection (protected: read from the layout package, see HandOnPlacementJava). */
fun Placeable.PlacementScope.d(): LayoutDirection = HandOnPlacementJava.parentLayoutDirection(this)

/** parentWidth (protected, as d). */
fun Placeable.PlacementScope.g(): Int = HandOnPlacementJava.parentWidth(this)

/** roundToPx(dp) with the dp as the raw float bits the decompiler left untyped (0 is 0.dp). */
fun Density.l0(dpBits: Int): Int = with(this) { Dp(Float.fromBits(dpBits)).roundToPx() }

/** The static forms of PlacementScope's members (the typealias l0_2 can't carry statics). */
object PlacementStatics {
    /** place(placeable, x, y) at zIndex 0. */
    @JvmStatic fun k(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.place(x, y) }

    /** placeRelative(placeable, x, y) at zIndex 0. */
    @JvmStatic fun q(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.placeRelative(x, y) }

    /** The scope's frame-of-reference mark on the placeable before placeAt: here, the scope n0 places it with. */
    @JvmStatic fun b(scope: Placeable.PlacementScope, placeable: Placeable) {
        placingScopes[placeable] = scope
    }
}

private val placingScopes = WeakHashMap<Placeable, Placeable.PlacementScope>()

/** apparentToRealOffset (protected), packed: half the difference between the constrained and the measured size. */
val Placeable.e: Long
    get() = packIntOffset((width - measuredWidth) / 2, (height - measuredHeight) / 2)

/** placeAt(position, zIndex, layerBlock) at a real (packed) position, in the scope b named for this placeable. */
fun Placeable.n0(position: Long, zIndex: Float, layerBlock: ((GraphicsLayerScope) -> Unit)?) {
    val scope = checkNotNull(placingScopes.remove(this)) { "placeAt outside a placement scope" }
    val x = (position shr 32).toInt() - (e shr 32).toInt()
    val y = position.toInt() - e.toInt()
    with(scope) {
        if (layerBlock == null) place(IntOffset(x, y), zIndex) else placeWithLayer(IntOffset(x, y), zIndex, layerBlock)
    }
}

private fun packIntOffset(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
