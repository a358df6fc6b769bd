/*
 * Runs one of many unrelated one-argument behaviours, picked by an integer kind fixed at
 * construction. The behaviours cover a text-selection context menu, drawing and graphics-layer
 * updates, semantics setup, focus and coroutine launches, recomposer shutdown, font matching with
 * cache bookkeeping, opening URL annotations, and Room reads and writes on a W3.a_2 connection.
 * Each invoke casts the two captured values and its argument to the types its branch expects, so a
 * kind paired with the wrong captured values fails with a ClassCastException. Most branches return
 * h9.w_2.a; the font, chart, draw and query branches return a computed value. Kind 8 creates a
 * kind-9 instance and hands it on, so those two branches work as a pair.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // foundation's TextContextMenuItems, ui-text's font resolver internals
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.*
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.material3.F3_2
import androidx.compose.material3.P1_2
import androidx.compose.material3.X0_2
import androidx.compose.material3.h3
import androidx.compose.material3.o3_2
import androidx.compose.material3.p2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.a1_2
import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.x1_2

import app.ui.diet.ClickAction
import diet.dietai.data.room.Converters as DietTypeConverters
import diet.dietai.data.room.dao.AppDatabase2
import diet.dietai.data.room.dao.CustomExerciseDaoImpl
import diet.dietai.data.room.dao.DbConverters
import diet.dietai.data.room.dao.DietaryPlanDaoImpl
import diet.dietai.data.room.dao.EmbeddingDao
import diet.dietai.data.room.dao.FoodConverters
import diet.dietai.data.room.dao.GPTMessageDao
import diet.dietai.data.room.dao.LogsRDao
import diet.dietai.data.room.tables.GPTMessageEntity
import diet.dietai.data.room.tables.LogTypeRM
import diet.dietai.data.room.tables.LogsREntity
import diet.dietai.data.room.tables.UserCustomExerciseEntity
import diet.dietai.data.room.tables.UserLoggedExerciseEntity

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.Pair

import kotlinx.coroutines.CoroutineStart
import h9.a
import W3.y0
import W3.y
import W3.u0
import W3.Z
import W3.h
import androidx.room.j0
import androidx.room.k0
import androidx.compose.ui.layout.x
import androidx.compose.ui.platform.a
import D0.b
import D0.a
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h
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
import p0.a
import p0.c
import p0.d
import q0.e
import q0.Z
import q0.U
import q0.P
import q0.o0
import androidx.compose.ui.focus.b
import androidx.compose.ui.focus.g
import androidx.compose.ui.focus.c
import Z.a
import androidx.compose.ui.node.b
import androidx.compose.ui.semantics.a
import androidx.compose.ui.semantics.g
import androidx.compose.material3.internal.a
import androidx.compose.ui.draw.a
import androidx.compose.ui.draw.b
import androidx.compose.ui.draw.e
import androidx.collection.d
import androidx.work.impl.model.b
import androidx.compose.ui.text.font.a
import androidx.compose.ui.text.font.b
import androidx.compose.ui.text.font.c
import androidx.compose.ui.text.font.d
import androidx.compose.ui.text.font.e
import androidx.compose.ui.text.font.f

/**
 * Function object shared by several call sites: [kind] selects the behaviour,
 * [first] and [second] hold the captured values.
 */
class j0_2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : t9.k_2 {

    /**
     * Builds a kind-7 instance from the second and third arguments and drops the first. Branch 7
     * later casts first to a1_2 and second to e0, so callers must pass values of those types.
     */
    constructor(unused: o3_2, b2: androidx.compose.animation.core.l0_2, c1: androidx.compose.runtime.e0) :
        this(7, b2, c1)

    /**
     * A new branch must take the next unused kind number. Any kind with no explicit branch,
     * including negative ones, falls into the final upsert branch instead of failing.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Adds Copy and, unless every selectable is fully selected, Select All.
                val state = first as h0_2
                // The context is used only to resolve the menu labels through its resources. Both
                // items take their key and drawable id from TextContextMenuItems.
                val context = second as Context
                val builder = value as Z.a_2
                // builder.a() is called here and again after both items are added. Any new menu
                // entry must go between the two calls so it is grouped with Copy and Select All.
                builder.a()
                val menu = builder.a
                val items = TextContextMenuItems.Copy
                // state.i() decides only whether the Copy entry is added. The copy callback and
                // its k0_2 wrapper are built either way.
                val showCopy = state.i()
                val copyCallback = I_2(state, 5)
                val resources = context.resources
                // Copy wraps a single callback, with null in the second slot. Select All, built
                // below, passes both the end callback (kind 7) and the start callback (kind 6) to
                // the same k0_2 type.
                val copyAction = k0_2(copyCallback, null, 0)
                if (showCopy) {
                    val key = items.key
                    val s = items.resolveString(resources)
                    val drawableId = items.drawableId
                    menu.g(a0.d_2(key, s, drawableId, copyAction))
                }
                val items1 = TextContextMenuItems.SelectAll
                val textModel = state.a
                // The selectables list comes from the text model for the current state.k(). An
                // empty list skips the loop, leaves allSelected at 1, and so hides Select All.
                val selectables = textModel.c(state.k())
                // allSelected is a 1/0 flag. The labelled run block returns early at the first
                // selectable that is not fully covered, so the remaining selectables are never
                // checked.
                var allSelected = 1
                run {
                    if (!selectables.isEmpty()) {
                        val size = selectables.size
                        var i2 = 0
                        while (i2 < size) {
                            val o_ = selectables[i2] as o_2
                            val contentSlot = o_.d()
                            // Selectables with empty content never block Select All. Example:
                            // lengths 5 and 0, with the first selected from 0 to 5, leaves the
                            // flag at 1 and hides the item.
                            if (contentSlot.b.length != 0) {
                                // A selectable with no entry in the selection map counts as not
                                // fully selected. Otherwise the distance between the two offsets
                                // is compared with the content length, and Math.abs lets reversed
                                // selections count. Example: offsets 7 and 2 on a length-5 content
                                // give 5, which is a full selection.
                                val a_1 = textModel.a().e(o_.a) as A_2?
                                if (a_1 == null || Math.abs(a_1.a.b - a_1.b.b) != contentSlot.b.length) {
                                    allSelected = 0
                                    return@run
                                }
                            }
                            i2++
                        }
                    }
                }
                val selectStartCallback = I_2(state, 6)
                val selectEndCallback = I_2(state, 7)
                val resources1 = context.resources
                // The end callback goes in the first slot and the start callback in the second,
                // the reverse of creation order. Swapping them changes which callback k0_2 treats
                // as primary.
                val selectAllAction = k0_2(selectEndCallback, selectStartCallback, 0)
                if (allSelected == 0) {
                    val key = items1.key
                    val s = items1.resolveString(resources1)
                    val drawableId = items1.drawableId
                    menu.g(a0.d_2(key, s, drawableId, selectAllAction))
                }
                builder.a()
                return h9.w_2.a
            }

            1 -> {
                val b2 = first as androidx.compose.ui.graphics.h_2
                val c1 = second as androidx.compose.material3.f0_2
                val x_ = value as androidx.compose.ui.node.X_2
                // x_.b() runs before the colour is read and U is called, so U's output follows
                // whatever b() emits on the same node.
                x_.b()
                val s0: androidx.compose.animation.core.d_2 = c1.s0
                // The colour is read from the animation state s0 on every invocation, so each draw
                // uses the value current at that moment rather than one captured earlier.
                val color = (s0.d() as androidx.compose.ui.graphics.t).a
                q0.e_2.U(x_, b2, androidx.compose.ui.graphics.V_2(color), 0.0F, null, 60)
                return h9.w_2.a
            }

            2 -> {
                val b2 = first as p2
                val c1 = second as androidx.compose.animation.core.d_2
                val z_ = value as androidx.compose.ui.graphics.z_2
                val i = b2.c.j.i()
                // Only the low 32 bits of the packed long R are taken and reinterpreted as a
                // float. The mask keeps the upper half out of the conversion.
                val intBitsToFloat = java.lang.Float.intBitsToFloat(
                    (0xffffffffL and (z_ as androidx.compose.ui.graphics.N_2).R).toInt()
                )
                // The zero check guards the division below, and the NaN checks keep NaN out of the
                // layer. When any check fails, the layer is left untouched for this call.
                if (!i.isNaN() && !intBitsToFloat.isNaN() && intBitsToFloat != 0.0F) {
                    val floatValue = (c1.d() as Number).toFloat()
                    val d1 = X0_2.d(z_, floatValue)
                    val n_ = z_ as androidx.compose.ui.graphics.N_2
                    n_.m(d1)
                    n_.q(X0_2.e(z_, floatValue))
                    // The second argument is (i + f) / f. Example: i = 10 and f = 40 give 50 / 40
                    // = 1.25, which is passed with 0.5 to y_2.j.
                    n_.z(androidx.compose.ui.graphics.y_2.j(0.5F, (i + intBitsToFloat) / intBitsToFloat))
                }
                return h9.w_2.a
            }

            3 -> {
                val b2 = first as String
                val c1 = second as t9.a_2
                val t_ = value as androidx.compose.ui.semantics.T_2
                val semanticsProps = androidx.compose.ui.semantics.P_2.a
                val s = androidx.compose.ui.semantics.K_2.s
                val t1 = androidx.compose.ui.semantics.P_2.a[10]
                // Sets the 1.0F property through K_2.s, then stores the captured string through
                // P_2.b. The click action registered below wraps the captured callback c1 in
                // ClickAction kind 4.
                s.a(t_, 1.0F)
                androidx.compose.ui.semantics.P_2.b(t_, b2)
                val e_ = ClickAction(4, c1)
                val b3 = androidx.compose.ui.semantics.j_2.b
                // The action carries a null label. It is stored under the j_2.b key, replacing any
                // earlier value for that key on this node.
                val a_ = androidx.compose.ui.semantics.a_2(null, e_)
                (t_ as androidx.compose.ui.semantics.k_2).g(b3, a_)
                return h9.w_2.a
            }

            4 -> {
                val b2 = first as a1_2
                val c1 = second as a1_2
                val e_ = value as q0.e_2
                // c01 is the converted P1_2.c value and f2 is half of it. Both Z calls subtract f2
                // from their offset. Example: c01 = 4 and c02 = 20 give an offset of 18.
                val c01 = e_.c0(P1_2.c)
                val a = (b2.value as androidx.compose.ui.graphics.t).a
                val c2 = f0.w_2.c
                val f1 = 2f
                val c02 = e_.c0(c2 / f1)
                val f2 = c01 / f1
                q0.e_2.Z(e_, a, c02 - f2, 0L, q0.i_2(c01, 0.0F, 0, 0, 30), 108)
                // The second Z call runs only for a strictly positive c1 value, using the same
                // colour. A zero or negative value draws only the first shape.
                if ((c1.value as O0.f).a.compareTo(0f) > 0) {
                    q0.e_2.Z(
                        e_,
                        (b2.value as androidx.compose.ui.graphics.t).a,
                        e_.c0((c1.value as O0.f).a) - f2,
                        0L,
                        q0.h_2.a,
                        108
                    )
                }
                return h9.w_2.a
            }

            5 -> {
                val b2 = first as androidx.compose.material3.internal.U_2
                val c1 = second as androidx.compose.foundation.layout.l0_2
                val l0_ = value as androidx.compose.foundation.layout.l0_2
                // The E_2 built from the captured c1 and the argument is written into b2.a.value.
                // Every call replaces the stored value; it is not merged with the previous one.
                val e_ = androidx.compose.foundation.layout.E_2(c1, l0_)
                b2.a.value = e_
                return h9.w_2.a
            }

            6 -> {
                val b2 = first as kotlinx.coroutines.B_2
                val c1 = second as F3_2
                val a_ = value as androidx.compose.ui.focus.A_2
                // Starts a coroutine in the captured scope b2. The launched block gets the focus
                // argument a_ and c1, so this call returns at once and the work runs inside b2.
                kotlinx.coroutines.D_2.A(
                    b2, null, null,
                    androidx.compose.material3.internal.D_2(a_, c1, null), 3
                )
                return h9.w_2.a
            }

            7 -> {
                // Scales both packed float halves and stores the result only when it changed.
                val b2 = first as a1_2
                // first holds the scale factor and second is the stored packed state. The argument
                // supplies the two float halves to be scaled.
                val c1 = second as androidx.compose.runtime.e0
                val d_ = value as p0.d_2
                val floatValue = (b2.value as Number).toFloat()
                // The high 32 bits hold the first float and the low 32 bits the second, and each
                // is multiplied by the scale. Example: halves 10 and 20 with scale 1.5 give 15 and
                // 30.
                val f1 = java.lang.Float.intBitsToFloat((d_.a shr 32).toInt()) * floatValue
                val f2 = java.lang.Float.intBitsToFloat((d_.a and 0xffffffffL).toInt()) * floatValue
                if (java.lang.Float.intBitsToFloat(((c1.value as p0.d_2).a shr 32).toInt()) != f1 ||
                    java.lang.Float.intBitsToFloat(((c1.value as p0.d_2).a and 0xffffffffL).toInt()) != f2
                ) {
                    // Repacks the two floats, with f1 in the upper half and f2 in the lower. The
                    // mask on f2 is needed because toLong sign-extends a negative int, which would
                    // otherwise overwrite the upper half.
                    val l1 = (java.lang.Float.floatToRawIntBits(f1).toLong() shl 32) or
                        (0xffffffffL and java.lang.Float.floatToRawIntBits(f2).toLong())
                    c1.value = p0.d_2(l1)
                }
                return h9.w_2.a
            }

            8 -> {
                val b2 = first as androidx.compose.ui.graphics.Q_2
                val c1 = second as h3
                val g1 = value as androidx.compose.ui.draw.g
                // b2.a receives the values from g1.a.e(), the layout direction and g1 itself. Its
                // result y_ is computed once per invocation and captured by the kind-9 instance
                // below.
                val y_ = b2.a(g1.a.e(), g1.a.layoutDirection, g1)
                // The kind-9 instance draws y_ with c1.a() each time it runs. Branches 8 and 9
                // must keep matching argument types.
                val j0_ = j0_2(9, y_, c1)
                return g1.b(androidx.compose.ui.draw.f(j0_))
            }

            9 -> {
                val b2 = first as androidx.compose.ui.graphics.y_2
                val c1 = second as h3
                // Reads c1.a() on every draw, so a change in h3 shows up without rebuilding y_.
                androidx.compose.ui.graphics.y_2.o(value as q0.e_2, b2, c1.a())
                return h9.w_2.a
            }

            10 -> {
                // b2.C always receives the value. The optional collection c1 gets the same value
                // through d only when it is non-null.
                val b2 = first as androidx.compose.runtime.x_2
                val c1 = second as androidx.collection.T_2?
                b2.C(value)
                if (c1 != null) {
                    c1.d(value)
                }
                return h9.w_2.a
            }

            11 -> {
                val b2 = first as androidx.compose.runtime.D0_2
                // c1 is the captured throwable and the argument e is a second one. The lock on
                // b2.b covers both the stored error and the state change to ShutDown.
                var c1 = second as Throwable?
                var e = value as Throwable?
                synchronized(b2.b) {
                    // A null c1 stores null whatever e is. With a non-null c1, a non-null e that
                    // is not a CancellationException is passed with c1 to E5.g.i before c1 is
                    // stored in b2.d.
                    if (c1 != null) {
                        if (e != null) {
                            if (e is CancellationException) {
                                e = null
                            }
                            if (e != null) {
                                E5.g.i(c1!!, e!!)
                            }
                        }
                    } else {
                        c1 = null
                    }
                    b2.d = c1
                    // The state becomes ShutDown inside the same lock in which b2.d is written. A
                    // reader holding that lock sees both changes together.
                    b2.t_2.k(Recomposer.State.ShutDown)
                }
                return h9.w_2.a
            }

            12 -> {
                // Picks the fonts of the requested style whose weight is closest to the requested one.
                val b2 = first as androidx.compose.ui.text.font.r_2
                // c1 is the request whose family a1, c1.b and c1.c drive the matching. b2 supplies
                // the cache holder d1, the value a, and the fallback f_2.
                val c1 = second as androidx.compose.ui.text.font.H_2
                val k_ = value as t9.k_2
                val d1 = b2.d
                val a = b2.a
                val f_2 = b2.f_2
                val a1 = c1.a
                var o1: Any? = null
                // Matching runs only for an a1 of type font.t. For any other family o1 stays null
                // and the platform fallback further down decides.
                if (a1 is androidx.compose.ui.text.font.t) {
                    var c3: List<Any?> = a1.c
                    val b3 = c1.b
                    val c4 = c1.c
                    val size = c3.size
                    var list = ArrayList<Any?>(size)
                    val size1 = c3.size
                    var i = 0
                    while (i < size1) {
                        val o3 = c3[i]
                        val b_ = c3[i] as H0.b_2
                        // The first pass keeps fonts whose c equals b3 and whose d equals c4. If
                        // any font matches, it is used directly and the closest-weight search
                        // below is skipped.
                        if (b_.c == b3 && b_.d == c4) {
                            list.add(o3)
                        }
                        i++
                    }
                    if (list.isEmpty()) {
                        val size2 = c3.size
                        var list1 = ArrayList<Any?>(size2)
                        val size3 = c3.size
                        i = 0
                        while (i < size3) {
                            val o3 = c3[i]
                            if ((c3[i] as H0.b_2).d == c4) {
                                list1.add(o3)
                            }
                            i++
                        }
                        // If no font shares c4, the search runs over the whole font list instead
                        // of an empty one.
                        if (!list1.isEmpty()) {
                            c3 = list1
                        }
                        // a3 is the requested numeric value. The comparison of b3 with A_2.b and
                        // A_2.c picks one of three search strategies.
                        val a2 = b3.a(androidx.compose.ui.text.font.A_2.b)
                        val a3 = b3.a
                        if (a2 < 0) {
                            val size4 = c3.size
                            var a_: androidx.compose.ui.text.font.A_2? = null
                            var a_1: androidx.compose.ui.text.font.A_2? = null
                            i = 0
                            while (i < size4) {
                                val c5 = (c3[i] as H0.b_2).c
                                val a4 = c5.a
                                if (a4.compareTo(a3) < 0) {
                                    // a_ ends as the largest value below a3 and a_1 as the
                                    // smallest above it; an exact match sets both and stops. This
                                    // branch keeps a_ and falls back to a_1 only when nothing lies
                                    // below. Example: a3 = 350 with fonts at 300 and 500 picks
                                    // 300.
                                    if (a_ == null || a4.compareTo(a_.a) > 0) {
                                        a_ = c5
                                    }
                                } else {
                                    if (a4.compareTo(a3) <= 0) {
                                        a_ = c5
                                        a_1 = a_
                                        break
                                    }
                                    if (a_1 == null || a4.compareTo(a_1.a) < 0) {
                                        a_1 = c5
                                    }
                                }
                                i++
                            }
                            if (a_ == null) {
                                a_ = a_1
                            }
                            val size5 = c3.size
                            list = ArrayList<Any?>(size5)
                            val size6 = c3.size
                            i = 0
                            while (i < size6) {
                                val o3 = c3[i]
                                // Every font whose c equals the chosen value is kept, so several
                                // fonts with different d can pass together into the loading phase.
                                if ((c3[i] as H0.b_2).c == a_) {
                                    list.add(o3)
                                }
                                i++
                            }
                        } else {
                            val c5 = androidx.compose.ui.text.font.A_2.c
                            if (b3.a(c5) > 0) {
                                val size4 = c3.size
                                var a_: androidx.compose.ui.text.font.A_2? = null
                                var a_1: androidx.compose.ui.text.font.A_2? = null
                                i = 0
                                while (i < size4) {
                                    val c6 = (c3[i] as H0.b_2).c
                                    val a4 = c6.a
                                    if (a4.compareTo(a3) < 0) {
                                        if (a_ == null || a4.compareTo(a_.a) > 0) {
                                            a_ = c6
                                        }
                                    } else {
                                        if (a4.compareTo(a3) <= 0) {
                                            a_ = c6
                                            a_1 = a_
                                            break
                                        }
                                        if (a_1 == null || a4.compareTo(a_1.a) < 0) {
                                            a_1 = c6
                                        }
                                    }
                                    i++
                                }
                                // This branch prefers the nearest value above a3 and uses the one
                                // below only when nothing is above. Example: a3 = 650 with fonts
                                // at 600 and 800 picks 800.
                                if (a_1 != null) {
                                    a_ = a_1
                                }
                                val size5 = c3.size
                                list = ArrayList<Any?>(size5)
                                val size6 = c3.size
                                i = 0
                                while (i < size6) {
                                    val o3 = c3[i]
                                    if ((c3[i] as H0.b_2).c == a_) {
                                        list.add(o3)
                                    }
                                    i++
                                }
                            } else {
                                val size4 = c3.size
                                var a_: androidx.compose.ui.text.font.A_2? = null
                                var a_1: androidx.compose.ui.text.font.A_2? = null
                                i = 0
                                while (i < size4) {
                                    val c6 = (c3[i] as H0.b_2).c
                                    // The middle strategy first considers only fonts whose value
                                    // is at most A_2.c. Among those it prefers the nearest value
                                    // above a3 and falls back to the one below.
                                    if (c6.a.compareTo(c5.a) <= 0) {
                                        val a4 = c6.a
                                        if (a4.compareTo(a3) < 0) {
                                            if (a_ == null || a4.compareTo(a_.a) > 0) {
                                                a_ = c6
                                            }
                                        } else {
                                            if (a4.compareTo(a3) <= 0) {
                                                a_ = c6
                                                a_1 = a_
                                                break
                                            }
                                            if (a_1 == null || a4.compareTo(a_1.a) < 0) {
                                                a_1 = c6
                                            }
                                        }
                                    }
                                    i++
                                }
                                if (a_1 != null) {
                                    a_ = a_1
                                }
                                val size5 = c3.size
                                list = ArrayList<Any?>(size5)
                                val size6 = c3.size
                                i = 0
                                while (i < size6) {
                                    val o3 = c3[i]
                                    if ((c3[i] as H0.b_2).c == a_) {
                                        list.add(o3)
                                    }
                                    i++
                                }
                                // If no font at or below A_2.c was found, a second search runs
                                // over fonts at or above A_2.c, again preferring the nearest value
                                // above a3.
                                if (list.isEmpty()) {
                                    val c6 = androidx.compose.ui.text.font.A_2.c
                                    val size7 = c3.size
                                    var a_3: androidx.compose.ui.text.font.A_2? = null
                                    var a_4: androidx.compose.ui.text.font.A_2? = null
                                    i = 0
                                    while (i < size7) {
                                        val c7 = (c3[i] as H0.b_2).c
                                        if (c6 == null || c7.a.compareTo(c6.a) >= 0) {
                                            val a4 = c7.a
                                            if (a4.compareTo(a3) < 0) {
                                                if (a_3 == null || a4.compareTo(a_3.a) > 0) {
                                                    a_3 = c7
                                                }
                                            } else {
                                                if (a4.compareTo(a3) <= 0) {
                                                    a_3 = c7
                                                    a_4 = a_3
                                                    break
                                                }
                                                if (a_4 == null || a4.compareTo(a_4.a) < 0) {
                                                    a_4 = c7
                                                }
                                            }
                                        }
                                        i++
                                    }
                                    if (a_4 != null) {
                                        a_3 = a_4
                                    }
                                    val size8 = c3.size
                                    list = ArrayList<Any?>(size8)
                                    val size9 = c3.size
                                    i = 0
                                    while (i < size9) {
                                        val o3 = c3[i]
                                        if ((c3[i] as H0.b_2).c == a_3) {
                                            list.add(o3)
                                        }
                                        i++
                                    }
                                }
                            }
                        }
                    }
                    // The loading phase walks the candidates in order and looks each one up in
                    // cache a2. The lookup checks a2.a first and then a2.b.g, both inside the a2.c
                    // lock.
                    val a2 = d1.a
                    val size2 = list.size
                    i = 0
                    var list1: MutableList<androidx.compose.ui.text.font.o_2>? = null
                    while (true) {
                        val pair: Pair<*, *>
                        if (i < size2) {
                            val o_ = list[i] as androidx.compose.ui.text.font.o_2
                            val j_ = androidx.compose.ui.text.font.j_2(o_)
                            // An uncached font is collected in list1 for later loading. A cached
                            // entry whose a is null is skipped. The first cached entry with a
                            // non-null a produces o2 through M and ends the walk.
                            var i_: androidx.compose.ui.text.font.i_2?
                            synchronized(a2.c) {
                                i_ = a2.a[j_] as androidx.compose.ui.text.font.i_2?
                                if (i_ == null) {
                                    i_ = a2.b.g(j_) as androidx.compose.ui.text.font.i_2?
                                }
                            }
                            if (i_ == null) {
                                if (list1 == null) {
                                    // list1 is created only on the first miss, so no list is
                                    // allocated when every font is already cached.
                                    list1 = f8.c_2.a0(arrayOf(o_))
                                } else {
                                    list1.add(o_)
                                }
                                i++
                                continue
                            }
                            val a3 = i_.a
                            if (a3 == null) {
                                i++
                                continue
                            }
                            val o2 = androidx.work.impl.model.f.M(c1.d, a3, o_, c1.b, c1.c)
                            pair = Pair(list1, o2)
                        } else {
                            // When no cached font produced a result, f_2 builds o2 from the
                            // request. Any fonts still missing from the cache are still collected
                            // in list1.
                            val o2 = f_2.invoke(c1)
                            pair = Pair(list1, o2)
                        }
                        val list2 = pair.first as List<Any?>?
                        val o2 = pair.second
                        // With nothing left to load, the result is J_2(o2, true) at once.
                        // Otherwise h_2 takes the pending list with o2 as the current value and
                        // starts undispatched in d1.b. Example: candidates [A uncached, B cached]
                        // give list1 = [A], and o2 comes from B.
                        if (list2 == null) {
                            o1 = androidx.compose.ui.text.font.J_2(o2, true)
                            break
                        }
                        val a3 = d1.a
                        val h_ = androidx.compose.ui.text.font.h_2(list2, o2, c1, a3, k_, a)
                        kotlinx.coroutines.D_2.A(
                            d1.b, null, CoroutineStart.UNDISPATCHED,
                            androidx.compose.ui.text.font.u_2(h_, null), 1
                        )
                        o1 = androidx.compose.ui.text.font.I_2(h_)
                        break
                    }
                }
                // o1 is null here only when the family was not font.t, because that branch always
                // sets o1 before leaving the loop. A null or m_2 family goes to b3.f and a C_2
                // family to b3.e; any other family throws.
                if (o1 == null) {
                    val b3 = b2.e.b as androidx.compose.ui.text.font.F_2
                    val a2 = c1.a
                    val c3 = c1.c
                    val b4 = c1.b
                    val j_: androidx.compose.ui.text.font.J_2? = if (a2 != null && a2 !is androidx.compose.ui.text.font.m_2) {
                        if (a2 !is androidx.compose.ui.text.font.C_2) {
                            null
                        } else {
                            androidx.compose.ui.text.font.J_2(b3.e(a2, b4, c3), true)
                        }
                    } else {
                        androidx.compose.ui.text.font.J_2(b3.f(b4, c3), true)
                    }
                    if (j_ == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    o1 = j_
                }
                return o1
            }

            13 -> {
                val b2 = first as androidx.work.impl.model.e_2
                val c1 = second as androidx.compose.ui.text.font.H_2
                val k_ = value as androidx.compose.ui.text.font.K_2
                // Under lock b2.b, the map entry for request c1 is stored when k_.b() is true and
                // removed when it is false, so only results passing b() stay in the map.
                synchronized(b2.b as X7.b_2) {
                    if (k_.b()) {
                        val k_1 = (b2.c as androidx.collection.x_2).put(c1, k_)
                    } else {
                        val k_1 = (b2.c as androidx.collection.x_2).remove(c1)
                    }
                }
                return h9.w_2.a
            }

            // Casts the three values and returns m_2.e's result directly, with no extra handling.
            14 -> return com.patrykandpatrick.vico.compose.cartesian.m_2.e(
                first as com.patrykandpatrick.vico.core.cartesian.data.G_2,
                second as q8.h_2,
                value as com.patrykandpatrick.vico.core.cartesian.data.b_2
            )

            15 -> {
                val b2 = first as androidx.compose.runtime.c0
                val c1 = second as androidx.compose.runtime.c0
                val z_ = value as androidx.compose.ui.layout.z_2
                // z_.x() is read twice: the high 32 bits go to b2 and the low 32 bits to c1
                // through j. Example: (100 shl 32) or 50 sends 100 and 50.
                val i = (z_.x() shr 32).toInt()
                (b2 as androidx.compose.runtime.j0_2).j(i)
                val i1 = (z_.x() and 0xffffffffL).toInt()
                (c1 as androidx.compose.runtime.j0_2).j(i1)
                return h9.w_2.a
            }

            16 -> {
                // Opens the "URL" annotation at the tapped offset, if there is one.
                val b2 = first as D0.i_2
                // The argument is a character offset. The lookup below uses the zero-length range
                // from that offset to the same offset, limited to the "URL" tag.
                val c1 = second as Context
                val intValue = value as Int
                // E0 is applied to the annotations found. A null result means there is no link at
                // the offset and the tap is ignored.
                val g1 = kotlin.collections.o_2.E0(b2.b(intValue, intValue, "URL")) as D0.g?
                if (g1 != null) {
                    val uri = Uri.parse(g1.a as String)
                    // The annotation text is used unchanged as the URI for an ACTION_VIEW intent;
                    // with no app to handle it the tap does nothing.
                    try {
                        c1.startActivity(Intent("android.intent.action.VIEW", uri))
                    } catch (e: android.content.ActivityNotFoundException) {
                    }
                }
                return h9.w_2.a
            }

            17 -> {
                val b2 = first as androidx.compose.ui.focus.i_2
                val c1 = second as e2_2?
                val a_ = value as p0.a_2
                (b2 as androidx.compose.ui.focus.p_2).c(8, true, true)
                if (c1 != null) {
                    (c1 as x1_2).a()
                }
                return h9.w_2.a
            }

            18 -> {
                val b2 = first as FoodConverters
                val c1 = second as List<Any?>
                val a_ = value as W3.a_2
                // Hands the captured list and the connection to the adapter's j0. Each write
                // branch below follows this pattern, and only the owner and the adapter method
                // differ.
                b2.entityAdapter.j0(a_, c1)
                return h9.w_2.a
            }

            19 -> {
                val b2 = first as String
                val c1 = second as GPTMessageDao
                val a_ = value as W3.a_2
                // The statement is prepared on the connection passed in. The bind, the reads and
                // the close all happen inside this one call.
                val c_ = a_.y0("\n        SELECT *\n        FROM GPTMessageEntity uw\n        where uw.userId = ?\n        order by uw.creationTime asc\n    ")
                val list: ArrayList<Any?>
                try {
                    // Room parameters start at index 1, so the user id fills the single
                    // placeholder. Column indexes are looked up by name once, before the read
                    // loop.
                    c_.y(1, b2)
                    val i = androidx.room.util.a_2.i(c_, "userId")
                    val i1 = androidx.room.util.a_2.i(c_, "messageId")
                    val i2 = androidx.room.util.a_2.i(c_, "message")
                    val i3 = androidx.room.util.a_2.i(c_, "image")
                    val i4 = androidx.room.util.a_2.i(c_, "sessionId")
                    val i5 = androidx.room.util.a_2.i(c_, "type")
                    val i6 = androidx.room.util.a_2.i(c_, "creationTime")
                    list = ArrayList<Any?>()
                    while (c_.u0()) {
                        val s = c_.Z(i)
                        val s1 = c_.Z(i1)
                        val s2 = c_.Z(i2)
                        // image is the only column read with a null check. The type text goes
                        // through messageTypeFromString, and rows come back in ascending
                        // creationTime order.
                        val s3 = if (c_.isNull(i3)) null else c_.Z(i3)
                        val s4 = c_.Z(i4)
                        val s5 = c_.Z(i5)
                        val type = GPTMessageDao.messageTypeFromString(s5)
                        val l1 = c_.getLong(i6)
                        list.add(GPTMessageEntity(s, s1, s2, s3, s4, type, l1))
                    }
                } finally {
                    // The statement is closed in finally, so it is released even when a column
                    // read or the type conversion throws partway through.
                    c_.close()
                }
                return list
            }

            20 -> {
                val b2 = first as GPTMessageDao
                val c1 = second as ArrayList<Any?>
                val a_ = value as W3.a_2
                b2.entityAdapter.j0(a_, c1)
                return h9.w_2.a
            }

            21 -> {
                val b2 = first as EmbeddingDao
                val c1 = second as ArrayList<Any?>
                val a_ = value as W3.a_2
                b2.entityAdapter.j0(a_, c1)
                return h9.w_2.a
            }

            22 -> {
                val b2 = first as String
                val c1 = second as DbConverters
                val a_ = value as W3.a_2
                // Only rows for the given user that are not marked deleted are returned, newest
                // updateTime first.
                val c_ = a_.y0("\n        SELECT * from UserLoggedExerciseEntity where userId = ? and not isDeleted order by updateTime desc;\n        ")
                val list: ArrayList<Any?>
                try {
                    c_.y(1, b2)
                    val i = androidx.room.util.a_2.i(c_, "randomId")
                    val i1 = androidx.room.util.a_2.i(c_, "userId")
                    val i2 = androidx.room.util.a_2.i(c_, "date")
                    val i3 = androidx.room.util.a_2.i(c_, "exerciseId")
                    val i4 = androidx.room.util.a_2.i(c_, "exerciseLevel")
                    val i5 = androidx.room.util.a_2.i(c_, "minutes")
                    val i6 = androidx.room.util.a_2.i(c_, "calorie")
                    val i7 = androidx.room.util.a_2.i(c_, "isDeleted")
                    val i8 = androidx.room.util.a_2.i(c_, "creationTime")
                    val i9 = androidx.room.util.a_2.i(c_, "updateTime")
                    list = ArrayList<Any?>()
                    while (c_.u0()) {
                        val s = c_.Z(i)
                        val s1 = c_.Z(i1)
                        val l1 = c_.getLong(i2)
                        val s2 = c_.Z(i3)
                        val s3 = if (c_.isNull(i4)) null else c_.Z(i4)
                        // A null exerciseLevel column, or text that findExerciseLevel cannot map,
                        // throws IllegalStateException. The finally block still closes the
                        // statement.
                        val enums = DietTypeConverters.findExerciseLevel(s3)
                            ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.core.common.enums.ExerciseLevelEnums', but it was NULL.")
                        // minutes is read as a long and narrowed to Int, and calorie is read as a
                        // double and narrowed to Float. isDeleted is true for any nonzero value.
                        val i10 = c_.getLong(i5).toInt()
                        val f1 = c_.getDouble(i6).toFloat()
                        val z1 = c_.getLong(i7).toInt() != 0
                        val l2 = c_.getLong(i8)
                        val l3 = c_.getLong(i9)
                        list.add(UserLoggedExerciseEntity(s, s1, l1, s2, enums, i10, f1, z1, l2, l3))
                    }
                } finally {
                    c_.close()
                }
                return list
            }

            23 -> {
                val b2 = first as DbConverters
                val c1 = second as List<Any?>
                val a_ = value as W3.a_2
                b2.entityAdapter.j0(a_, c1)
                return h9.w_2.a
            }

            24 -> {
                val b2 = first as AppDatabase2
                val c1 = second as List<Any?>
                val a_ = value as W3.a_2
                b2.entityAdapter.j0(a_, c1)
                return h9.w_2.a
            }

            25 -> {
                val b2 = first as LogsRDao
                val c1 = second as Array<LogsREntity>
                val a_ = value as W3.a_2
                // Array arguments go to k0, while list arguments go to j0.
                b2.entityAdapter.k0(a_, c1)
                return h9.w_2.a
            }

            26 -> {
                val b2 = first as LogsRDao
                val c1 = second as LogTypeRM?
                val a_ = value as W3.a_2
                // The DELETE statement has a single placeholder for the log type.
                val c_ = a_.y0("\n        DELETE FROM LogsREntity\n        where type = ?\n    ")
                try {
                    val b3: DietTypeConverters = b2.typeConverters
                    val type: String?
                    if (c1 != null) {
                        type = c1.type
                    } else {
                        type = null
                    }
                    // A null LogTypeRM and a null type string both lead to c_.h(1) instead of
                    // binding a string.
                    if (type == null) {
                        c_.h(1)
                    } else {
                        c_.y(1, type)
                    }
                    // c_.u0() is called once and its result is ignored. The statement is closed in
                    // finally whether or not that call throws.
                    c_.u0()
                } finally {
                    c_.close()
                }
                return h9.w_2.a
            }

            27 -> {
                val b2 = first as CustomExerciseDaoImpl
                val c1 = second as List<Any?>
                val a_ = value as W3.a_2
                b2.entityAdapter.j0(a_, c1)
                return h9.w_2.a
            }

            28 -> {
                val b2 = first as CustomExerciseDaoImpl
                val c1 = second as Array<UserCustomExerciseEntity>
                val a_ = value as W3.a_2
                b2.entityAdapter.k0(a_, c1)
                return h9.w_2.a
            }

            else -> {
                // Reached for every kind with no explicit branch. It sends the captured list to
                // upsertAdapter rather than entityAdapter.
                val b2 = first as DietaryPlanDaoImpl
                val c1 = second as ArrayList<Any?>
                val a_ = value as W3.a_2
                b2.upsertAdapter.j0(a_, c1)
                return h9.w_2.a
            }
        }
    }
}
