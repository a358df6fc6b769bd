// Hand-on layer: Y_2.j(manager, composer, changed) is foundation's TextFieldCursorHandle(manager) (CoreTextField.kt's only composable over a TextFieldSelectionManager alone).
@file:JvmName("HandOnCursorHandle")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "unused")

package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

private val cursorHandleBridge: @Composable (TextFieldSelectionManager) -> Unit = { TextFieldCursorHandle(it) }

/** TextFieldCursorHandle(manager) with an explicit composer. */
fun Y_2.j(manager: TextFieldSelectionManager, composer: Composer, changed: Int) {
    (cursorHandleBridge as ComposableLambda).invoke(manager, composer, 0)
}
