// Hand-on layer for androidx.compose.ui.layout: measure/place types and layout helpers under obfuscated names.
@file:JvmName("HandOnUiLayoutKt")
@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

typealias Z_2 = MeasurePolicy
typealias Y_2 = Measurable
typealias m0_2 = Placeable
typealias z_2 = LayoutCoordinates
typealias J0_2 = SubcomposeMeasureScope
typealias a0_2 = MeasureResult
typealias I_2 = LayoutModifier
typealias m_2 = ContentScale

/** Measurable.measure(constraints) on the packed Constraints bits. */
fun Measurable.E(constraints: Long): Placeable = measure(Constraints(constraints))

/** LayoutCoordinates.size as packed IntSize bits (width in the upper 32, height in the lower). */
fun LayoutCoordinates.x(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

/** SubcomposeMeasureScope.subcompose(slotId, content) */
fun SubcomposeMeasureScope.t(slotId: Any?, content: Function2<*, *, *>): List<Measurable> =
    subcompose(slotId, content.handOnCast<@Composable () -> Unit>())

/** ContentScale.Companion, in declaration order. */
object l_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
    @JvmField val c: ContentScale = ContentScale.FillHeight
    @JvmField val d: ContentScale = ContentScale.FillWidth
    @JvmField val e: ContentScale = ContentScale.Inside
    @JvmField val f: ContentScale = ContentScale.None
    @JvmField val g: ContentScale = ContentScale.FillBounds
}

/** AlignmentLineKt: FirstBaseline, LastBaseline */
object d_2 {
    @JvmField val a: HorizontalAlignmentLine = FirstBaseline
    @JvmField val b: HorizontalAlignmentLine = LastBaseline
}

/** Layout helpers R8 merged into one holder. */
object A_2 {
    /** SubcomposeLayout(modifier, measurePolicy), with the caller's composer. */
    @JvmStatic fun b(modifier: Modifier, measurePolicy: Function2<*, *, *>, composer: Composer, changed: Int, default: Int) =
        HandOnUiLayoutJava.subcomposeLayout(modifier,
            measurePolicy as Function2<SubcomposeMeasureScope, Constraints, MeasureResult>, composer, changed, default)

    /** Modifier.onGloballyPositioned(onGloballyPositioned) */
    @JvmStatic fun o(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned as (LayoutCoordinates) -> Unit)

    /** Measurable.layoutId */
    @JvmStatic fun j(measurable: Measurable): Any? = measurable.layoutId
}

/** Unchecked cast through a type parameter: a plain checkcast, no function-arity check (a composable lambda
 *  object is a Function2 of (Composer, Int), which a cast to a composable function type would reject). */
private fun <T> Any.handOnCast(): T = this as T

typealias l0_2 = Placeable.PlacementScope

/** MeasureScope's static helpers as R8 left them (the files that name b0_2 call it only this way or also as
 *  MeasureScope's type; one name can't be both, the static holder serves more files): `p0` is
 *  layout(width, height) { placementBlock }. */
object b0_2 {
    @JvmStatic fun p0(scope: MeasureScope, width: Int, height: Int, placementBlock: Function1<*, *>): MeasureResult =
        scope.layout(width, height, emptyMap(), placementBlock as Placeable.PlacementScope.() -> Unit)
}
