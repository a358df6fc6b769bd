/*
 * Turns the flags on in order, 1800 ms and then 600 ms apart; cancelling during a delay leaves the
 * later flags unchanged.
 */
package diet.dietai.feature.steps.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun revealStepsSequence(
    show1: MutableState<Boolean>,
    show2: MutableState<Boolean>,
    showExtra: MutableState<Boolean>
) {
    show1.value = true
    delay(1800)
    show2.value = true
    delay(600)
    showExtra.value = true
}
