/*
 * Raises the begin flag, suspends for tickTime milliseconds, then clears begin and raises end, so
 * it must run inside a coroutine.
 */
package diet.dietai.feature.dietresult.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DietResultImageAnimationEffect(
    tickTime: Long,
    imageBeginState: MutableState<Boolean>,
    imageEndState: MutableState<Boolean>
) {
    imageBeginState.value = true
    delay(tickTime)
    imageBeginState.value = false
    imageEndState.value = true
}
