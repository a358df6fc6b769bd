// Hand-on layer: the platform clipboard behind Compose's Clipboard, as the shrunk build reached it.
@file:JvmName("HandOnPlatformCoreui")
@file:Suppress("ClassName")

package androidx.compose.ui.platform

import android.content.ClipboardManager

/** Compose's Android clipboard (AndroidClipboard); its platform manager is reached through a. */
typealias i_2 = Clipboard

/** The platform clipboard manager's holder (AndroidClipboardManager). */
class NativeClipboardHolder(val a: ClipboardManager)

val Clipboard.a: NativeClipboardHolder
    get() = NativeClipboardHolder(nativeClipboard)
