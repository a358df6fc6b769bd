/*
 * Hides the camera capture flash 200 ms after it was shown.
 */
package diet.dietai.logfood.logscreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun resetCapturedFlash(showCameraCapturedFlash: MutableState<Boolean>) {
    // The flag stays true during this delay, and the caller must be inside a coroutine for it to
    // run.
    delay(200)
    showCameraCapturedFlash.value = false
}
