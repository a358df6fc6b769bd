package placement

import androidx.compose.ui.layout.Placeable

/**
 * The placement block of a layout that is as large as its one child ([placeable]): the child goes at the
 * origin. [kind] is the holder's case; the app constructs only kind 0.
 */
class PlacementLambda(@JvmField val placeable: Placeable, @JvmField val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
