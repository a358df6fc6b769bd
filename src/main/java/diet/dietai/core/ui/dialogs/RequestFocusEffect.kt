/*
 * Consumes a one-shot flag: when it is set, it is cleared first and focus is then requested, so
 * later runs do nothing until the flag is set again.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * 当 requestFocusState 为 true 时请求输入框获取焦点并重置状态。
 */
suspend fun RequestFocusEffect(
    focusRequester: FocusRequester,
    requestFocusState: MutableState<Boolean>
) {
    if (requestFocusState.value) {
        requestFocusState.value = false
        focusRequester.requestFocus()
    }
}
