/*
 * Sets animateHeights to true, waits 700 milliseconds, then sets showText to true, so showText
 * changes only after the delay.
 */
package diet.dietai.feature.steps.content

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun AnimateTextRevealCoroutine(
    animateHeights: MutableState<Boolean>,
    showText: MutableState<Boolean>,
) {
    animateHeights.value = true
    delay(700L)
    showText.value = true
}
