/*
 * Routes a two-argument callback to one of twenty-nine numbered bodies, or to a fallback for any
 * other selector, with each body casting the captured value and both arguments to the types it
 * expects. The bodies fall into a few groups: rectangle and offset geometry tests, composable
 * content that draws icons and text, building bottom-sheet anchors, merging snapshot change sets,
 * and delegating to screen or chart helpers. The captured value and selector are fixed at
 * construction, so each instance always runs the same body. Most bodies keep no state between
 * calls. The exceptions write to a captured state, a parent node, an atomic reference or the
 * shared icon cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.foundation.gestures.U0_2
import androidx.compose.foundation.gestures.W0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.text.I0_2
import androidx.compose.foundation.text.Y_2
import androidx.compose.foundation.text.selection.F0_2
import androidx.compose.foundation.text.selection.h0_2
import androidx.compose.foundation.text.selection.j0_2
import androidx.compose.foundation.text.selection.m0_2
import androidx.compose.foundation.text.selection.n0_2
import androidx.compose.material3.F_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.a0_2
import androidx.compose.material3.r0_2
import androidx.compose.material3.t0_2
import androidx.compose.runtime.*
import androidx.compose.runtime.B0_2
import androidx.compose.runtime.D0_2
import androidx.compose.runtime.Y0_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.y0_2
import androidx.compose.ui.graphics.vector.o0_2
import androidx.compose.ui.q_2
import androidx.compose.ui.unit.LayoutDirection
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.getOptions
import cafe.adriel.voyager.navigator.tab.b
import cafe.adriel.voyager.navigator.tab.c
import androidx.compose.animation.core.a
import androidx.compose.foundation.text.a
import androidx.compose.foundation.text.e
import androidx.compose.foundation.text.selection.c
import androidx.compose.foundation.text.selection.e
import androidx.compose.foundation.text.selection.w
import androidx.compose.ui.layout.i
import androidx.compose.ui.a
import androidx.compose.foundation.text.j
import chart.ChartLayer
import coroutinefunctions.SuspendFunction2
import diet.dietai.R
import diet.dietai.app.di.AppInfoProvider
import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.logfood.detected.LoggedMealInternal
import diet.dietai.logfood.loggedfoods.LoggedMealListScreen
import diet.dietai.logfood.loggedfoods.LoggedMealListScreenModel
import dimens.Dimens
import geometry.Offset
import icons.IconCache
import kotlinunit.Unit
import lazyinit.LazyInitializer
import layoutref.LayoutHandle
import menu.ContextMenuItems
import nodes.ComposeNode
import painters.PainterResources
import render.ComposeRenderer
import strings.StringResources
import textselection.SelectionCallback
import units.Rect2
import units.SheetAnchor
import units.SizeL
import units.SizeResult
import units.*
import util.ArrayUtils
import util.listOfAll
import util.listOfOne
import java.util.ArrayList
import java.util.LinkedHashMap
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.material3.r
import androidx.compose.material3.s
import D0.a
import D0.b
import D0.c
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h

/**
 * Two-argument callback whose body is chosen by [selector]; [captured] is the value that body
 * works on.
 */
class ComposeLambdaDispatcher(
    @JvmField val captured: Any?,
    @JvmField val selector: Int,
) : SuspendFunction2<Any?, Any?, Any?> {
    /**
     * Takes its arguments in a different order and discards the leading Int, so both constructors
     * yield the same captured value and selector.
     */
    constructor(ignored: Int, selector: Int, captured: Any?) : this(captured, selector)

    /**
     * Every body casts without checking, so a selector paired with the wrong captured value or
     * argument types fails with ClassCastException rather than returning a default.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A selector outside 0 to 28 reaches the fallback, which requires the captured value to be
        // a String header and p1 to be the composer.
        when (selector) {
            // When kind is 7 this reports whether the two converted rectangles overlap. Otherwise
            // it unpacks the outer center from a Long, taking x from the high 32 bits and y from
            // the low 32, and tests it against the inner rectangle with the right and bottom edges
            // excluded. For example, a center of (5,5) inside [0,10)×[0,10) gives true, but a
            // center x of 10 gives false.
            0 -> { val spec = captured as SelectionCallback; val outer = p1 as RectF; val inner = p2 as RectF; val outerC = androidx.compose.ui.graphics.y_2.J(outer); val innerC = androidx.compose.ui.graphics.y_2.J(inner); return when (spec.kind) { 7 -> outerC.overlaps(innerC); else -> { val o = outerC.center(); val ox = Float.fromBits((o shr 32).toInt()); val oy = Float.fromBits((o and 4294967295L).toInt()); ox >= innerC.left && ox < innerC.right && oy >= innerC.top && oy < innerC.bottom } } }
            // The Int argument is cast only to check its type. The call always receives b_2.C(1)
            // instead, and the same pattern repeats for selectors 7, 9, 13, 20, 21 and 22.
            1 -> { val ac = captured as androidx.compose.animation.core.H_2; val composer = p1 as m_2; p2 as Int; ac.a(composer, b_2.C(1)); return Unit }
            2 -> return androidx.compose.foundation.gestures.D_2.a(captured as kotlin.jvm.internal.Ref.FloatRef, p1 as androidx.compose.ui.input.pointer.u_2, p2 as Float?)
            // Passes scope.I0() and a new U0_2 built from both floats to kotlinx.coroutines.D_2.A.
            // It then returns true whatever that call does.
            3 -> { val scope = captured as W0_2; val left = p1 as Float; val right = p2 as Float; kotlinx.coroutines.D_2.A(scope.I0(), null, null, U0_2(scope, left, right, null), 3); return true }
            // Only the high 32 bits of the packed size are passed to cm.a. The result is shifted
            // into the high half with a low half of zero, so a slot of 40 yields 40 shl 32.
            4 -> { val cm = captured as androidx.compose.ui.d_2; val size = p1 as SizeL; val layoutDir = p2 as LayoutDirection; val slot = cm.a(0, (size.packedValue shr 32).toInt(), layoutDir); val n = 0L and 4294967295L; return SizeResult((slot.toLong() shl 32) or n) }
            5 -> { val alignment = captured as androidx.compose.ui.e_2; val size = p1 as SizeL; val layoutDir = p2 as LayoutDirection; val alignedResult = alignment.a(0L, size.packedValue, layoutDir); return SizeResult(alignedResult) }
            // p1 is only type-checked. The item comes back unchanged when n0_2.a accepts it and as
            // null otherwise.
            6 -> { val view = captured as m0_2; p1 as LayoutHandle; val item = p2 as Long; return if (n0_2.a(view, item)) item else null }
            7 -> { val tf = captured as F0_2; val composer = p1 as m_2; p2 as Int; Y_2.j(tf, composer, b_2.C(1)); return Unit }
            8 -> { val th = captured as androidx.compose.foundation.text.n0_2; p1 as androidx.compose.ui.input.pointer.u_2; val vec = p2 as Offset; th.e(vec.packedValue); return Unit }
            9 -> { val sc = captured as I0_2; val composer = p1 as m_2; p2 as Int; sc.a(composer, b_2.C(1)); return Unit }
            // When h.e() returns null, both the selection and the repository passed on are null.
            // Otherwise they come from the pair's first and second halves.
            10 -> { val h = captured as h0_2; val items = p1 as ContextMenuItems; val context = p2 as Context; val current = h.e(); val ex = if (current != null) current.first as ExerciseSelection? else null; var known: TabRepository? = null; if (current != null) known = current.second as TabRepository?; androidx.compose.foundation.text.selection.x_2.a(items, context, false, ex, known, h.w, j0_2(0, h, context)); return Unit }
            // Orders two entries by their y value, the low 32 bits of the converted position, and
            // falls back to x, the high 32 bits, only when the y values are equal. An entry
            // without coordinates counts as position 0L, which is (0f, 0f).
            11 -> { val gm = captured as androidx.compose.ui.layout.z_2; val lhs1 = p1 as androidx.compose.foundation.text.selection.o_2; val rhs1 = p2 as androidx.compose.foundation.text.selection.o_2; val lhsCoords = lhs1.c(); val rhsCoords = rhs1.c(); var q2 = 0L; val q1 = if (lhsCoords != null) gm.i(lhsCoords, 0L) else 0L; if (rhsCoords != null) q2 = gm.i(rhsCoords, 0L); val ly1 = (q1 and 4294967295L).toInt(); val ly2 = (q2 and 4294967295L).toInt(); return if (Float.fromBits(ly1) == Float.fromBits(ly2)) ComposeRenderer.compare(Float.fromBits((q1 shr 32).toInt()), Float.fromBits((q2 shr 32).toInt())) else ComposeRenderer.compare(Float.fromBits(ly1), Float.fromBits(ly2)) }
            // For each axis this stores where the midpoint of the overlap between the two
            // rectangles falls, as a fraction of bRect's extent. With aRect spanning 0 to 100 and
            // bRect spanning 50 to 150, the overlap is 50 to 100. Its midpoint is (100+50)/2 = 75,
            // and (75−50)/100 gives 0.25. The value is 0 when bRect starts at or past aRect's far
            // edge and 1 when bRect lies entirely before aRect. A zero-width bRect gives ox = 0,
            // and a zero-height bRect leaves oy at its initial 0. The midpoint is halved in
            // integer arithmetic before the float division.
            12 -> { val state = captured as e0; val aRect = p1 as Rect2; val bRect = p2 as Rect2; val menuOffset = r0_2.a; val ox: Float; if (bRect.left < aRect.right) { if (bRect.right <= aRect.left) ox = 1f else if (bRect.width() != 0) { val start = maxOf(aRect.left, bRect.left); ox = ((minOf(aRect.right, bRect.right) + start) / 2 - bRect.left).toFloat() / bRect.width() } else ox = 0f } else ox = 0f; var oy = 0f; if (bRect.top < aRect.bottom) { if (bRect.bottom <= aRect.top) oy = 1f else if (bRect.height() != 0) { val start = maxOf(aRect.top, bRect.top); oy = ((minOf(aRect.bottom, bRect.bottom) + start) / 2 - bRect.top).toFloat() / bRect.height() } }; state.value = androidx.compose.ui.graphics.Y_2(androidx.compose.ui.graphics.y_2.j(ox, oy)); return Unit }
            13 -> { val ac = captured as t0_2; val composer = p1 as m_2; p2 as Int; ac.a(composer, b_2.C(1)); return Unit }
            // Hidden is always anchored at the full height. PartiallyExpanded is added at half
            // height only when the sheet height exceeds half the full height. Expanded is added at
            // the full height minus the sheet height, floored at 0, when the sheet height is
            // nonzero. With a full height of 1000 and a sheet of 800, the anchors are 1000, 500
            // and 200. With a sheet of 300 they are 1000 and 700 only, so a current
            // PartiallyExpanded value falls back to Expanded. A current state whose anchor is
            // missing ends as Hidden.
            14 -> { val sm = captured as androidx.compose.material3.p2; val layout = p1 as SizeL; val target = p2 as SheetAnchor; val fullHeight = SheetAnchor.height(target.value).toFloat(); val anchors = LinkedHashMap<SheetValue, Float>(); var preferred = SheetValue.Hidden; anchors[preferred] = fullHeight; if ((layout.packedValue and 4294967295L).toInt() > fullHeight / 2) anchors[SheetValue.PartiallyExpanded] = fullHeight / 2f; val sheetHeight = (layout.packedValue and 4294967295L).toInt(); if (sheetHeight != 0) anchors[SheetValue.Expanded] = maxOf(0f, fullHeight - sheetHeight); val am = androidx.compose.material3.internal.N_2(anchors); val current = sm.c.h.value as SheetValue; when (current) { SheetValue.Hidden -> {}; SheetValue.PartiallyExpanded -> { if (anchors.containsKey(SheetValue.PartiallyExpanded)) preferred = SheetValue.PartiallyExpanded else if (anchors.containsKey(SheetValue.Expanded)) preferred = SheetValue.Expanded }; SheetValue.Expanded -> { if (anchors.containsKey(SheetValue.Expanded)) preferred = SheetValue.Expanded } }; return Pair(am, preferred) }
            // The three type checks are independent, so a value matching several types goes
            // through each branch. The released set is created lazily on the first matching value
            // and stored on the parent, so later calls add to the same set.
            15 -> { val parent = captured as ComposeNode; p1 as Int; if (p2 is androidx.compose.runtime.j_2) { var released = parent.set; if (released == null) { val emptySet = androidx.collection.h0_2.a; released = androidx.collection.T_2(); parent.set = released }; released.k(p2); parent.observers.record(p2) }; if (p2 is androidx.compose.runtime.F0_2) parent.forget(p2); if (p2 is y0_2) p2.d(); return Unit }
            16 -> return B0_2.a(captured as D0_2, p1 as Set<*>, p2 as androidx.compose.runtime.snapshots.g)
            17 -> return Y0_2.a(captured as kotlinx.coroutines.channels.g, p1 as Set<*>, p2 as androidx.compose.runtime.snapshots.g)
            // Appends the changed set to holder.b without locking. An empty reference takes the
            // set itself, a single Set becomes a two-element list, and an existing List gets the
            // set appended. Any other content goes to s_2.d with an "Unexpected notification"
            // message. The inner loop retries the compare-and-set while the reference still holds
            // the value read. If another thread changed it, the outer loop rebuilds next from the
            // new value. Only after a successful swap is holder.a invoked, and only when
            // holder.b() is true.
            18 -> { val holder = captured as androidx.compose.runtime.snapshots.w_2; val changed = p1 as Set<*>; p2 as androidx.compose.runtime.snapshots.g; val ref = holder.b; while (true) { val previous = ref.get(); val next = if (previous == null) changed else if (previous is Set<*>) ArrayUtils.listOfAll(arrayOf<Set<*>>(previous, changed)) else { if (previous !is List<*>) androidx.compose.runtime.s_2.d("Unexpected notification"); kotlin.collections.o_2.O0(previous, ArrayUtils.listOfOne(changed)) }; do { if (ref.compareAndSet(previous, next)) { if (holder.b()) holder.a.invoke(LazyInitializer(holder, 29)); return Unit } } while (ref.get() === previous) } }
            19 -> return com.patrykandpatrick.vico.compose.cartesian.m_2.a(captured as ChartLayer, p1 as com.patrykandpatrick.vico.core.cartesian.data.b_2, p2 as com.patrykandpatrick.vico.core.cartesian.data.l_2)
            20 -> { val info = captured as AppInfoProvider; val composer = p1 as m_2; p2 as Int; info.showSplashIfNeeded(composer, b_2.C(1)); return Unit }
            21 -> { val text = captured as StyleSlot; val composer = p1 as m_2; p2 as Int; DietComponents.DefaultTitleText(text, composer, b_2.C(1)); return Unit }
            22 -> { val bmp = captured as Bitmap; val composer = p1 as m_2; p2 as Int; DietComponents.BitmapImage(bmp, composer, b_2.C(1)); return Unit }
            // The composable bodies run only when r.U accepts the low bit of the Int and a flag
            // that is false when its low two bits equal 2; otherwise they call r.X(). The arrow
            // vector is built once, stored in IconCache.nextWeekIcon and reused on later calls.
            // The tint comes from one of two fields of the same theme value, depending on
            // isNext.element, and each branch is wrapped in r.d0 and r.r(false).
            23 -> { val isNext = captured as kotlin.jvm.internal.Ref.BooleanRef; val composer = p1 as m_2; val target = p2 as Int; val execute = (target and 3) != 2; val r = composer as r_2; if (r.U(target and 1, execute)) { val modifier = f0_2.p(q_2.a, androidx.work.impl.model.f.H(Dimens.getDp(12), r)); var icon = IconCache.nextWeekIcon; if (icon == null) { val builder = androidx.compose.ui.graphics.vector.f("Filled.ArrowForwardIos", 24f, 24f, 24f, 24f, 0L, 0, false, 96); val emptyPath = o0_2.a; val black = androidx.compose.ui.graphics.t.b; val brush = androidx.compose.ui.graphics.V_2(black); val pathNodes = ArrayList<Any>(32); pathNodes.add(androidx.compose.ui.graphics.vector.o_2(6.23f, 20.23f)); pathNodes.add(androidx.compose.ui.graphics.vector.v_2(1.77f, 1.77f)); pathNodes.add(androidx.compose.ui.graphics.vector.v_2(10f, -10f)); pathNodes.add(androidx.compose.ui.graphics.vector.v_2(-10f, -10f)); pathNodes.add(androidx.compose.ui.graphics.vector.v_2(-1.77f, 1.77f)); pathNodes.add(androidx.compose.ui.graphics.vector.v_2(8.23f, 8.23f)); pathNodes.add(androidx.compose.ui.graphics.vector.k_2.c); androidx.compose.ui.graphics.vector.f.a(builder, pathNodes, 0, brush); icon = builder.b(); IconCache.nextWeekIcon = icon }; val tint: Long; if (isNext.element) { r.d0(-1239811078); tint = (r.k(androidx.compose.material3.H_2.a) as F_2).s } else { r.d0(-1239809546); tint = (r.k(androidx.compose.material3.H_2.a) as F_2).o }; r.r(false); a0_2.b(icon, "Next Week", modifier, tint, r, 48, 0) } else r.X(); return Unit }
            // The label resource is chosen by meal.isFavorite() at each composition, so it follows
            // the current favorite flag.
            24 -> { val meal = captured as UserLoggedMeal; val composer = p1 as m_2; val target = p2 as Int; val execute = (target and 3) != 2; val r = composer as r_2; if (r.U(target and 1, execute)) { val label = StringResources.get(r, if (meal.isFavorite()) R.string.remove_saved else R.string.add_saved); val textStyle = (r.k(L3_2.a) as J3_2).i; DietComponents.StyledText(label, null, (r.k(androidx.compose.material3.H_2.a) as F_2).o, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, textStyle, false, r, 0, 0, 786426) } else r.X(); return Unit }
            25 -> { val vector = captured as androidx.compose.ui.graphics.vector.g; val composer = p1 as m_2; val target = p2 as Int; val execute = (target and 3) != 2; val r = composer as r_2; if (r.U(target and 1, execute)) { a0_2.b(vector, "Next Week", f0_2.p(q_2.a, 24f), 0L, r, 432, 8) } else r.X(); return Unit }
            // The options are read twice, once for the icon and once for the title. A null icon
            // throws a NullPointerException because of the non-null assertion.
            26 -> { val tab = captured as Tab; val composer = p1 as m_2; val target = p2 as Int; val execute = (target and 3) != 2; val r = composer as r_2; if (r.U(target and 1, execute)) { val modifier = f0_2.p(q_2.a, 24f); val icon = tab.getOptions(r, 0).c!!; val title = tab.getOptions(r, 0).b; a0_2.a(icon, title, modifier, 0L, r, 384, 8) } else r.X(); return Unit }
            // The drawable is picked from the favorite flag on each composition and tinted with a
            // theme field read through the composer.
            27 -> { val currentState = captured as LoggedMealInternal; val composer = p1 as m_2; val target = p2 as Int; val execute = (target and 3) != 2; val r = composer as r_2; if (r.U(target and 1, execute)) { val modifier = f0_2.p(q_2.a, 20f); val icon = PainterResources.load(if (currentState.isFavorite()) R.drawable.logged_food_saved_icon else R.drawable.logged_food_save_icon, r, 6); val tint = (r.k(androidx.compose.material3.H_2.a) as F_2).f; a0_2.b(icon, "Previous Week", modifier, tint, r, 432, 0) } else r.X(); return Unit }
            // Delegates filtering to the screen helper. The Boolean argument may be null and is
            // passed through as is.
            28 -> return LoggedMealListScreen.applyFilter(captured as LoggedMealListScreenModel, p1 as FilterOptions, p2 as Boolean?)
            else -> { val headerText = captured as String; val composer = p1 as m_2; val target = p2 as Int; val execute = (target and 3) != 2; val r = composer as r_2; if (r.U(target and 1, execute)) { val typography = L3_2.a; val textStyle = (r.k(typography) as J3_2).h; DietComponents.StyledText(headerText, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, FontSizeRange(Dimens.getDp(8), (r.k(typography) as J3_2).h.spanStyle.fontSize), null, null, textStyle, false, r, 0, 3072, 745470) } else r.X(); return Unit }
        }
    }
}
