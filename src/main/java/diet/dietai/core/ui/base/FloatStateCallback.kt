/*
 * Routes one float callback to one of four actions on the same state, chosen by kind. Kind 0
 * copies a measured size in, kind 1 writes the float directly, kind 2 calls the logged-meal
 * helper, and every other kind calls the log-food helper.
 */
package diet.dietai.core.ui.base

import androidx.compose.runtime.b0_2
import androidx.compose.runtime.i0_2
import diet.dietai.logfood.detected.LoggedMealScreen
import diet.dietai.logfood.logscreen.LogFoodScreen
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
import D0.a
import D0.b
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import diet.dietai.logfood.detected.MicToggleCoroutine
import diet.dietai.logfood.logscreen.setAnimatedProgress

// One class for several float callbacks on the same state; kind picks which one.
class FloatStateCallback(
    val state: b0_2,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // The size goes through O0.n_2.c before both the compare and the write, so the
                // checked value and the stored one are the same.
                val measuredSize = (p1 as D0.P_2).a.b.a.b
                val floatState = state as i0_2
                // Only write when the value actually changed.
                if (O0.n_2.c(measuredSize) != floatState.i()) {
                    floatState.j(O0.n_2.c(measuredSize))
                }
                Unit
            }
            // For kind 1 and above, p1 must be a Float; any other value fails the cast.
            1 -> {
                (state as i0_2).j(p1 as Float)
                Unit
            }
            2 -> LoggedMealScreen.MicToggleCoroutine.setLottieProgress(state, p1 as Float)
            else -> LogFoodScreen.setAnimatedProgress(state, p1 as Float)
        }
}
