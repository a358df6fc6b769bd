// Hand-on layer for package f0, where R8 put material3's tokens: the radio button's tokens under their shrunk name (material3 1.3.2).
@file:JvmName("HandOnTokens")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f0

import androidx.compose.material3.tokens.RadioButtonTokens

/** RadioButtonTokens (fields a DisabledSelectedIconColor, b DisabledUnselectedIconColor, c IconSize, ...). */
object w_2 {
    /** IconSize in dp. */
    @JvmStatic val c: Float get() = RadioButtonTokens.IconSize.value
}
