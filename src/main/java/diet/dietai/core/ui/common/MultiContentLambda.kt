/*
 * Puts four composable bodies behind one Function3 with untyped arguments, choosing the body by
 * variant. Each body casts primary, secondary, expanded, receiver, composer and changed to the
 * types it expects, so a mismatch between variant and arguments surfaces as a ClassCastException.
 * Variant 0 and the default emit menu items whose clicks call a callback and then set expanded to
 * false. Variant 1 emits a node with an offset, layered modifier and passes expanded's value to
 * L_2.c. Variant 2 delegates to StepMainScreen.healthConnectSection and is the only one returning
 * something other than Unit.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.*
import androidx.compose.animation.H0_2
import androidx.compose.animation.J0_2
import androidx.compose.animation.M_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import diet.dietai.R
import diet.dietai.dbilling.ui.paywall.PaywallLambdas
import diet.dietai.domain.model.DFContentProviderProfileData
import diet.dietai.feature.steps.components.StepLayouts
import diet.dietai.feature.steps.main.StepMainScreen
import diet.dietai.feature.steps.main.StepsScreenModel
import diet.dietai.logfood.nutrientdetail.StringResourceText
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

class MultiContentLambda(
    val primary: Any?,
    val secondary: Any?,
    val expanded: State<Boolean>,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // Any variant other than 0, 1 or 2 falls through to the segment-count branch.
        return when (variant) {
            0 -> {
                val onStepsModeSelected = primary as () -> Unit
                val onHoursModeSelected = secondary as () -> Unit
                // Variants 0, 1 and the default cast expanded to MutableState even though the
                // field is typed State, so those variants require a mutable instance.
                val expandedState = expanded as MutableState<Boolean>
                val composerImpl = composer as r_2
                val flags = changed as Int

                if (composerImpl.U(flags and 1, (flags and 0x11) != 16)) {
                    val stepsLabel = CommonComposables.firstModeLabel
                    val stepsChanged = composerImpl.g(onStepsModeSelected)
                    // The click lambda is rebuilt and given to o0 only when g is true for the
                    // callback or R returns l_2.a; otherwise R's value is reused.
                    var stepsClick = composerImpl.R()
                    if (stepsChanged || stepsClick == l_2.a) {
                        stepsClick = {
                            onStepsModeSelected()
                            expandedState.value = false
                        }
                        composerImpl.o0(stepsClick)
                    }
                    androidx.compose.material3.d_2.b(stepsLabel, stepsClick as () -> Unit, null, false, null, null, composerImpl, 6)

                    val hoursLabel = CommonComposables.secondModeLabel
                    val hoursChanged = composerImpl.g(onHoursModeSelected)
                    var hoursClick = composerImpl.R()
                    if (hoursChanged || hoursClick == l_2.a) {
                        hoursClick = {
                            onHoursModeSelected()
                            expandedState.value = false
                        }
                        composerImpl.o0(hoursClick)
                    }
                    androidx.compose.material3.d_2.b(hoursLabel, hoursClick as () -> Unit, null, false, null, null, composerImpl, 6)
                } else {
                    composerImpl.X()
                }
                Unit
            }

            1 -> {
                val isVisible = primary as H0_2
                val exitTransition = secondary as J0_2
                val visibilityState = expanded as MutableState<Boolean>
                val boxScope = receiver as w_2
                var flags = changed as Int

                val constraints = boxScope.b
                val density = boxScope.a
                val composerLocal = composer as r_2

                // When (flags and 6) is zero, flags gains 4 or 2 depending on g(boxScope) before
                // the U check, which then compares (flags and 0x13) with 18.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composerLocal.g(boxScope)) 4 else 2)
                }

                if (composerLocal.U(flags and 1, (flags and 0x13) != 18)) {
                    val sized = androidx.compose.foundation.layout.d_2.i(
                        androidx.compose.foundation.layout.f0_2.f(androidx.compose.ui.q_2.a, 1.0f),
                        1.75f,
                        false,
                    )
                    // offsetAdjustDx is the negated difference between density.Q of i(constraints)
                    // and boxScope.a(), or negative infinity when e(constraints) is false. For
                    // example, 400 and 100 give -300, an x offset of -300/2 - 4 = -154 and a y
                    // offset of -150 - 100*0.12 = -162.
                    val offsetAdjustDx = -((if (O0.a_2.e(constraints)) density.Q(O0.a_2.i(constraints)) else Float.POSITIVE_INFINITY) - boxScope.a())
                    val half = 2f
                    // The y expression repeats the dx computation instead of reusing
                    // offsetAdjustDx, so a change to one must be mirrored in the other.
                    val offset = androidx.compose.foundation.layout.d_2.q(
                        sized,
                        offsetAdjustDx / half - 4,
                        -((if (O0.a_2.e(constraints)) density.Q(O0.a_2.i(constraints)) else Float.POSITIVE_INFINITY) - boxScope.a()) / half
                            - boxScope.a() * 0.12f,
                    )

                    // Unlike the click lambdas, the layer block has no change check:
                    // PaywallLambdas(8) is created and stored through o0 only when R returns
                    // l_2.a, and is reused afterwards.
                    var layerBlock = composerLocal.R()
                    if (layerBlock == l_2.a) {
                        layerBlock = PaywallLambdas(8)
                        composerLocal.o0(layerBlock)
                    }
                    val layered = androidx.compose.ui.graphics.y_2.t(offset, layerBlock as (Any?) -> Unit)

                    val rowPolicy = androidx.compose.foundation.layout.a0_2.a(
                        androidx.compose.foundation.layout.j_2.a,
                        androidx.compose.ui.c_2.p,
                        composerLocal,
                        54,
                    )
                    val compositeKeyHash = composerLocal.T.hashCode()
                    val localMap = composerLocal.m()
                    val nodeModifier = androidx.compose.ui.a_2.c(composerLocal, layered)
                    val nodeFactory = androidx.compose.ui.node.t.b

                    // This h0 is paired with the r(true) at the end of the branch, and the node's
                    // content is emitted between them; when S is true l(nodeFactory) runs,
                    // otherwise r0 does.
                    composerLocal.h0()
                    if (composerLocal.S) {
                        composerLocal.l(nodeFactory)
                    } else {
                        composerLocal.r0()
                    }

                    androidx.compose.runtime.b_2.z(composerLocal, rowPolicy, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(composerLocal, localMap, androidx.compose.ui.node.t.f)
                    val setBlock = androidx.compose.ui.node.t.j
                    // compositeKeyHash goes to F.d_2.x with setBlock only when S is true or R
                    // returns a different value.
                    if (composerLocal.S || composerLocal.R() != compositeKeyHash) {
                        F.d_2.x(compositeKeyHash, composerLocal, compositeKeyHash, setBlock)
                    }
                    androidx.compose.runtime.b_2.z(composerLocal, nodeModifier, androidx.compose.ui.node.t.d)

                    // Visibility animation content
                    val visible = visibilityState.value
                    // The current value of visibilityState is passed with isVisible,
                    // exitTransition and StepLayouts.animatedContent to L_2.c, between h0 and
                    // r(true).
                    androidx.compose.animation.L_2.c(
                        androidx.compose.foundation.layout.e0.a,
                        visible,
                        null,
                        isVisible,
                        exitTransition,
                        null,
                        StepLayouts.animatedContent,
                        composerLocal,
                        1572870,
                        18,
                    )

                    composerLocal.r(true)
                } else {
                    composerLocal.X()
                }
                Unit
            }

            // expanded is passed through uncast as a State here, and the call's result is returned
            // directly.
            2 -> StepMainScreen.healthConnectSection(
                primary as DFContentProviderProfileData,
                secondary as StepsScreenModel,
                expanded,
                receiver as M_2,
                composer as Composer,
                changed as Int,
            )

            else -> {
                val segmentCounts = primary as List<*>
                val modeSelected = secondary as (Int) -> Unit
                val expandedState = expanded as MutableState<Boolean>
                val composerLocal = composer as r_2
                val flags = changed as Int

                if (composerLocal.U(flags and 1, (flags and 0x11) != 16)) {
                    // An empty segmentCounts list emits no items; a non-Number element fails at
                    // the cast below.
                    for (item in segmentCounts) {
                        val amount = (item as Number).toInt()
                        // Only 30 and 7 get their own labels; any other count, for example 14 or
                        // 10, uses the 14 string.
                        val segmentsLabel = when (amount) {
                            30 -> R.string.screen_segment_count_30
                            7 -> R.string.screen_segment_count_7
                            else -> R.string.screen_segment_count_14
                        }
                        val label = m0.c_2.e(242085779, composerLocal, StringResourceText(segmentsLabel))

                        // The Boolean or evaluates both operands, so e(amount) runs on every
                        // iteration even when g is true. The lambda is rebuilt when either is true
                        // or R returns l_2.a, and it captures this item's amount.
                        val selectionChanged = composerLocal.g(modeSelected) or composerLocal.e(amount)
                        var selectAction = composerLocal.R()
                        if (selectionChanged || selectAction == l_2.a) {
                            selectAction = {
                                modeSelected(amount)
                                expandedState.value = false
                            }
                            composerLocal.o0(selectAction)
                        }

                        androidx.compose.material3.d_2.b(label, selectAction as () -> Unit, null, false, null, null, composerLocal, 6)
                    }
                } else {
                    composerLocal.X()
                }
                Unit
            }
        }
    }
}
