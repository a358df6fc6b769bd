// Hand-on layer for androidx.compose.ui.platform: x1_2 is the keyboard controller a text field
// holds (SoftwareKeyboardController), a() its hide().
@file:JvmName("HandOnKeyboardControllerKt")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.platform

typealias x1_2 = SoftwareKeyboardController

/** SoftwareKeyboardController.hide() */
fun SoftwareKeyboardController.a() = hide()
