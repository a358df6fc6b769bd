/*
 * Runs one of many two-argument bodies on each invoke, chosen by the integer kind given at
 * construction. Kinds 5 to 24 cast p1 to a composer and p2 to an Int of change flags, test both
 * with composer.U, and then either build that slot's content or call composer.X; each of them
 * returns Unit. Kinds 26 to 28, and every kind not listed, treat p1 as an accumulated
 * CoroutineContext and p2 as one Element. Kinds 0 to 4 and 25 always throw. Kinds 8, 18 and 23
 * build a vector icon on first use and keep it in a static field, so later calls reuse it; the
 * instance holds no state but kind.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // CombinedContext is internal to the standard library
package diet.dietai.feature.steps.content

import androidx.compose.runtime.*
import X6.v0_2

import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.a0_2
import androidx.compose.runtime.b1_2
import androidx.compose.ui.graphics.vector.o0_2
import androidx.datastore.preferences.protobuf.L0_2

import diet.dietai.core.ui.base.TextComponents

import java.util.ArrayList

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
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
import androidx.compose.foundation.g
import androidx.compose.ui.graphics.vector.a

/**
 * Shared two-argument lambda bodies selected by [kind]: composable slot contents (0-24)
 * and coroutine-context folding steps (25 and up).
 */
class ComposableContentLambda(@JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * Keeps only kind and drops the first argument, so ComposableContentLambda(x, k) behaves
     * exactly like ComposableContentLambda(k) for any x.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Casts p1 and p2 without checks, based on kind, so arguments of the wrong type throw
     * ClassCastException before any work is done. For example, kind 5 with a String p1 fails at
     * the first cast. Every branch of the when either returns a value or throws, so nothing falls
     * through to shared code after it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read on every call, including the coroutine and throwing kinds, and used as the starting
        // value that most slot cases pass to f0_2.p or f0_2.d. Cases 8, 13, 22, 23 and 24 never
        // use it.
        val modifier = androidx.compose.ui.q_2.a
        return when (kind) {
            // Kinds 0 to 4 were restart lambdas of argument-less composables; the Compose compiler makes those itself.
            0 -> throw UnsupportedOperationException("library case 0: the library runs its own copy")

            1 -> throw UnsupportedOperationException("library case 1: the library runs its own copy")

            2 -> throw UnsupportedOperationException("library case 2: the library runs its own copy")

            3 -> throw UnsupportedOperationException("library case 3: the library runs its own copy")

            4 -> throw UnsupportedOperationException("library case 4: the library runs its own copy")

            5 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                // This is the guard every slot case shares. The first argument is the low bit of
                // changed, and the second is false only when the low two bits are exactly 2. So
                // changed = 2 gives (0, false), changed = 0 gives (0, true) and changed = 3 gives
                // (1, true). Higher bits do not affect this test.
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Passes the resource id and the flag 6 through unchanged. The returned value
                    // becomes the first argument of a0_2.b below.
                    val icon = N4.a_2.B0(2131231188, composer, 6)
                    // Kept in a local because this case reads it twice through composer.k. Field o
                    // of the result becomes the tint, and field n feeds the t.c(0.1f, n) value
                    // built for the third argument.
                    val colorSchemeKey: b1_2 = androidx.compose.material3.H_2.a
                    val tint = (composer.k(colorSchemeKey) as androidx.compose.material3.F_2).o
                    // The third argument is built in three steps: f0_2.p applies 16f to the base
                    // value, and that result goes to x_2.g together with t.c(0.1f, n) and y_2.a.
                    // This case alone passes flags 48 with a modifier, while cases 6 and 7 pass
                    // 432.
                    a0_2.b(
                        icon, "Send",
                        androidx.compose.foundation.x_2.g(
                            f0_2.p(modifier, 16f),
                            androidx.compose.ui.graphics.t.c(0.1f, (composer.k(colorSchemeKey) as androidx.compose.material3.F_2).n),
                            androidx.compose.ui.graphics.y_2.a
                        ),
                        tint, composer, 48, 0
                    )
                } else {
                    // Taken when composer.U returns false. No icon call is made on this path, yet
                    // the case still returns Unit like the other path.
                    composer.X()
                }
                // Each slot case returns Unit whether or not content was emitted, so a caller
                // cannot tell from the result which path ran.
                Unit
            }

            6 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Has the same shape as case 5, but with its own resource id, the 20f
                    // argument, no background step, tint field s and flags 432.
                    val icon = N4.a_2.B0(2131231187, composer, 6)
                    val tint = (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).s
                    a0_2.b(icon, "Send", f0_2.p(modifier, 20f), tint, composer, 432, 0)
                } else {
                    composer.X()
                }
                Unit
            }

            7 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Differs from case 6 only in the resource id. Both cases pass the text
                    // "Send", the value 20f and tint field s.
                    val icon = N4.a_2.B0(2131231259, composer, 6)
                    val tint = (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).s
                    a0_2.b(icon, "Send", f0_2.p(modifier, 20f), tint, composer, 432, 0)
                } else {
                    composer.X()
                }
                Unit
            }

            8 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Build ImageVector inline - Send icon
                    var icon = D2.c_2.c
                    if (icon == null) {
                        // Name string plus four 24.0f sizes. The flag in the eighth position is
                        // true here and false in cases 18 and 23, which build their icons the same
                        // way.
                        val builder = androidx.compose.ui.graphics.vector.f(
                            "AutoMirrored.Filled.Send",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                        )
                        val emptyPath = o0_2.a
                        // Made by V_2 from t.b. Cases 18 and 23 build their brush the same way.
                        val pathBrush = androidx.compose.ui.graphics.V_2(androidx.compose.ui.graphics.t.b)
                        // Nodes are added in the order the path is drawn, so reordering the adds
                        // below changes the shape. The capacity of 32 is more than the seven nodes
                        // actually added.
                        val nodes = ArrayList<Any>(32)
                        nodes.add(androidx.compose.ui.graphics.vector.o_2(2.01f, 21.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.n_2(23.0f, 12.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.n_2(2.01f, 3.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.n_2(2.0f, 10.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.v_2(15.0f, 2.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.v_2(-15.0f, 2.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.k_2.c)
                        // The builder gets the node list and the brush before builder.b() produces
                        // the icon. Only that icon is then stored and drawn.
                        androidx.compose.ui.graphics.vector.f.a(builder, nodes, 0, pathBrush)
                        icon = builder.b()
                        // Stored before drawing so the next call skips the whole build.
                        D2.c_2.c = icon
                    }
                    // Passes null as the third argument, with a final argument of 4. Cases 23 and
                    // 24 also pass null there but end with 12, and the other a0_2.b calls pass a
                    // modifier and end with 0.
                    a0_2.b(
                        icon, "Send", null,
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).b, composer, 48, 4
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            9 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Cases 9, 11 and 17 share this shape and the text "Previous Week". Cases 9
                    // and 17 use the same resource id and differ only in 20f versus 24f, while
                    // case 11 uses a different id.
                    val iconModifier = f0_2.p(modifier, 20f)
                    a0_2.b(
                        N4.a_2.B0(2131231236, composer, 6), "Previous Week", iconModifier,
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).f, composer, 432, 0
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            10 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Takes the icon from x.f.o() instead of a resource id. The value f0_2.p(…,
                    // 16f) is then passed to d_2.s with 0f, and the tint is field g.
                    a0_2.b(
                        x.f.o(), "back", androidx.compose.foundation.layout.d_2.s(f0_2.p(modifier, 16f), 0f),
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).g, composer, 432, 0
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            11 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val iconModifier = f0_2.p(modifier, 20f)
                    a0_2.b(
                        N4.a_2.B0(2131231217, composer, 6), "Previous Week", iconModifier,
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).f, composer, 432, 0
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            12 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val iconModifier = f0_2.p(modifier, 20f)
                    // Same shape as case 11, except that the icon comes from
                    // androidx.work.impl.model.f.w() and the text is "Share".
                    a0_2.b(
                        androidx.work.impl.model.f.w(), "Share", iconModifier,
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).f, composer, 432, 0
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            13 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Reads the text id and style field i through the composer on each call. The
                    // color is field o of F_2; the remaining optional arguments are nulls, zeros
                    // and false, and 786426 is passed through unchanged.
                    val text = I.e_2.I(composer, 2131886766)
                    val style: D0.U_2 = (composer.k(L3_2.a) as J3_2).i
                    TextComponents.AppText(
                        text, null,
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).o, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, null, style, false, composer, 0, 0, 786426
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            14 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Takes the icon from L0_2.u() with 20f, 0f and tint f. Case 16 uses L0_2.r()
                    // with 36f, 6f and tint o.
                    a0_2.b(
                        L0_2.u(), "back", androidx.compose.foundation.layout.d_2.s(f0_2.p(modifier, 20f), 0f),
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).f, composer, 432, 0
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            15 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // This is the only slot case that calls x_2.c rather than a0_2.b or AppText.
                    // Its image comes from E5.g.S with flag 0, instead of N4.a_2.B0 with 6.
                    androidx.compose.foundation.x_2.c(
                        E5.g.S(2131231234, composer, 0), "container", f0_2.p(modifier, 16f), null,
                        null, 0.0f, null, composer, 432, 120
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            16 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    a0_2.b(
                        L0_2.r(), "back", androidx.compose.foundation.layout.d_2.s(f0_2.p(modifier, 36f), 6f),
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).o, composer, 432, 0
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            17 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val iconModifier = f0_2.p(modifier, 24f)
                    a0_2.b(
                        N4.a_2.B0(2131231236, composer, 6), "Previous Week", iconModifier,
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).f, composer, 432, 0
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            18 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Cached in a.a_2.b with the same null check as case 8. It is built from
                    // F4.c_2 path commands rather than a node list, and path.a is read only after
                    // all of them are issued.
                    var icon = a.a_2.b
                    if (icon == null) {
                        val builder = androidx.compose.ui.graphics.vector.f(
                            "Filled.FilterList",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val emptyPath = o0_2.a
                        val pathBrush = androidx.compose.ui.graphics.V_2(androidx.compose.ui.graphics.t.b)
                        // The commands form three groups, each ending in path.f(). Their order and
                        // values define the shape, so any edit must keep each group intact and in
                        // place.
                        val path = F4.c_2(3)
                        path.q(10.0f, 18.0f)
                        path.n(4.0f)
                        path.u(-2.0f)
                        path.n(-4.0f)
                        path.u(2.0f)
                        path.f()
                        path.q(3.0f, 6.0f)
                        path.u(2.0f)
                        path.n(18.0f)
                        path.o(21.0f, 6.0f)
                        path.o(3.0f, 6.0f)
                        path.f()
                        path.q(6.0f, 13.0f)
                        path.n(12.0f)
                        path.u(-2.0f)
                        path.o(6.0f, 11.0f)
                        path.u(2.0f)
                        path.f()
                        androidx.compose.ui.graphics.vector.f.a(builder, path.a, 0, pathBrush)
                        icon = builder.b()
                        a.a_2.b = icon
                    }
                    a0_2.b(
                        icon, "back", androidx.compose.foundation.layout.d_2.s(f0_2.p(modifier, 24f), 0f),
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).f, composer, 432, 0
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            19 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Uses f0_2.d with 1.0f where other cases use f0_2.p. That result goes to
                    // x_2.f with an L_2 built from two t values: t.c(0.2f, t.b) first and t.g
                    // second. The outcome then goes to d_2.s with 2f.
                    val fullModifier = f0_2.d(modifier, 1.0f)
                    val gradColors = f8.c_2.W(
                        androidx.compose.ui.graphics.t(androidx.compose.ui.graphics.t.c(0.2f, androidx.compose.ui.graphics.t.b)),
                        androidx.compose.ui.graphics.t(androidx.compose.ui.graphics.t.g)
                    )
                    val col = androidx.compose.foundation.layout.d_2.s(
                        androidx.compose.foundation.x_2.f(fullModifier, androidx.compose.ui.graphics.L_2(gradColors), null, 6),
                        2f
                    )
                    a0_2.b(
                        v0_2.t(), "Pick Gallery", col,
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).n, composer, 432, 0
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            20 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Cases 20 and 21 share this 44f then 4f value and tint o. They differ only in
                    // the icon source: v.c_2.b0() here, and N4.a_2.B0 with a resource id in case
                    // 21.
                    val col = androidx.compose.foundation.layout.d_2.s(f0_2.p(modifier, 44f), 4f)
                    a0_2.b(
                        v.c_2.b0(), "Pick Gallery", col,
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).o, composer, 432, 0
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            21 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val col = androidx.compose.foundation.layout.d_2.s(f0_2.p(modifier, 44f), 4f)
                    a0_2.b(
                        N4.a_2.B0(2131231218, composer, 6), "Pick Gallery", col,
                        (composer.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).o, composer, 432, 0
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            22 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Unlike case 13, the color here is 0L and the style is field h. The values 2,
                    // 1 and 3120 are passed through unchanged.
                    TextComponents.AppText(
                        I.e_2.I(composer, 2131887399), null, 0L, 0L, 0L, null, null, 0L, 2,
                        false, 1, 0, null, null, null, (composer.k(L3_2.a) as J3_2).h, false, composer, 0, 3120, 776190
                    )
                } else {
                    composer.X()
                }
                Unit
            }

            23 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Cached in E5.g.e and rebuilt only while that field is null, as in cases 8
                    // and 18. The commands form two groups, each ending in path.f().
                    var icon = E5.g.e
                    if (icon == null) {
                        val builder = androidx.compose.ui.graphics.vector.f(
                            "Filled.Search",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val emptyPath = o0_2.a
                        val pathBrush = androidx.compose.ui.graphics.V_2(androidx.compose.ui.graphics.t.b)
                        val path = F4.c_2(3)
                        path.q(15.5f, 14.0f)
                        path.n(-0.79f)
                        path.p(-0.28f, -0.27f)
                        path.j(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                        path.j(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                        path.r(3.0f, 5.91f, 3.0f, 9.5f)
                        path.r(5.91f, 16.0f, 9.5f, 16.0f)
                        path.k(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                        path.p(0.27f, 0.28f)
                        path.u(0.79f)
                        path.p(5.0f, 4.99f)
                        path.o(20.49f, 19.0f)
                        path.p(-4.99f, -5.0f)
                        path.f()
                        path.q(9.5f, 14.0f)
                        path.j(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                        path.r(7.01f, 5.0f, 9.5f, 5.0f)
                        path.r(14.0f, 7.01f, 14.0f, 9.5f)
                        path.r(11.99f, 14.0f, 9.5f, 14.0f)
                        path.f()
                        androidx.compose.ui.graphics.vector.f.a(builder, path.a, 0, pathBrush)
                        icon = builder.b()
                        E5.g.e = icon
                    }
                    // Passes no text and no modifier. The final 12 matches case 24.
                    a0_2.b(icon, null, null, 0L, composer, 48, 12)
                } else {
                    composer.X()
                }
                Unit
            }

            24 -> {
                val composer = p1 as androidx.compose.runtime.r_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // Calls C5.b_2.x() every time, because this case keeps no cached icon.
                    a0_2.b(C5.b_2.x(), "Clear", null, 0L, composer, 48, 12)
                } else {
                    composer.X()
                }
                Unit
            }

            // Always throws UnsupportedOperationException, so no caller can use kind 25 as a fold
            // step.
            25 -> throw UnsupportedOperationException("library case 25: the library runs its own copy")

            26 -> {
                // Folds an element into the accumulated context, keeping the interceptor last
                val acc = p1 as CoroutineContext
                // Only element.key is used to remove an existing entry. An element whose key is
                // already in acc therefore replaces the old entry instead of appearing twice.
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // If acc holds only an entry with the same key, removed is EmptyCoroutineContext
                // and the result is element alone. For example, acc = A and element = A2 with A's
                // key gives A2.
                val removed = acc.minusKey(element.key)
                // Uses an identity check against the EmptyCoroutineContext singleton object.
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor.Key]
                    if (interceptor == null) {
                        // With no interceptor, element goes to the right of the rest, so acc = J
                        // and element = N give CombinedContext(J, N).
                        result = CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        result = if (left === EmptyCoroutineContext) {
                            CombinedContext(result, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
                result
            }

            27 -> {
                // Returns p1 unchanged. A non-Boolean p1 throws at this cast, and p2 is only cast,
                // so a non-Element p2 still throws ClassCastException.
                val value = p1 as Boolean
                p2 as CoroutineContext.Element
                value
            }

            // Calls the standard CoroutineContext.plus with the single element. The else branch
            // does the same for every kind not listed, including negative kinds and kinds above
            // 28.
            28 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)

            else -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        }
    }
}
