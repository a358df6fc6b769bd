/*
 * Packs many small lambda bodies into one class, and the variant fixed at construction picks which
 * body invoke runs. Some variants emit composable UI such as icons, text or a logo; they take a
 * composer in p1 and a change-flags Int in p2. Others read fields from a state object in p2, or
 * combine p1 and p2, and return them alone, paired or in a list. The only state kept between calls
 * is one cached vector icon. An argument of the wrong type fails at its cast with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.table

import androidx.compose.runtime.*
import androidx.compose.foundation.M0_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.lazy.E_2
import androidx.compose.foundation.lazy.layout.U_2
import androidx.compose.foundation.text.D0_2
import androidx.compose.foundation.text.selection.m0_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.a0_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.graphics.V_2
import androidx.compose.ui.graphics.vector.k_2
import androidx.compose.ui.graphics.vector.o0_2
import androidx.compose.ui.graphics.vector.o_2
import androidx.compose.ui.graphics.vector.v_2
import androidx.compose.ui.layout.Y_2
import androidx.compose.ui.layout.A
import androidx.compose.ui.layout.b
import androidx.compose.foundation.pager.k
import androidx.compose.foundation.pager.m
import androidx.compose.foundation.lazy.layout.d
import androidx.compose.ui.q_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.preferences.protobuf.L0_2
import app.ui.dispatch.DispatchDefaults
import app.ui.dispatch.DispatchTarget
import auth.AuthCoroutineUtils
import closeable.CloseableKt
import com.patrykandpatrick.vico.compose.cartesian.B_2
import com.patrykandpatrick.vico.compose.cartesian.C_2
import coroutinefunctions.SuspendFunction2
import diet.dietai.core.ui.base.DietComponents
import icons.ComposeRenderer
import ingredients.IngredientRow
import resources.LazyKt
import utils.ArrayUtils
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
 * variant is exposed as a plain JvmField. Any value outside 0 to 28 falls through to the text
 * branch at the end of invoke.
 */
class ComposeLambdaFunction(@JvmField val variant: Int) : SuspendFunction2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded and only variant is stored, so ComposeLambdaFunction(x, 5)
     * behaves like ComposeLambdaFunction(5).
     */
    constructor(ignored: Int, variant: Int) : this(variant)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This is the base modifier that the icon branches size from. It is fetched on every call,
        // even for variants that never use it.
        val modifier = q_2.a
        when (variant) {
            0 -> {
                // Variants 0, 1 and 24 pass p1 with b_2.C(1) to a content function, ignore p2 and
                // return Unit.
                ArrayUtils.RestartableContent(p1 as m_2, b_2.C(1))
                return Unit
            }
            1 -> {
                ArrayUtils.RestartableSection(p1 as m_2, b_2.C(1))
                return Unit
            }
            2 -> {
                // Returns p1 when it is non-null and otherwise DispatchDefaults.defaultTarget; p2
                // is ignored.
                return (p1 as DispatchTarget?) ?: DispatchDefaults.defaultTarget
            }
            3 -> {
                val changed = p2 as Int
                val composer = p1 as r_2
                // Drawing runs only when composer.U returns true for the low bit of changed and
                // for whether its low two bits differ from 2. For example, changed = 2 gives (0,
                // false) and changed = 3 gives (1, true). Otherwise composer.X is called instead.
                // Every drawing variant below uses the same test.
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val iconModifier = f0_2.p(modifier, 16)
                    // Draws a painter loaded from a drawable resource id on the base modifier at
                    // size 16, using a color field of the F_2 value held at H_2.a. 432 and 0 are
                    // passed as the trailing Int arguments.
                    a0_2.b(IngredientRow.iconPainter(2131231236, composer, 6), "Previous Week", iconModifier, (composer.k(H_2.a) as F_2).f, composer, 432, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            4 -> {
                val changed = p2 as Int
                val composer = p1 as r_2
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // The text comes from a string resource and the style from the J3_2 value at
                    // L3_2.a. The long run of nulls, zeros and false fills the remaining
                    // StyledText parameters, and 786426 is the final Int argument.
                    val text = LazyKt.stringResource(composer, 2131886768)
                    val textStyle = (composer.k(L3_2.a) as J3_2).i
                    DietComponents.StyledText(text, null, (composer.k(H_2.a) as F_2).o, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, textStyle, false, composer, 0, 0, 786426)
                } else {
                    composer.X()
                }
                return Unit
            }
            5 -> {
                val changed = p2 as Int
                val composer = p1 as r_2
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Follows the icon pattern of variant 3, but at size 18, with the modifier
                    // also passed through d_2.s with 0.
                    a0_2.b(L0_2.u(), "back", androidx.compose.foundation.layout.d_2.s(f0_2.p(modifier, 18), 0), (composer.k(H_2.a) as F_2).q, composer, 432, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            6 -> {
                // Only p2 is read here; p1 is ignored.
                return (p2 as M0_2).a.i()
            }
            7 -> {
                val size = p1 as Int
                // Start offset: zero for left-to-right, the full size otherwise
                return Math.round((1 + (if (p2 as LayoutDirection != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }
            8 -> {
                val state = p2 as E_2
                // The two reads come back as one list, in this order.
                return ArrayUtils.listOfValues((state.e.b as j0_2).i(), (state.e.c as j0_2).i())
            }
            9 -> {
                val map = (p2 as U_2).d()
                // An empty map becomes null, so callers never receive an empty map from this
                // variant.
                return if (map.isEmpty()) null else map
            }
            10 -> {
                val state = p2 as androidx.compose.foundation.pager.b_2
                // Returns three entries in order: state.k(), the value read from state.d.d passed
                // to f.j with -0.5 and 0.5, and state.m().
                return ArrayUtils.listOfValues(state.k(), androidx.work.impl.model.f.j((state.d.d as i0_2).i(), -0.5f, 0.5f), state.m())
            }
            11 -> {
                val state = p2 as D0_2
                // The second entry is true only when the orientation held in f_2 is Vertical.
                return ArrayUtils.listOfValues(state.a.i(), (state.f_2.getValue() as Orientation) == Orientation.Vertical)
            }
            12 -> {
                return (p2 as m0_2).d.get()
            }
            // Variants 13 to 16 each call one Y_2 method with p2 as the Int argument and return
            // its result.
            13 -> return (p1 as Y_2).d0(p2 as Int)
            14 -> return (p1 as Y_2).A(p2 as Int)
            15 -> return (p1 as Y_2).b(p2 as Int)
            16 -> return (p1 as Y_2).z(p2 as Int)
            17 -> {
                // p1 is ignored, and the cast throws if the held value is not a SheetValue.
                return (p2 as androidx.compose.material3.p2).c.g_2.getValue() as SheetValue
            }
            // Variants 18 to 21 make the same four calls in a different order: 18 matches 16, 19
            // matches 14, 20 matches 13 and 21 matches 15.
            18 -> return (p1 as Y_2).z(p2 as Int)
            19 -> return (p1 as Y_2).A(p2 as Int)
            20 -> return (p1 as Y_2).d0(p2 as Int)
            21 -> return (p1 as Y_2).b(p2 as Int)
            22 -> {
                val state = p2 as B_2
                // Pairs the value read from state.e with the flag in g_2. Variant 23 does the same
                // for C_2, whose flag is held in d.
                val zoom = state.e.i()
                val enabled = state.g_2
                return Pair(zoom, enabled)
            }
            23 -> {
                val state = p2 as C_2
                val zoom = state.e.i()
                val enabled = state.d
                return Pair(zoom, enabled)
            }
            24 -> {
                DietComponents.AppLogo(p1 as m_2, b_2.C(1))
                return Unit
            }
            25 -> {
                val changed = p2 as Int
                val composer = p1 as r_2
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Like variant 5, but at size 36, with 6 passed to d_2.s and a different color
                    // field.
                    a0_2.b(L0_2.r(), "back", androidx.compose.foundation.layout.d_2.s(f0_2.p(modifier, 36), 6), (composer.k(H_2.a) as F_2).o, composer, 432, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            26 -> {
                val changed = p2 as Int
                val composer = p1 as r_2
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // The size is not a fixed number; it comes from AuthCoroutineUtils.sizeOf(12)
                    // resolved through f.H with the composer.
                    val iconModifier = f0_2.p(modifier, androidx.work.impl.model.f.H(AuthCoroutineUtils.sizeOf(12), composer))
                    var icon = androidx.work.impl.model.f.a
                    // Built once and cached
                    if (icon == null) {
                        val builder = androidx.compose.ui.graphics.vector.f("Filled.ArrowBackIosNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPathData = o0_2.a
                        val fill = V_2(androidx.compose.ui.graphics.t.b)
                        // Seven nodes are added in this order: one o_2, five v_2 and k_2.c.
                        // Reordering them changes the drawn shape.
                        val pathNodes = ArrayList<Any>(32)
                        pathNodes.add(o_2(17.77f, 3.77f))
                        pathNodes.add(v_2(-1.77f, -1.77f))
                        pathNodes.add(v_2(-10.0f, 10.0f))
                        pathNodes.add(v_2(10.0f, 10.0f))
                        pathNodes.add(v_2(1.77f, -1.77f))
                        pathNodes.add(v_2(-8.23f, -8.23f))
                        pathNodes.add(k_2.c)
                        androidx.compose.ui.graphics.vector.f.a(builder, pathNodes, 0, fill)
                        icon = builder.b()
                        // Because the cached value lives in f.a rather than in this instance,
                        // every later call from any instance skips the build once the field is
                        // non-null.
                        androidx.work.impl.model.f.a = icon
                    }
                    a0_2.b(icon, "Previous Week", iconModifier, (composer.k(H_2.a) as F_2).o, composer, 48, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            27 -> {
                val changed = p2 as Int
                val composer = p1 as r_2
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Follows the same pattern with ComposeRenderer.backIcon at size 14, d_2.s
                    // with 0 and the g color field.
                    a0_2.b(ComposeRenderer.backIcon(), "back", androidx.compose.foundation.layout.d_2.s(f0_2.p(modifier, 14), 0), (composer.k(H_2.a) as F_2).g, composer, 432, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            28 -> {
                val changed = p2 as Int
                val composer = p1 as r_2
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // The size is not a fixed number; it is derived from the h field of the J3_2
                    // value through f.r, so it follows that value.
                    a0_2.b(CloseableKt.backIcon(), "back", f0_2.p(modifier, androidx.work.impl.model.f.r((composer.k(L3_2.a) as J3_2).h, composer)), (composer.k(H_2.a) as F_2).o, composer, 48, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                // Every variant not matched above, including negative values and values past 28,
                // lands here. It renders a string resource exactly as variant 4 does, only with a
                // different resource id.
                val changed = p2 as Int
                val composer = p1 as r_2
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val text = LazyKt.stringResource(composer, 2131886805)
                    val textStyle = (composer.k(L3_2.a) as J3_2).i
                    DietComponents.StyledText(text, null, (composer.k(H_2.a) as F_2).o, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, textStyle, false, composer, 0, 0, 786426)
                } else {
                    composer.X()
                }
                return Unit
            }
        }
    }
}
