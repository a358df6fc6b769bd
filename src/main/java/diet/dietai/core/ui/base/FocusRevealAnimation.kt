package diet.dietai.core.ui.base

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Performs an "enter sequence" for a focusable element:
 * It first requests focus if [focusText] is enabled,
 * then, if [animationIndex] is set, waits for a delay and shows the content
 * @param animationIndex is the index to sequence animations
 * @param animTime is the base time of the delay, which is animTime * animationIndex / 2
 */
suspend fun FocusRevealAnimation(
    focusRequester: FocusRequester,
    animationIndex: Int?,
    focusText: MutableState<Boolean>,
    animTime: Long,
    show: MutableState<Boolean>
) {
    if (focusText.value) focusRequester.requestFocus()
    // A null index leaves show untouched, although focus is still requested.
    animationIndex?.let { animIndex ->
        val delayTime = (((animTime * animIndex) / 2))
        delay(delayTime)
        show.value = true
    }

}
