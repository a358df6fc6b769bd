// Hand-on layer: v0.b_2 is Compose's key event (androidx.compose.ui.input.key.KeyEvent), its
// field a the wrapped android.view.KeyEvent.
@file:JvmName("HandOnV0Kt")
@file:Suppress("ClassName", "unused")

package v0

import androidx.compose.ui.input.key.KeyEvent

typealias b_2 = KeyEvent

val KeyEvent.a: android.view.KeyEvent get() = nativeKeyEvent
