// Hand-on layer for androidx.compose.material3.internal: the Scaffold's mutable window insets under their shrunk names (material3 1.3.2, internal, reached with the suppression).
@file:JvmName("HandOnMaterial3Internal")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE")

package androidx.compose.material3.internal

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState

/** MutableWindowInsets. */
typealias U_2 = MutableWindowInsets

/** The insets property's state (field a, `insets$delegate`), reads and writes going through the real property. */
val MutableWindowInsets.a: MutableState<WindowInsets>
    get() = object : MutableState<WindowInsets> {
        override var value: WindowInsets
            get() = insets
            set(v) { insets = v }
        override fun component1(): WindowInsets = value
        override fun component2(): (WindowInsets) -> Unit = { value = it }
    }
