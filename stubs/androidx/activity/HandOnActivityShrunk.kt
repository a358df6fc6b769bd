@file:JvmName("HandOnActivityShrunk")
@file:Suppress("unused", "ClassName")

package androidx.activity

/** The platform back callback androidx.activity registers on API 33+, under its shrunk name. */
typealias A_2 = android.window.OnBackInvokedCallback
