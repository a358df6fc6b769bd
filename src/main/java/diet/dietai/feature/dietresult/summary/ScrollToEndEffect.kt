/*
 * Suspends while animating the given ScrollState to its maxValue, read at call time, so the
 * content scrolls to its end.
 */
package diet.dietai.feature.dietresult.summary

import androidx.compose.foundation.ScrollState

import kotlinx.coroutines.CoroutineScope

/**
 * Эффект прокрутки ScrollState до конца через animateScrollTo.
 */
private class ScrollToEndEffect(private val scrollState: ScrollState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }
}
