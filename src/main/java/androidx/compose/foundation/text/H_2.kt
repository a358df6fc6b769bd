@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")  // LegacyTextFieldState and TextFieldSelectionManager are internal to foundation
package androidx.compose.foundation.text

import androidx.compose.runtime.a1_2
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.a

/** Coroutine body that follows the writeable state and always calls [Y_2.p] on the state when it ends. */
class H_2(
    private val state: c0,
    private val writeable: a1_2,
    private val textInputService: androidx.compose.ui.text.input.A_2,
    private val manager: androidx.compose.foundation.text.selection.F0_2,
    private val imeOptions: androidx.compose.ui.text.input.k_2
) : suspend (kotlinx.coroutines.B_2) -> Unit {

    /**
     * The finally block runs Y_2.p on normal completion, on an exception and on cancellation
     * alike.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.B_2) {
        try {
            val flow = androidx.compose.runtime.b_2.A(G_2(writeable, 0))
            flow.a(androidx.compose.foundation.O_2(state, textInputService, manager, imeOptions, 1))
        } finally {
            Y_2.p(state)
        }
    }

    companion object {
        @JvmStatic
        fun a(writeable: a1_2): Boolean {
            // The stored value must be a Boolean, otherwise the cast fails.
            return writeable.getValue() as Boolean
        }
    }
}
