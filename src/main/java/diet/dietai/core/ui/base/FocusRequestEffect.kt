/*
 * When invoked, reads focusText.value as a Boolean and passes focusRequester to FocusRequester.b
 * only if it is true. When it is false nothing happens, and a non-Boolean value makes the cast
 * throw.
 */
package diet.dietai.core.ui.base

import androidx.compose.runtime.e0
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.b
import kotlinx.coroutines.CoroutineScope

/**
 * Requests focus on [focusRequester] when [focusText] holds true.
 */
class FocusRequestEffect(
    val focusRequester: FocusRequester,
    val focusText: e0,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (focusText.value as Boolean) {
            FocusRequester.b(focusRequester)
        }
    }
}
