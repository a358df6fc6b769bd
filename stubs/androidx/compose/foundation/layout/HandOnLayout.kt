// Hand-on layer for androidx.compose.foundation.layout: the obfuscated names decompiled code calls, each handing
// on to the real public API (foundation-layout 1.9). R8 merged several *Kt files into one holder and named
// their members in sorted order of the original JVM names; Dp parameters arrive as plain floats (or ints).
@file:JvmName("HandOnLayoutKt")
@file:Suppress("ClassName", "FunctionName", "unused")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private fun Number.dp(): Dp = toFloat().dp
private fun Number.dpOr(mask: Int, bit: Int): Dp = if (mask and bit != 0) Dp.Unspecified else toFloat().dp

typealias c_2 = Arrangement.Horizontal
typealias e_2 = Arrangement.Vertical
typealias h_2 = Arrangement.HorizontalOrVertical
typealias c0 = MeasurePolicy          // RowMeasurePolicy (internal) as rowMeasurePolicy returns it
typealias z_2 = MeasurePolicy         // ColumnMeasurePolicy (internal)
typealias d0 = RowScope
typealias V_2 = PaddingValues
typealias W_2 = PaddingValues         // PaddingValuesImpl

/** PaddingValues(start, top, end, bottom) (the implementation class's constructor). */
fun W_2(start: Number, top: Number, end: Number, bottom: Number): PaddingValues =
    PaddingValues(start.dp(), top.dp(), end.dp(), bottom.dp())

/** SizeKt. */
object f0_2 {
    /** defaultMinSize(minWidth, minHeight) */
    @JvmStatic fun a(m: Modifier, minWidth: Number, minHeight: Number): Modifier = m.defaultMinSize(minWidth.dp(), minHeight.dp())
    /** defaultMinSize$default */
    @JvmStatic fun b(m: Modifier, minWidth: Number, minHeight: Number, mask: Int): Modifier =
        m.defaultMinSize(minWidth.dpOr(mask, 1), minHeight.dpOr(mask, 2))
    @JvmStatic fun c(m: Modifier, fraction: Float): Modifier = m.fillMaxHeight(fraction)
    @JvmStatic fun d(m: Modifier, fraction: Float): Modifier = m.fillMaxSize(fraction)
    @JvmStatic fun e(m: Modifier): Modifier = m.fillMaxSize()
    @JvmStatic fun f(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)
    @JvmStatic fun g(m: Modifier): Modifier = m.fillMaxWidth()
    @JvmStatic fun h(m: Modifier, height: Number): Modifier = m.height(height.dp())
    @JvmStatic fun i(m: Modifier, min: Number, max: Number): Modifier = m.heightIn(min.dp(), max.dp())
    /** heightIn$default */
    @JvmStatic fun j(m: Modifier, min: Number, max: Number, mask: Int): Modifier = m.heightIn(min.dpOr(mask, 1), max.dpOr(mask, 2))
    @JvmStatic fun k(m: Modifier, height: Number): Modifier = m.requiredHeight(height.dp())
    @JvmStatic fun o(m: Modifier, width: Number): Modifier = m.requiredWidth(width.dp())
    @JvmStatic fun p(m: Modifier, size: Number): Modifier = m.size(size.dp())
    @JvmStatic fun q(m: Modifier, width: Number, height: Number): Modifier = m.size(width.dp(), height.dp())
    @JvmStatic fun t(m: Modifier, width: Number): Modifier = m.width(width.dp())
    @JvmStatic fun u(m: Modifier, min: Number, max: Number): Modifier = m.widthIn(min.dp(), max.dp())
    /** widthIn$default */
    @JvmStatic fun v(m: Modifier, min: Number, max: Number, mask: Int): Modifier = m.widthIn(min.dpOr(mask, 1), max.dpOr(mask, 2))
    /** wrapContentHeight$default(align, unbounded) */
    @JvmStatic fun w(m: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        m.wrapContentHeight(if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align, mask and 2 == 0)
    /** wrapContentWidth$default, the alignment left at its default */
    @JvmStatic fun y(m: Modifier, mask: Int): Modifier = m.wrapContentWidth()
}

/** AspectRatioKt, OffsetKt, PaddingKt and SpacerKt. */
object d_2 {
    /** PaddingValues$default(start, top, end, bottom) */
    @JvmStatic fun f(start: Number, top: Number, end: Number, bottom: Number, mask: Int): PaddingValues =
        PaddingValues(start.dpOr(mask, 1).zero(), top.dpOr(mask, 2).zero(), end.dpOr(mask, 4).zero(), bottom.dpOr(mask, 8).zero())
    /** Spacer(modifier) */
    @JvmStatic fun g(composer: Composer, m: Modifier) = HandOnLayoutBridge.spacer(m, composer, 0)
    /** aspectRatio(ratio, matchHeightConstraintsFirst) */
    @JvmStatic fun i(m: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier = m.aspectRatio(ratio, matchHeightConstraintsFirst)
    /** offset(x, y) */
    @JvmStatic fun q(m: Modifier, x: Number, y: Number): Modifier = m.offset(x.dp(), y.dp())
    @JvmStatic fun r(m: Modifier, padding: PaddingValues): Modifier = m.padding(padding)
    @JvmStatic fun s(m: Modifier, all: Number): Modifier = m.padding(all.dp())
    @JvmStatic fun t(m: Modifier, horizontal: Number, vertical: Number): Modifier = m.padding(horizontal.dp(), vertical.dp())
    /** padding$default(horizontal, vertical) */
    @JvmStatic fun u(m: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        m.padding(horizontal.dpOr(mask, 1).zero(), vertical.dpOr(mask, 2).zero())
    @JvmStatic fun v(m: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        m.padding(start.dp(), top.dp(), end.dp(), bottom.dp())
    /** padding$default(start, top, end, bottom) */
    @JvmStatic fun w(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        m.padding(start.dpOr(mask, 1).zero(), top.dpOr(mask, 2).zero(), end.dpOr(mask, 4).zero(), bottom.dpOr(mask, 8).zero())
}

// padding's defaults are 0.dp
private fun Dp.zero(): Dp = if (this == Dp.Unspecified) 0.dp else this

/** AspectRatioKt (a second holder). R8 merged ColumnScope into it too: the few type uses import ColumnScope. */
object A_2 {
    @JvmStatic fun a(m: Modifier, ratio: Float): Modifier = m.aspectRatio(ratio)
}

/** RowScope.weight$default(scope, modifier, weight) with fill = true; R8 merged it into RowScope's name (d0),
 *  which the type uses keep: the two files calling it import this holder as d0. */
object HandOnRowScopeStatics {
    @JvmStatic fun a(scope: RowScope, m: Modifier, weight: Float): Modifier = with(scope) { m.weight(weight) }
}

/** Arrangement: its properties in declaration order, spacedBy as g/h. */
object j_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround
    @JvmStatic fun g(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp())
    @JvmStatic fun h(space: Number, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space.dp(), alignment)
}

/** ColumnKt: columnMeasurePolicy. */
object x_2 {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        HandOnLayoutBridge.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** RowKt: rowMeasurePolicy. */
object a0_2 {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        HandOnLayoutBridge.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** BoxKt. */
object o_2 {
    /** Box(modifier) without content */
    @JvmStatic fun a(m: Modifier, composer: Composer, changed: Int) = HandOnLayoutBridge.box(m, composer, changed)
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        HandOnLayoutBridge.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** BoxScopeInstance */
object t {
    @JvmField val a: BoxScope = HandOnLayoutBridge.boxScope()
}

/** RowScopeInstance */
object e0 {
    @JvmField val a: RowScope = HandOnLayoutBridge.rowScope()
}

/** BoxScope.align */
fun BoxScope.a(m: Modifier, alignment: Alignment): Modifier = with(this) { m.align(alignment) }
