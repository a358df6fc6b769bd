// Hand-on layer: PlacementScope's placeWithLayer and placeRelativeWithLayer at a packed offset, as l0_2.A and l0_2.v (the pager's placement order), beside PlacementStatics' other static forms.
@file:JvmName("HandOnPlacementScope")
@file:Suppress("unused")

package androidx.compose.ui.layout

import androidx.compose.ui.unit.IntOffset

/** placeWithLayer(placeable, position) at zIndex 0 with the default layer. */
fun PlacementStatics.A(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) =
    with(scope) { placeable.placeWithLayer(IntOffset((position shr 32).toInt(), position.toInt())) }

/** placeRelativeWithLayer(placeable, position) at zIndex 0 with the default layer. */
fun PlacementStatics.v(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) =
    with(scope) { placeable.placeRelativeWithLayer(IntOffset((position shr 32).toInt(), position.toInt())) }

/** roundToPx(dp) with the dp as a float. */
fun androidx.compose.ui.unit.Density.l0(dp: Float): Int = with(this) { androidx.compose.ui.unit.Dp(dp).roundToPx() }
