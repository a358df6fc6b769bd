package diet.dietai.logfood.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Requests focus after a short delay, only while [focusFirstTime] is 1.
 */
class FocusRequestDelayLambda(
    private val focusRequester: FocusRequester,
    private val focusFirstTime: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    /** As the search area builds it, with the effect's unused continuation. */
    constructor(focusRequester: FocusRequester, focusFirstTime: MutableIntState, continuation: Any?) :
        this(focusRequester, focusFirstTime)

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (focusFirstTime.intValue == 1) {
            // The flag is cleared before the 500 ms wait. A relaunch during the wait, or a
            // cancellation, then never requests focus again.
            focusFirstTime.intValue = 0
            delay(500L)
            focusRequester.requestFocus()
        }
    }
}
