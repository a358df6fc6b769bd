// Hand-on layer for androidx.compose.ui.semantics (obfuscated names -> the real semantics API).
@file:JvmName("HandOnSemanticsKt")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.semantics

typealias T_2 = SemanticsPropertyReceiver

/** SemanticsPropertiesKt holder, as far as the app uses it. */
object P_2 {
    /** contentDescription = description */
    @JvmStatic fun b(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    /** role = Role(value) (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList) */
    @JvmStatic fun d(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = Role(role)
    }
}
