/*
 * Requests focus through the FocusRequester once each time the requestFocus flag is raised, then
 * leaves the flag false.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class FocusRequestEffect(
    private val focusRequester: FocusRequester,
    private val requestFocus: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (requestFocus.value) {
            // Clearing the flag first means a rerun of this effect with the same state does
            // nothing until something sets the flag to true again.
            requestFocus.value = false
            focusRequester.requestFocus()
        }
    }
}
