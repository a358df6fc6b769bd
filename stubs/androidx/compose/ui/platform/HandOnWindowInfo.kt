// Hand-on layer for androidx.compose.ui.platform: the window info implementation under its shrunk name.
@file:JvmName("HandOnWindowInfo")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE")

package androidx.compose.ui.platform

import androidx.compose.runtime.State

/** WindowInfoImpl (the composition's WindowInfo). */
typealias S1_2 = WindowInfoImpl

/** isWindowFocused as a state (its first state field in ui 1.8, which R8 named a). */
val S1_2.a: State<Boolean> get() = object : State<Boolean> {
    override val value: Boolean get() = isWindowFocused
}

/** SoftwareKeyboardController.show() (a is hide). */
fun SoftwareKeyboardController.b() = show()
