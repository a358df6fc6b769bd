/*
 * Suspend function object that ignores its B_2 argument and passes the held focusRequester to
 * w_2.b.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.ui.focus.w_2
import kotlinx.coroutines.B_2
import androidx.compose.ui.focus.b
import androidx.compose.ui.focus.g

class RequestFocusLambda(
    val focusRequester: w_2,
) : suspend (B_2) -> Unit {

    override suspend fun invoke(scope: B_2) {
        w_2.b(focusRequester)
    }
}
