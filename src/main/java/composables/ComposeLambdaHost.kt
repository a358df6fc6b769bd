package composables

import androidx.compose.runtime.*
import D0.J_2

import L9.i_2

import O0.n_2

import android.graphics.Bitmap

import androidx.compose.animation.M_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.text.E0_2
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.f0_2
import androidx.compose.material3.D2_2
import androidx.compose.material3.F2_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.TabIndicatorModifier
import androidx.compose.material3.Z2_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.q2_2
import androidx.compose.material3.v2_2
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
import diet.dietai.core.ui.dietplan.DietPlanUiModel

import h9.w_2
import h9.a

import kotlin.Pair
import kotlin.collections.y_2

import app.navigation.NavigationScreenModel as DefaultNavigationService
import app.navigation.InstantTransition as NavHostTransition

import q8.h_2

import t9.k_2
import t9.o_2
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

    // The owner argument is not kept; only the mutex is needed by lambda 1.
    constructor(mutex: L9.d_2, owner: L9.c_2?) : this(mutex, 1)

    /**
     * Each branch casts capturedValue and p1..p3 to the types its lambda expects, so a mismatched
     * argument throws ClassCastException. Branch 5 returns a Boolean, 11 and 12 return a String,
     * 4, 6, 7 and the delegating branches return their callee's result, and the rest return w_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (lambdaId) {
            0 -> {
                val screen = capturedValue as Screen
                val paddingValues = p1 as V_2
                val composer = p2 as m_2
                val changed = p3 as Int

                var flags = changed
                // When both bits of mask 6 are clear, one of them is filled in: 4 if
                // g(paddingValues) returns true, otherwise 2. A caller that already set either bit
                // keeps its value.
                if (flags and 6 == 0) {
                    flags = flags or if ((composer as r_2).g(paddingValues)) 4 else 2
                }

                // False only when bits 0, 1 and 4 (mask 0x13) read exactly 0x12, that is bits 1
                // and 4 set and bit 0 clear. For example flags 0x12 gives false and 0x16 gives
                // true.
                val skippable = flags and 0x13 != 0x12
                val rcomposer = composer as r_2
                if (rcomposer.U(flags and 1, skippable)) {
                    val paddedMod = androidx.compose.foundation.layout.d_2.r(q_2.a, paddingValues)
                    val boxMeasurePolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.c_2.a, false)
                    val outerFlag = java.lang.Long.hashCode(rcomposer.T)
                    val outerScope = rcomposer.m()
                    val boxModifier = androidx.compose.ui.a_2.c(rcomposer, paddedMod)
                    val factory = androidx.compose.ui.node.t.b
                    rcomposer.h0()
                    if (rcomposer.S) {
                        rcomposer.l(factory)
                    } else {
                        rcomposer.r0()
                    }
                    androidx.compose.runtime.b_2.z(rcomposer, boxMeasurePolicy, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(rcomposer, outerScope, androidx.compose.ui.node.t.f)
                    val outerUpdate = androidx.compose.ui.node.t.j
                    if (rcomposer.S || rcomposer.R() != outerFlag) {
                        F.d_2.x(outerFlag, rcomposer, outerFlag, outerUpdate)
                    }
                    androidx.compose.runtime.b_2.z(rcomposer, boxModifier, androidx.compose.ui.node.t.d)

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
                    rcomposer.X()
                }
                w_2.a
            }

            1 -> {
                val job = capturedValue as L9.d_2
                val throwable = p1 as Throwable
                val deferredValue = p2 as w_2
                // The field is cleared before l(null) is called; keep this order.
                L9.d_2.m.set(job, null)
                job.l(null)
                w_2.a
            }

            2 -> {
                val onCancelling = capturedValue as i_2
                val throwable = p1 as Throwable
                val deferredValue = p2 as w_2
                onCancelling.d()
                w_2.a
            }

            3 -> {
                val handler = capturedValue as f0_2
                val prevEvent = p1 as androidx.compose.ui.input.pointer.u_2
                val currEvent = p2 as androidx.compose.ui.input.pointer.u_2
                val bounds = p3 as p0.a_2
                val pressKind = currEvent.c
                handler.b.a(pressKind)
                w_2.a
            }

            4 -> {
                val obj = capturedValue as E0_2
                val callback = p1 as b0_2
                val measurable = p2 as Y_2
                val dimension = (p3 as O0.a_2).a
                // position packs two Ints into one Long: the high 32 bits are the first value and
                // the low 32 bits the second. For example 0x00000064_000000C8 gives 100 and 200.
                val position = obj.f
                val constrainedWidth = O0.a_2.b(
                    dimension,
                    androidx.work.impl.model.f.k((position shr 32).toInt(), O0.a_2.k(dimension), O0.a_2.i(dimension)),
                    0,
                    androidx.work.impl.model.f.k((position and 4294967295L).toInt(), O0.a_2.j(dimension), O0.a_2.h(dimension)),
                    0,
                    10
                )
                val placeables = measurable.E(constrainedWidth)
                b0_2.p0(callback, placeables.a, placeables.b, L3.a_2(placeables, 8))
            }

            5 -> {
                val field = capturedValue as androidx.compose.foundation.text.input.internal.f
                val start = p1 as Int
                val end = p2 as Int
                val reversed = p3 as Boolean
                // Unless reversed is true, both ends are mapped through p0.a before any
                // comparison; when reversed is true they are used as given.
                val startAdjusted = if (!reversed) field.p0.a(start) else start
                val endAdjusted = if (!reversed) field.p0.a(end) else end
                var didUpdate = false
                if (field.Z) {
                    val currentRange = field.X.b
                    // currentRange uses the same packing, with start in the high 32 bits and end
                    // in the low 32 bits. An identical range does nothing and the branch returns
                    // false.
                    if (startAdjusted != (currentRange shr 32).toInt() ||
                        endAdjusted != (currentRange and 4294967295L).toInt()
                    ) {
                        // Both ends must lie in 0..length of the current text, with length itself
                        // allowed. For example, with a 5-character text, (2, 5) passes and (2, 6)
                        // falls to the else branch.
                        if (minOf(startAdjusted, endAdjusted) >= 0 &&
                            maxOf(startAdjusted, endAdjusted) <= field.X.a.b.length
                        ) {
                            // Only a forward, non-empty selection takes this path. A collapsed
                            // range (start == end), or a reversed call, resets the handle state
                            // first, but the new value is still sent.
                            if (!reversed && startAdjusted != endAdjusted) {
                                field.q0.h(true)
                            } else {
                                field.q0.s(false)
                                field.q0.p(HandleState.None)
                            }
                            val valueTransform = field.Y.v
                            // The new value keeps the current text and replaces only the selection
                            // with the adjusted ends.
                            val newTextValue = z_2(field.X.a, J_2.b(startAdjusted, endAdjusted), null)
                            valueTransform.invoke(newTextValue)
                            didUpdate = true
                        } else {
                            field.q0.s(false)
                            field.q0.p(HandleState.None)
                        }
                    }
                }
                // True only when a new value was passed to the transform. Same-range and
                // out-of-range calls both return false.
                didUpdate
            }

            6 -> {
                val state = capturedValue as F2_2
                val layoutDirection = p1 as b0_2
                val constraints = p2 as Y_2
                val maxSize = (p3 as O0.a_2).a
                val placeable = constraints.E(maxSize)
                val extraOffset = if (O0.f.a(Float.NaN, Float.NaN)) {
                    // Half of the placeable's a for Vertical orientation, otherwise half of its b.
                    // For example, a = 41 gives 20 because of integer division.
                    val half = if (state.k == Orientation.Vertical) placeable.a / 2 else placeable.b / 2
                    half
                } else {
                    layoutDirection.l0(Float.NaN)
                }
                layoutDirection.n(placeable.a, placeable.b,
                    y_2.z0(Pair(D2_2.e, extraOffset)), L3.a_2(placeable, 10)
                )
            }

            7 -> {
                var context = capturedValue as h_2
                var model = p1 as com.patrykandpatrick.vico.core.cartesian.data.b_2
                var range = p2 as s8.e_2
                var measuringContext = p3 as com.patrykandpatrick.vico.core.cartesian.data.l_2
                com.patrykandpatrick.vico.compose.cartesian.m_2.f(context, model, range, measuringContext)
            }

            8 -> {
                val activity = capturedValue as MainActivity
                val navigator = p1 as cafe.adriel.voyager.navigator.i_2
                val composer = p2 as m_2
                val periodFlags = p3 as Int

                var f = periodFlags
                if (f and 6 == 0) {
                    // Bit 8 decides which check fills bits 1-2: g when it is clear, i when it is
                    // set.
                    f = f or if (if (f and 8 == 0) (composer as r_2).g(navigator) else (composer as r_2).i(navigator)) 4 else 2
                }

                val skip = f and 0x13 != 0x12
                val scomposer = composer as r_2
                if (scomposer.U(f and 1, skip)) {
                    (activity.navigationService as DefaultNavigationService)
                        .bindScreens(scomposer, 0)
                    (activity.navigationService as DefaultNavigationService)
                        .bindEvents(scomposer, 0)
                    (activity.navigationService as DefaultNavigationService)
                        .bindEffects(scomposer, 0)
                    q8.a_2.G(
                        navigator, NavHostTransition(), null, 0.0f, null, false, null, null, scomposer, 8 or (f and 0xe), 252
                    )
                } else {
                    scomposer.X()
                }
                w_2.a
            }

            9 -> {
                val contentLambda = capturedValue as m0.b_2
                val interval = p1 as n_2
                val inner = p2 as m_2
                val innerFlags = p3 as Int

                // This branch uses mask 0x11 rather than 0x13: skipping is possible only when bit
                // 4 is set and bit 0 is clear.
                val shouldSkip = innerFlags and 0x11 != 0x10
                val ircomposer = inner as r_2
                if (ircomposer.U(innerFlags and 1, shouldSkip)) {
                    contentLambda.invoke(ircomposer, 0)
                } else {
                    ircomposer.X()
                }
                w_2.a
            }

            10 -> {
                val sliderColors = capturedValue as q2_2
                val sliderState = p1 as F2_2
                val ctx = p2 as m_2
                var flags10 = p3 as Int

                if (flags10 and 6 == 0) {
                    flags10 = flags10 or if (if (flags10 and 8 == 0) (ctx as r_2).g(sliderState) else (ctx as r_2).i(sliderState)) 4 else 2
                }

                val trackSkip = flags10 and 0x13 != 0x12
                val tcomposer = ctx as r_2
                if (tcomposer.U(flags10 and 1, trackSkip)) {
                    v2_2.a.a(
                        sliderState,
                        androidx.compose.ui.draw.i_2.i(q_2.a, 1.0f, 0.5f),
                        true,
                        sliderColors,
                        null,
                        null,
                        0,
                        16,
                        tcomposer,
                        0x6d861b8 or (flags10 and 0xe),
                        32
                    )
                } else {
                    tcomposer.X()
                }
                w_2.a
            }

            11 -> {
                val factory = capturedValue as k_2
                val fraction = p1 as Int
                val ctxProvider = p2 as m_2
                (ctxProvider as r_2).d0(-1526083501)
                // The result of factory.invoke is boxed into a one-element vararg array for
                // String.format.
                val args = arrayOf<Any?>(factory.invoke(fraction))
                // "%.2f" rounds to two decimals using the default locale, so 3.14159 becomes
                // "3.14", or "3,14" in a comma-decimal locale. The result must be a floating-point
                // value, or format throws IllegalFormatConversionException.
                val format = String.format("%.2f", *args)
                // This closes the d0 call above. The pair must wrap exactly the work between them.
                ctxProvider.r(false)
                format
            }

            12 -> {
                val listData = capturedValue as UnitPickerListData
                val position = p1 as Int
                val ctxProvider = p2 as m_2
                (ctxProvider as r_2).d0(235589335)
                val realValue = listData.listValueToRealValue.invoke(position)
                // A realValueToString result that is not a String throws ClassCastException here.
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
                if (flags13 and 6 == 0) {
                    val constraints = intervalList.a
                    // Unlike the other branches, bits 1-2 are filled from f(...) on intervalList.a
                    // rather than on the parameter itself.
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
                    enterComposer.d0(494491616)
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
                        val weightElement = LayoutWeightElement(1.0f, true)
                        val boxPolicy = androidx.compose.foundation.layout.o_2.d(boxAlignment, false)
                        val fl2 = java.lang.Long.hashCode(enterComposer.T)
                        val scp2 = enterComposer.m()
                        val mod2 = androidx.compose.ui.a_2.c(enterComposer, weightElement)
                        val fk2 = androidx.compose.ui.node.t.b
                        enterComposer.h0()
                        if (enterComposer.S) {
                            enterComposer.l(fk2)
                        } else {
                            enterComposer.r0()
                        }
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

                        val colPlacer = a0_2.a(j_2.a, baseMod, enterComposer, 48)
                        val fl3 = java.lang.Long.hashCode(enterComposer.T)
                        val scp3 = enterComposer.m()
                        val mod3 = androidx.compose.ui.a_2.c(enterComposer, rowMod)
                        // The second nested node reuses the factory fk2 and the setters from the
                        // outer node.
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
                        val boxMod = androidx.compose.foundation.layout.f0_2.p(rowMod, androidx.work.impl.model.f.r((enterComposer.k(typographyLocal) as J3_2).i, enterComposer))
                        val colorsLocal = H_2.a
                        androidx.compose.material3.a0_2.b(iconVector, contentDesc, boxMod, (enterComposer.k(colorsLocal) as F_2).o, enterComposer, 0, 0)
                        androidx.compose.foundation.layout.d_2.g(enterComposer, androidx.compose.foundation.layout.f0_2.p(rowMod, 4))

                        // options must have at least as many items as MealTypeEnum.entries,
                        // otherwise this throws IndexOutOfBoundsException. Each item must be a
                        // String, otherwise it throws ClassCastException.
                        val textStr = options[posIdx] as String
                        val textStyle = (enterComposer.k(typographyLocal) as J3_2).i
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
                        enterComposer.r(true)
                        enterComposer.r(true)
                    }
                    enterComposer.r(false)
                    enterComposer.r(true)
                } else {
                    enterComposer.X()
                }
                w_2.a
            }

            14 -> {
                diet.dietai.feature.dietresult.main.DietResultMainScreen.itemContent(
                    capturedValue as DietPlanUiModel,
                    p1 as String,
                    p2 as m_2,
                    p3 as Int
                )
            }

            15 -> {
                diet.dietai.homepage.main.HomePageMainScreen.pageContent(
                    capturedValue as List<*>,
                    p1 as d0,
                    p2 as m_2,
                    p3 as Int
                )
            }

            16 -> {
                diet.dietai.homepage.main.tabs.TrackerScreen.itemContent(
                    capturedValue as diet.dietai.homepage.main.tabscreenmodel.TrackerTabState,
                    p1 as String,
                    p2 as m_2,
                    p3 as Int
                )
            }

            17 -> {
                diet.dietai.logfood.detected.LoggedMealScreen.itemContent(
                    capturedValue as diet.dietai.logfood.detected.DetectedMealState,
                    p1 as String,
                    p2 as m_2,
                    p3 as Int
                )
            }

            18 -> {
                val pagerState = capturedValue as androidx.compose.foundation.pager.b_2
                val tabRow = p1 as c3_2
                val ctx18 = p2 as m_2
                p3 as Int

                val selectedPage = pagerState.k()
                Z2_2.a.a(
                    TabIndicatorModifier(
                        tabRow.a,
                        selectedPage,
                        false,
                        tabRow.b
                    ),
                    0.0f,
                    0.0f,
                    0L,
                    null,
                    ctx18,
                    0,
                    30
                )
                w_2.a
            }

            19 -> {
                val imageBitmap = capturedValue as Bitmap?
                val animVisibility = p1 as M_2
                val animComposer = p2 as m_2
                p3 as Int

                // This branch has no skip check, so the row is emitted on every call.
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
                // Picks one of two string resources depending on whether imageBitmap is null.
                val desc = I.e_2.I(animComposer,
                    if (imageBitmap == null) 2131887349 else 2131887350
                )
                val annotatedCard = (rcomposer19.k(typographyLocal) as J3_2).k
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
                rcomposer19.r(true)
                w_2.a
            }

            20 -> {
                diet.dietai.logfood.mealdetail.MealDetailScreen.itemContent(
                    capturedValue as diet.dietai.logfood.mealdetail.MealDetailState,
                    p1 as String,
                    p2 as m_2,
                    p3 as Int
                )
            }

            else -> {
                // Every lambdaId outside 0..20 reaches this branch, so capturedValue must then be
                // an L9.b_2.
                val handler = capturedValue as L9.b_2
                val throwable = p1 as Throwable
                val contextElement = p3 as k9.g
                handler.invoke(throwable)
                w_2.a
            }
        }
    }
}
