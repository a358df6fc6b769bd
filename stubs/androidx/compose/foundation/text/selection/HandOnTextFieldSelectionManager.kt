// Hand-on layer for androidx.compose.foundation.text.selection: the legacy text field's
// internal selection manager (foundation 1.9.4, Kotlin `internal`) under its shrunk name.
@file:JvmName("HandOnTextFieldSelectionManagerKt")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.foundation.text.selection

/** TextFieldSelectionManager (TextFieldSelectionManager.kt). */
typealias F0_2 = TextFieldSelectionManager
