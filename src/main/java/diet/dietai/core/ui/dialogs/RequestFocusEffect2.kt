/*
 * Requests focus on focusRequester2 every time it runs, with no flag check and no use of the
 * scope.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class RequestFocusEffect2(
    private val focusRequester2: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester2.requestFocus()
    }
}
