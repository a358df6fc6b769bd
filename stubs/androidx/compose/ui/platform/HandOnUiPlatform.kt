// Hand-on layer for androidx.compose.ui.platform: composition locals and platform services under obfuscated names.
@file:JvmName("HandOnUiPlatformKt")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Density

typealias e2_2 = SoftwareKeyboardController
typealias R0_2 = Clipboard
typealias g2_2 = UriHandler
typealias D0_2 = AndroidUriHandler
typealias o2_2 = WindowInfo

/** CompositionLocalsKt's locals, in declaration order (h: LocalDensity, i: LocalFocusManager). */
object v1_2 {
    @JvmField val h: ProvidableCompositionLocal<Density> = LocalDensity
    @JvmField val i: ProvidableCompositionLocal<FocusManager> = LocalFocusManager
}

/** InspectionModeKt: LocalInspectionMode */
object Q1_2 {
    @JvmField val a: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}
