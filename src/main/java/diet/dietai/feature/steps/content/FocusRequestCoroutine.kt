/*
 * Asks focusRequester for focus once from a suspending context, then returns.
 */
package diet.dietai.feature.steps.content

import androidx.compose.ui.focus.FocusRequester

suspend fun FocusRequestCoroutine(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
