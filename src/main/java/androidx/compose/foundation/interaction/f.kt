package androidx.compose.foundation.interaction

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector R8 merged across the app, its job chosen by [kind]. Kind 8 (the log screen's pager,
 * PagerKeyboardHider): on each page the pager settles on, focus leaves the search field and the soft keyboard
 * hides ([first] is the FocusManager, [second] the keyboard controller, if any).
 */
class f(private val kind: Int, private val first: Any?, private val second: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> {
                (first as FocusManager).clearFocus()
                (second as SoftwareKeyboardController?)?.hide()
            }
            else -> throw IllegalStateException("no collector of kind $kind")
        }
    }
}
