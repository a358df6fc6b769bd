/*
 * Runs one of several bodies from a single three-argument invoke, chosen by an integer id, so one
 * class can serve many captured lambdas. Bodies 0, 8, 9 and 13 cast p2 to the composer types,
 * build a flags word from p3, and then either emit nodes or call X; body 19 always emits. Bodies
 * 11 and 12 turn an Int into a String between a d0 call and an r(false) call. Every node follows
 * the same order: h0, then l or r0, then policy, scope, a hash-guarded update and the modifier
 * through b_2.z, and finally r(true). The type of capturedValue depends on the id, so a host built
 * with the wrong pair fails at the first cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package composables

import androidx.compose.runtime.*
import D0.J_2


import O0.n_2

import android.graphics.Bitmap

import androidx.compose.animation.M_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.text.HandleState
import androidx.compose.material3.F2_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.TabIndicatorModifier
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.layout.Y_2
import androidx.compose.ui.layout.b0_2
import androidx.compose.ui.q_2
import androidx.compose.ui.text.input.z_2

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.s_2

import diet.dietai.app.MainActivity
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.UnitPickerListData

import h9.w_2
import h9.a

import kotlin.Pair
import kotlin.collections.y_2

import app.navigation.NavigationScreenModel as DefaultNavigationService
import app.navigation.InstantTransition as NavHostTransition


import t9.k_2
import t9.o_2
import f8.o0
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
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c

/**
 * Holds several merged lambda bodies: [lambdaId] selects the body that [invoke] runs
 * and [capturedValue] is the value that lambda captured.
 */
class ComposeLambdaHost(
    val capturedValue: Any?,
    val lambdaId: Int
) : o_2 {

    /**
     * The result depends on the id: bodies that emit nodes return w_2.a, while 11 and 12 return
     * the String they build. The arguments p1 to p3 are cast without checks, so an argument of the
     * wrong type raises ClassCastException at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (lambdaId) {
            0 -> {
                // For id 0, capturedValue must be the Screen, which is passed unchanged to s_2.b
                // below.
                val screen = capturedValue as Screen
                val paddingValues = p1 as V_2
                val composer = p2 as m_2
                val changed = p3 as Int

                var flags = changed
                // When bits 1 and 2 of changed are both clear, g is asked about paddingValues and
                // 4 (true) or 2 (false) is OR-ed in. For example, changed = 0 with g returning
                // true gives flags = 4.
                if (flags and 6 == 0) {
                    flags = flags or if ((composer as r_2).g(paddingValues)) 4 else 2
                }

                // Worked values: flags = 4 gives 4 and 0x13 = 0, so skippable is true; flags =
                // 0x12 gives 0x12, so skippable is false. The low bit of flags is passed to U
                // together with it.
                val skippable = flags and 0x13 != 0x12
                val rcomposer = composer as r_2
                if (rcomposer.U(flags and 1, skippable)) {
                    // paddingValues reach the tree only through this modifier, which the node
                    // opened below receives instead of the bare q_2.a.
                    val paddedMod = androidx.compose.foundation.layout.d_2.r(q_2.a, paddingValues)
                    val boxMeasurePolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.a, false)
                    // The hash of T is taken before the node opens and compared with R() below, so
                    // the t.j update runs only when S is true or the hash differs.
                    val outerFlag = java.lang.Long.hashCode(rcomposer.T)
                    val outerScope = rcomposer.m()
                    val boxModifier = androidx.compose.ui.a_2.c(rcomposer, paddedMod)
                    val factory = androidx.compose.ui.node.t.b
                    // Every h0 in this file is later matched by r(true), here the one after s_2.b,
                    // so adding a node means adding both calls.
                    rcomposer.h0()
                    if (rcomposer.S) {
                        rcomposer.l(factory)
                    } else {
                        rcomposer.r0()
                    }
                    // Policy, scope and modifier are written in this order, with the hash-guarded
                    // update between scope and modifier; every node in this file repeats this
                    // sequence.
                    androidx.compose.runtime.b_2.z(rcomposer, boxMeasurePolicy, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(rcomposer, outerScope, androidx.compose.ui.node.t.f)
                    val outerUpdate = androidx.compose.ui.node.t.j
                    if (rcomposer.S || rcomposer.R() != outerFlag) {
                        F.d_2.x(outerFlag, rcomposer, outerFlag, outerUpdate)
                    }
                    androidx.compose.runtime.b_2.z(rcomposer, boxModifier, androidx.compose.ui.node.t.d)

                    // The nulls, 24576 and 14 are passed as fixed values, and
                    // SingletonLambdas.navigatorContent supplies the content lambda for screen.
                    s_2.b(
                        screen,
                        null,
                        null,
                        null,
                        SingletonLambdas.navigatorContent,
                        rcomposer,
                        24576,
                        14
                    )
                    rcomposer.r(true)
                } else {
                    // Runs when U returns false: nothing is emitted, but the result is still
                    // w_2.a.
                    rcomposer.X()
                }
                w_2.a
            }

            1 -> throw UnsupportedOperationException("library case 1: the library runs its own copy")

            2 -> throw UnsupportedOperationException("library case 2: the library runs its own copy")

            3 -> throw UnsupportedOperationException("library case 3: the library runs its own copy")

            4 -> throw UnsupportedOperationException("library case 4: the library runs its own copy")

            5 -> throw UnsupportedOperationException("library case 5: the library runs its own copy")

            6 -> throw UnsupportedOperationException("library case 6: the library runs its own copy")

            7 -> throw UnsupportedOperationException("library case 7: the library runs its own copy")

            8 -> {
                // For id 8, capturedValue is the MainActivity, and only its navigationService is
                // read.
                val activity = capturedValue as MainActivity
                val navigator = p1 as cafe.adriel.voyager.navigator.i_2
                val composer = p2 as m_2
                val periodFlags = p3 as Int

                var f = periodFlags
                if (f and 6 == 0) {
                    // Bit 8 of f chooses i instead of g for navigator. Either result ORs 4 (true)
                    // or 2 (false) into f, the same way as id 0.
                    f = f or if (if (f and 8 == 0) (composer as r_2).g(navigator) else (composer as r_2).i(navigator)) 4 else 2
                }

                // This is the same 0x13/0x12 test as id 0: for example, f = 2 gives 2 and 0x13 =
                // 2, which is not 0x12, so skip is true.
                val skip = f and 0x13 != 0x12
                val scomposer = composer as r_2
                if (scomposer.U(f and 1, skip)) {
                    (activity.navigationService as DefaultNavigationService)
                        .bindScreens(scomposer, 0)
                    (activity.navigationService as DefaultNavigationService)
                        .bindEvents(scomposer, 0)
                    (activity.navigationService as DefaultNavigationService)
                        .bindEffects(scomposer, 0)
                    // The three bind calls run before G in the order screens, events, effects,
                    // each with the same composer and 0. Each call casts navigationService again,
                    // so a service of another type fails at the first one. G gets a new
                    // NavHostTransition every time this branch runs, plus 8 or (f and 0xe); for
                    // example, f = 4 passes 12.
                    q8.a_2.G(
                        navigator, NavHostTransition(), null, 0.0f, null, false, null, null, scomposer, 8 or (f and 0xe), 252
                    )
                } else {
                    scomposer.X()
                }
                w_2.a
            }

            9 -> {
                // For id 9, capturedValue is the content lambda that is invoked with the composer
                // and 0 when U allows it.
                val contentLambda = capturedValue as m0.b_2
                val interval = p1 as n_2
                val inner = p2 as m_2
                val innerFlags = p3 as Int

                // No pre-check adds bits here, so innerFlags is used as given and tested with mask
                // 0x11 against 0x10: innerFlags = 0x10 gives false, while 0 or 0x11 gives true.
                val shouldSkip = innerFlags and 0x11 != 0x10
                val ircomposer = inner as r_2
                if (ircomposer.U(innerFlags and 1, shouldSkip)) {
                    contentLambda.invoke(ircomposer, 0)
                } else {
                    ircomposer.X()
                }
                w_2.a
            }

            10 -> throw UnsupportedOperationException("case 10: no project code builds it; the app's slider draws its own track")

            11 -> {
                val factory = capturedValue as k_2
                val fraction = p1 as Int
                val ctxProvider = p2 as m_2
                (ctxProvider as r_2).d0(-1526083501)
                val args = arrayOf<Any?>(factory.invoke(fraction))
                // %.2f needs a floating value, so factory must return a Float or Double; an
                // Integer throws IllegalFormatConversionException. For example, 1.5 becomes
                // "1.50". With no Locale given, the default locale decides the decimal separator.
                val format = String.format("%.2f", *args)
                // This closes the group opened by d0 above, and the formatted String, not w_2.a,
                // is the result.
                ctxProvider.r(false)
                format
            }

            12 -> {
                val listData = capturedValue as UnitPickerListData
                val position = p1 as Int
                val ctxProvider = p2 as m_2
                (ctxProvider as r_2).d0(235589335)
                // position becomes a real value first and only then text; both steps are lambdas
                // held by listData, so the mapping lives in UnitPickerListData.
                val realValue = listData.listValueToRealValue.invoke(position)
                // realValueToString must yield a String; any other result throws
                // ClassCastException before r(false) runs.
                val string = listData.realValueToString.invoke(realValue) as String
                ctxProvider.r(false)
                string
            }

            13 -> {
                val options = capturedValue as ArrayList<*>
                val intervalList = p1 as n_2
                val innerComposer = p2 as m_2
                val bits13 = p3 as Int

                var flags13 = bits13
                val baseMod = androidx.compose.ui.c_2.t
                // This is the same pre-check as id 0, but on intervalList.a through f; the bits
                // found here are later shifted into the AppText flags.
                if (flags13 and 6 == 0) {
                    val constraints = intervalList.a
                    flags13 = flags13 or if ((innerComposer as r_2).f(constraints)) 4 else 2
                }

                val skip13 = flags13 and 0x13 != 0x12
                val enterComposer = innerComposer as r_2
                if (enterComposer.U(flags13 and 1, skip13)) {
                    val baseMod13 = androidx.compose.foundation.layout.f0_2.f(q_2.a, 1.0f)
                    val linPlacer = a0_2.a(j_2.a, baseMod, enterComposer, 48)
                    val fl13 = java.lang.Long.hashCode(enterComposer.T)
                    val scp = enterComposer.m()
                    val mod = androidx.compose.ui.a_2.c(enterComposer, baseMod13)
                    val fk13 = androidx.compose.ui.node.t.b
                    enterComposer.h0()
                    if (enterComposer.S) {
                        enterComposer.l(fk13)
                    } else {
                        enterComposer.r0()
                    }
                    androidx.compose.runtime.b_2.z(enterComposer, linPlacer, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(enterComposer, scp, androidx.compose.ui.node.t.f)
                    val upR = androidx.compose.ui.node.t.j
                    if (enterComposer.S || enterComposer.R() != fl13) {
                        F.d_2.x(fl13, enterComposer, fl13, upR)
                    }
                    androidx.compose.runtime.b_2.z(enterComposer, mod, androidx.compose.ui.node.t.d)

                    // column content
                    androidx.compose.foundation.layout.d_2.g(enterComposer, androidx.compose.foundation.layout.f0_2.t(q_2.a, 24))
                    // d0 starts a group around the loop with a fixed key, and r(false) after the
                    // loop closes it; inside the group, each entry opens two nodes.
                    enterComposer.d0(494491616)
                    // There is one item per MealTypeEnum entry, in declaration order. options is
                    // indexed with the same counter, so it needs at least as many elements as
                    // there are entries, or options[posIdx] throws IndexOutOfBoundsException.
                    val mealEntries = MealTypeEnum.entries.iterator()
                    var idx = 0
                    while (mealEntries.hasNext()) {
                        val next = mealEntries.next() as MealTypeEnum
                        val posIdx = idx++
                        if (posIdx < 0) f8.c_2.o0()
                        val rowMod = q_2.a
                        val boxAlignment = androidx.compose.ui.c_2.e
                        if (!(1.0f > 0.0)) {
                            W.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Every entry gets the same weight of 1.0f with fill set to true, so no
                        // entry is favoured over another.
                        val weightElement = LayoutWeightElement(1.0f, true)
                        val boxPolicy = androidx.compose.foundation.layout.o_2.d(boxAlignment, false)
                        val fl2 = java.lang.Long.hashCode(enterComposer.T)
                        val scp2 = enterComposer.m()
                        val mod2 = androidx.compose.ui.a_2.c(enterComposer, weightElement)
                        val fk2 = androidx.compose.ui.node.t.b
                        // This is the outer of two nodes per entry; it carries weightElement and
                        // boxPolicy, and the inner node carries colPlacer and rowMod.
                        enterComposer.h0()
                        if (enterComposer.S) {
                            enterComposer.l(fk2)
                        } else {
                            enterComposer.r0()
                        }
                        // setPolicy, setScope, upR2 and m3 are read once here and reused for the
                        // inner node, which also reuses fk2.
                        val setPolicy = androidx.compose.ui.node.t.g
                        androidx.compose.runtime.b_2.z(enterComposer, boxPolicy, setPolicy)
                        val setScope = androidx.compose.ui.node.t.f
                        androidx.compose.runtime.b_2.z(enterComposer, scp2, setScope)
                        val upR2 = androidx.compose.ui.node.t.j
                        if (enterComposer.S || enterComposer.R() != fl2) {
                            F.d_2.x(fl2, enterComposer, fl2, upR2)
                        }
                        val m3 = androidx.compose.ui.node.t.d
                        androidx.compose.runtime.b_2.z(enterComposer, mod2, m3)

                        // These are the same placer arguments (j_2.a, baseMod, 48) as the outer
                        // node at the top of id 13.
                        val colPlacer = a0_2.a(j_2.a, baseMod, enterComposer, 48)
                        val fl3 = java.lang.Long.hashCode(enterComposer.T)
                        val scp3 = enterComposer.m()
                        val mod3 = androidx.compose.ui.a_2.c(enterComposer, rowMod)
                        enterComposer.h0()
                        if (enterComposer.S) {
                            enterComposer.l(fk2)
                        } else {
                            enterComposer.r0()
                        }
                        androidx.compose.runtime.b_2.z(enterComposer, colPlacer, setPolicy)
                        androidx.compose.runtime.b_2.z(enterComposer, scp3, setScope)
                        if (enterComposer.S || enterComposer.R() != fl3) {
                            F.d_2.x(fl3, enterComposer, fl3, upR2)
                        }
                        androidx.compose.runtime.b_2.z(enterComposer, mod3, m3)

                        val iconVector = N4.a_2.B0(next.drawable, enterComposer, 6)
                        val contentDesc = next.id
                        val typographyLocal = L3_2.a
                        // The icon's size modifier comes from typography entry .i, the same entry
                        // that styles the label below.
                        val boxMod = androidx.compose.foundation.layout.f0_2.p(rowMod, androidx.work.impl.model.f.r((enterComposer.k(typographyLocal) as J3_2).i, enterComposer))
                        val colorsLocal = H_2.a
                        // The icon tint and the label colour both read .o from F_2 under H_2.a, so
                        // they always match.
                        androidx.compose.material3.a0_2.b(iconVector, contentDesc, boxMod, (enterComposer.k(colorsLocal) as F_2).o, enterComposer, 0, 0)
                        androidx.compose.foundation.layout.d_2.g(enterComposer, androidx.compose.foundation.layout.f0_2.p(rowMod, 4))

                        // This is the label for the entry at posIdx; an element that is not a
                        // String throws ClassCastException.
                        val textStr = options[posIdx] as String
                        val textStyle = (enterComposer.k(typographyLocal) as J3_2).i
                        // intervalList.a is the fourth argument, and flags13 shl 9 and 0x1c00
                        // moves its bits 0xe into 0x1c00. For example, flags13 = 4 becomes 0x800.
                        diet.dietai.core.ui.base.BaseText.AppText(
                            textStr,
                            null,
                            (enterComposer.k(colorsLocal) as F_2).o,
                            intervalList.a,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            null,
                            null,
                            textStyle,
                            false,
                            enterComposer,
                            flags13 shl 9 and 0x1c00,
                            3120,
                            776178
                        )
                        // This closes the inner node of the entry, and the next r(true) closes the
                        // weighted outer node, so both must stay in this count and order.
                        enterComposer.r(true)
                        enterComposer.r(true)
                    }
                    // This ends the loop group begun by d0, and the following r(true) closes the
                    // node opened at the start of id 13.
                    enterComposer.r(false)
                    enterComposer.r(true)
                } else {
                    enterComposer.X()
                }
                w_2.a
            }

            14 -> throw UnsupportedOperationException("case 14: no project code builds it; DietResultMainScreen draws this content itself")

            15 -> throw UnsupportedOperationException("case 15: no project code builds it; HomePageMainScreen draws this content itself")

            16 -> throw UnsupportedOperationException("case 16: no project code builds it; TrackerScreen draws this content itself")

            17 -> throw UnsupportedOperationException("case 17: no project code builds it; LoggedMealScreen draws this content itself")

            18 -> throw UnsupportedOperationException("case 18: no project code builds it; the app's tab rows draw their own indicator")

            19 -> {
                // For id 19, capturedValue may be null, and only its nullness is used, to choose
                // the text id.
                val imageBitmap = capturedValue as Bitmap?
                val animVisibility = p1 as M_2
                val animComposer = p2 as m_2
                // p3 is only cast and no flag test follows, so this body emits its node on every
                // call.
                p3 as Int

                val rowMeasurePolicy = androidx.compose.foundation.layout.x_2.a(
                    j_2.e, androidx.compose.ui.c_2.x, animComposer, 54
                )
                val rcomposer19 = animComposer as r_2
                val fl19 = java.lang.Long.hashCode(rcomposer19.T)
                val scope = rcomposer19.m()
                val mod = androidx.compose.ui.a_2.c(animComposer, q_2.a)
                val factory = androidx.compose.ui.node.t.b
                rcomposer19.h0()
                if (rcomposer19.S) {
                    rcomposer19.l(factory)
                } else {
                    rcomposer19.r0()
                }
                androidx.compose.runtime.b_2.z(animComposer, rowMeasurePolicy, androidx.compose.ui.node.t.g)
                androidx.compose.runtime.b_2.z(animComposer, scope, androidx.compose.ui.node.t.f)
                val up19 = androidx.compose.ui.node.t.j
                if (rcomposer19.S || rcomposer19.R() != fl19) {
                    F.d_2.x(fl19, rcomposer19, fl19, up19)
                }
                androidx.compose.runtime.b_2.z(animComposer, mod, androidx.compose.ui.node.t.d)

                // row contents: the status text
                val boxMod = androidx.compose.foundation.layout.f0_2.f(q_2.a, 0.65f)
                val shaped19 = v.c_2.d0(8)
                val typographyLocal = L3_2.a
                val borderStr = diet.dietai.core.ui.base.TextBoxStyle(
                    shaped19,
                    (rcomposer19.k(typographyLocal) as J3_2).h.a.b
                )
                // A null bitmap picks the first id and any bitmap picks the second; the chosen id
                // goes to I.e_2.I with the composer, and the result is the text passed to AppText.
                val desc = I.e_2.I(animComposer,
                    if (imageBitmap == null) 2131887349 else 2131887350
                )
                val annotatedCard = (rcomposer19.k(typographyLocal) as J3_2).k
                // The text uses colour .q under H_2.a, typography entry .k, the 0.65f modifier
                // boxMod and the TextBoxStyle built above.
                diet.dietai.core.ui.base.BaseText.AppText(
                    desc,
                    boxMod,
                    (rcomposer19.k(H_2.a) as F_2).q,
                    0L,
                    0L,
                    null,
                    N0.j_2(3),
                    0L,
                    0,
                    false,
                    2,
                    0,
                    borderStr,
                    null,
                    null,
                    annotatedCard,
                    false,
                    animComposer,
                    48,
                    3072,
                    744952
                )
                // This closes the node opened by h0 above; because this body has no skip branch,
                // the pair runs on every call.
                rcomposer19.r(true)
                w_2.a
            }

            20 -> throw UnsupportedOperationException("case 20: no project code builds it; MealDetailScreen draws this content itself")

            else -> throw UnsupportedOperationException("library case 21 (every id above 20): the library runs its own copy")
        }
    }
}
