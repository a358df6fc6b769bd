/*
 * Sets five visibility flags to true in order, pausing between each so the items appear staggered.
 */
package diet.dietai.feature.steps.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun StaggeredRevealSequence(
    showFirst: MutableState<Boolean>,
    show1: MutableState<Boolean>,
    show2: MutableState<Boolean>,
    show3: MutableState<Boolean>,
    showExtra: MutableState<Boolean>,
) {

    showFirst.value = true
    delay(60)

    show1.value = true
    delay(180)

    show2.value = true
    delay(180)

    show3.value = true
    // Extra appears 1020 ms after the first flag (60+180+180+600).
    delay(600)

    showExtra.value = true
}
