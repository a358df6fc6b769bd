/*
 * Builds the top bar of a tab screen as nested layout nodes. An outer node carries the 1.0f, 36f
 * and 16f modifier settings. Inside it sit a header node with DietComponents.AppIconHeader and a
 * node holding a pro badge, shown only when isPro is false. For a DietitianTab only, that node
 * also gets a GPT info button and a dropdown menu. The menu's open flag is one remembered state
 * shared by StateLambda(0) to dismiss, StateLambda(1) to open and DropdownMenuContent for its
 * items, and at the end TabBar stores a TabBarRecompose carrying its arguments.
 */
package app.home.tabbar

import androidx.compose.animation.P0_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.y0_2
import androidx.compose.ui.a_2
import androidx.compose.ui.j_2
import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.node.N_2
import androidx.compose.ui.node.l_2
import androidx.compose.ui.node.p_2
import androidx.compose.ui.q_2
import androidx.compose.ui.t
import cafe.adriel.voyager.navigator.tab.Tab
import app.ui.diet.ClickAction
import app.ui.shared.SharedContentLambda
import composelambda.KeyedLambda
import composelambda.KeyedLambdas
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.homepage.main.tabs.DietitianTab
import hashing.HashCombiner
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
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.*

val proButtonContent: KeyedLambda = KeyedLambda(563254934, SharedContentLambda(3), false)
val historyButtonContent: KeyedLambda = KeyedLambda(171475001, SharedContentLambda(4), false)
val gptInfoButtonContent: KeyedLambda = KeyedLambda(-1571741744, SharedContentLambda(5), false)

/**
 * parentComposer must be an r_2, since the cast on the first line throws for null or any other
 * type. The caller's changed is merged into dirty, but TabBarRecompose later receives the raw
 * changed.
 */
@Suppress("UNCHECKED_CAST")
fun TabBar(isPro: Boolean, isBadgeEnabled: Boolean, tab: Tab?, onProClick: () -> Unit, onClickDeleteHistory: () -> Unit, onGPTInfoClick: () -> Unit, parentComposer: m_2?, changed: Int) {
    val composer = parentComposer as r_2
    composer.f0(572717716)
    // Each check adds one of two flags: h for the booleans, i for tab and two of the callbacks.
    // With changed = 0, h(isPro) true and every other check false, dirty is 4 or 16 or 128 or 1024
    // or 8192 = 9364. onGPTInfoClick is not checked here, only inside the DietitianTab branch.
    val dirty = changed or (if (composer.h(isPro)) 4 else 2) or (if (composer.h(isBadgeEnabled)) 32 else 16) or (if (composer.i(tab)) 256 else 128) or (if (composer.i(onProClick)) 2048 else 1024) or (if (composer.i(onClickDeleteHistory)) 16384 else 8192)
    // In the same example, 9364 and 0x12493 is 9360, which is not 74898, so U's second argument is
    // true.
    if (composer.U(
            (dirty and 1),
            (0x12493 and dirty) != 74898
        )
    ) {
        val modifier = q_2.a
        val modifier2: t = androidx.compose.foundation.layout.d_2.t(
            f0_2.b(
                f0_2.f(modifier, 1.0f),
                0.0f,
                36f,
                1
            ),
            16f,
            0f
        )
        val alignment: j_2 = androidx.compose.ui.c_2.a
        val rememberBoxMeasurePolicy: Z_2 = o_2.d(
            alignment,
            false
        )
        // Every node in this function follows the same order. It takes the hash of T, calls m()
        // and a_2.c on its modifier, then h0. Next it calls l(constructor) when S is true, or r0
        // otherwise. Then b_2.z pairs the measure policy with restarter and the m() result with
        // setter, applyHash is checked, and b_2.z pairs the materialized modifier with
        // measurePolicy2. All five nodes reuse the same constructor, restarter, setter,
        // endRestartGroup2 and measurePolicy2.
        val i5 = composer.T.hashCode()
        val currentCompositionLocalMap: s0_2 = composer.m()
        val materializeModifier: t = a_2.c(composer, modifier2)
        val constructor: N_2 = androidx.compose.ui.node.t.b
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        val restarter: androidx.compose.ui.node.o_2 =
            androidx.compose.ui.node.t.g
        b_2.z(composer, rememberBoxMeasurePolicy, restarter)
        val setter: androidx.compose.ui.node.q_2 =
            androidx.compose.ui.node.t.f
        b_2.z(
            composer,
            currentCompositionLocalMap,
            setter
        )
        val endRestartGroup2: l_2 =
            androidx.compose.ui.node.t.j
        // applyHash runs when S is true or R returns anything other than i5. It passes i5 twice
        // along with endRestartGroup2; otherwise the step is skipped.
        if (composer.S || composer.R() != i5) {
            HashCombiner.applyHash(
                i5,
                composer,
                i5,
                endRestartGroup2
            )
        }
        val measurePolicy2: p_2 =
            androidx.compose.ui.node.t.d
        b_2.z(
            composer,
            materializeModifier,
            measurePolicy2
        )
        val alignmentCenter: j_2 = androidx.compose.ui.c_2.d
        val boxScope = androidx.compose.foundation.layout.t.a
        // The header and the row both apply boxScope.a to the plain modifier, the header with
        // c_2.d and the row with c_2.f. c_2.f also serves as the alignment of the menu node's
        // measure policy.
        val headerModifier: t = boxScope.a(modifier, alignmentCenter)
        val headerBoxMeasurePolicy: Z_2 = o_2.d(
            alignment,
            false
        )
        val i8 = composer.T.hashCode()
        val currentCompositionLocalMap2: s0_2 = composer.m()
        val materializeModifier2: t = a_2.c(composer, headerModifier)
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        b_2.z(
            composer,
            headerBoxMeasurePolicy,
            restarter
        )
        b_2.z(
            composer,
            currentCompositionLocalMap2,
            setter
        )
        if (composer.S || composer.R() != i8) {
            HashCombiner.applyHash(
                i8,
                composer,
                i8,
                endRestartGroup2
            )
        }
        b_2.z(
            composer,
            materializeModifier2,
            measurePolicy2
        )
        DietComponents.AppIconHeader(
            false,
            composer,
            0,
            1
        )
        composer.r(true)
        val alignmentEnd: j_2 = androidx.compose.ui.c_2.f
        val rowModifier: t = boxScope.a(
            modifier,
            alignmentEnd
        )
        val verticalAlignment: androidx.compose.ui.i_2 = androidx.compose.ui.c_2.t
        val arrangement2: androidx.compose.foundation.layout.c_2 = androidx.compose.foundation.layout.j_2.a
        val rememberRowMeasurePolicy: c0 = a0_2.a(
            arrangement2,
            verticalAlignment,
            composer,
            48
        )
        val i9 = composer.T.hashCode()
        val materialized: s0_2 =
            composer.m()
        val materializeModifier3: t = a_2.c(composer, rowModifier)
        composer.h0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        b_2.z(
            composer,
            rememberRowMeasurePolicy,
            restarter
        )
        b_2.z(
            composer,
            materialized,
            setter
        )
        if (composer.S || composer.R() != i9) {
            HashCombiner.applyHash(
                i9,
                composer,
                i9,
                endRestartGroup2
            )
        }
        b_2.z(
            composer,
            materializeModifier3,
            measurePolicy2
        )
        // Each R result below is compared with empty by ===, so only that exact object counts as
        // unset.
        val empty: W_2 = androidx.compose.runtime.l_2.a
        // Both paths call d0 once, with different keys, before the shared r(false).
        if (!isPro) {
            composer.d0(-1078883848)
            // With changed = 0, a true i(onProClick) put 2048 in dirty, and 2048 and 0x1c00 =
            // 2048, so a new ClickAction(2, onProClick) is built. A false check puts 1024 there
            // instead, so there is no rebuild unless R returned empty.
            val proClickChanged = (dirty and 0x1c00) == 2048
            var rememberedValue = composer.R()
            if (proClickChanged || rememberedValue === empty) {
                rememberedValue = ClickAction(2, onProClick)
                composer.o0(rememberedValue)
            }
            // dirty and 0x70 keeps the isBadgeEnabled flag: 32 when h(isBadgeEnabled) was true, 16
            // otherwise, plus any such bits already in changed.
            DietComponents.ProUpgradeBadge(
                dirty and 0x70,
                composer,
                null,
                rememberedValue as () -> Unit,
                isBadgeEnabled
            )
        } else {
            composer.d0(-1082516552)
        }
        composer.r(false)
        // Other tabs, null included, skip the GPT button and the menu and take the else branch
        // with d0 and r(false).
        if (tab is DietitianTab) {
            composer.d0(-1078638638)

            val pad = 4f
            androidx.compose.foundation.layout.d_2.g(
                composer,
                f0_2.p(modifier, pad)
            )
            val rememberRowMeasurePolicy5: c0 = a0_2.a(
                arrangement2,
                verticalAlignment,
                composer,
                48
            )
            val restartableFunction6 = composer.T.hashCode()
            val materialized3: s0_2 =
                composer.m()
            val materializeModifier6: t = a_2.c(composer, modifier)
            composer.h0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            b_2.z(
                composer,
                rememberRowMeasurePolicy5,
                restarter
            )
            b_2.z(
                composer,
                materialized3,
                setter
            )
            if (composer.S || composer.R() != restartableFunction6) {
                HashCombiner.applyHash(
                    restartableFunction6,
                    composer,
                    restartableFunction6,
                    endRestartGroup2
                )
            }
            b_2.z(
                composer,
                materializeModifier6,
                measurePolicy2
            )

            // Built on an empty slot, and rebuilt whenever onGPTInfoClick differs from the
            // callback passed in last time.
            val gptInfoClickChanged = composer.i(onGPTInfoClick)
            var gptInfoClick = composer.R()
            if (gptInfoClickChanged || gptInfoClick === empty) {
                gptInfoClick = ClickAction(3, onGPTInfoClick)
                composer.o0(gptInfoClick)
            }

            val onClickGpt = gptInfoClick as () -> Unit
            val iconSize = 24f
            // The two e_2.b calls share the 24f size and the trailing 60. They differ in callback,
            // in content and in the flag 0x180030 here versus 0x180036 for the menu button.
            androidx.compose.material3.e_2.b(
                onClickGpt,
                f0_2.p(modifier, iconSize),
                false,
                null,
                null,
                proButtonContent,
                composer,
                0x180030,
                60
            )
            val rememberBoxMeasurePolicy5: Z_2 = o_2.d(
                alignmentEnd,
                false
            )
            val menuBoxHash = composer.T.hashCode()
            val materializerOf55: s0_2 = composer.m()
            val setter55: t =
                a_2.c(composer, modifier)
            composer.h0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            b_2.z(
                composer,
                rememberBoxMeasurePolicy5,
                restarter
            )
            b_2.z(
                composer,
                materializerOf55,
                setter
            )
            if (composer.S || composer.R() != menuBoxHash) {
                HashCombiner.applyHash(
                    menuBoxHash,
                    composer,
                    menuBoxHash,
                    endRestartGroup2
                )
            }
            b_2.z(
                composer,
                setter55,
                measurePolicy2
            )

            // Unlike the click actions, this state is created only when R returns empty and is
            // never rebuilt from the arguments. b_2.v(false) gives it a first value of false.
            var expandedState = composer.R()
            if (expandedState === empty) {
                expandedState = b_2.v(false)
                composer.o0(expandedState)
            }

            // StateLambda(1) writes true into this flag and StateLambda(0) writes false. The
            // DropdownMenuContent item gets the same object.
            val issueExpanded = expandedState as e0
            val rememberContentColor = (composer.k(H_2.a) as F_2).p
            // The flag is read once here, so d_2.a gets the value held when TabBar runs. A
            // non-Boolean value would make the cast throw.
            val expanded = issueExpanded.value as Boolean

            // Like openMenu, this lambda is built only when R returns empty and checks no
            // argument, so it keeps the issueExpanded it was first given.
            var onDismissRequest = composer.R()
            if (onDismissRequest === empty) {
                onDismissRequest = StateLambda(0, issueExpanded)
                composer.o0(onDismissRequest)
            }

            // Each call makes a fresh DropdownMenuContent and hands it to
            // KeyedLambdas.rememberKeyed under a fixed key. expanded and onDismissRequest are
            // passed first, and 48 last.
            androidx.compose.material3.d_2.a(
                expanded,
                onDismissRequest as () -> Unit,
                null,
                0L,
                null,
                null,
                null,
                rememberContentColor,
                0.0f,
                0.0f,
                KeyedLambdas.rememberKeyed(
                    -713687959,
                    composer,
                    DropdownMenuContent(onClickDeleteHistory, issueExpanded, 0)
                ),
                composer,
                48
            )

            val menuButtonModifier = f0_2.p(
                modifier,
                iconSize
            )
            var openMenu = composer.R()
            if (openMenu === empty) {
                openMenu = StateLambda(1, issueExpanded)
                composer.o0(openMenu)
            }

            androidx.compose.material3.e_2.b(
                openMenu as () -> Unit,
                menuButtonModifier,
                false,
                null,
                null,
                gptInfoButtonContent,
                composer,
                0x180036,
                60
            )
            P0_2.u(composer, true, true, false)
        } else {
            composer.d0(-1082516552)
            composer.r(false)
        }
        composer.r(true)
        composer.r(true)
    } else {
        // No node is built on this path, but the scope step below still runs.
        composer.X()
    }
    // When w returns a scope, its d receives a TabBarRecompose holding all six arguments and the
    // caller's changed rather than dirty.
    val scope: y0_2? = composer.w()
    if (scope != null) {
        scope.d = TabBarRecompose(isPro, isBadgeEnabled, tab, onProClick, onClickDeleteHistory, onGPTInfoClick, changed)
    }
}
