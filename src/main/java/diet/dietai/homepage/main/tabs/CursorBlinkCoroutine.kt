/*
 * Flips a shared cursor-visibility flag every 500 ms and loops until its coroutine is cancelled.
 */
package diet.dietai.homepage.main.tabs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// 光标闪烁协程 (全局)
suspend fun CursorBlinkCoroutine(isCursorVisible: MutableState<Boolean>) {
    while (true) {
        isCursorVisible.value = true
        // With both delays, each on-off blink cycle takes one second.
        delay(500L)
        isCursorVisible.value = false
        delay(500L)
    }
}
