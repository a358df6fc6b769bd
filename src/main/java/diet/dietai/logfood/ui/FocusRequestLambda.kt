package diet.dietai.logfood.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Requests focus on the given [FocusRequester].
 */
class FocusRequestLambda(private val focusRequester: FocusRequester) : suspend (CoroutineScope) -> Unit {
    /** As the exercise dialog builds it, with the effect's unused continuation. */
    constructor(focusRequester: FocusRequester, continuation: Any?) : this(focusRequester)

    /**
     * Focus is requested at once, each time the effect runs.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
