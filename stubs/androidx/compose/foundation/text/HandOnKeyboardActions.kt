// Hand-on layer for androidx.compose.foundation.text: members of the text-field types under
// their shrunk names.
@file:JvmName("HandOnKeyboardActionsKt")
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package androidx.compose.foundation.text

/** KeyboardActions.onDone, the one action R8 kept; invoked with the action runner as its receiver. */
val KeyboardActions.a: ((Any?) -> Unit)? get() = onDone as ((Any?) -> Unit)?
