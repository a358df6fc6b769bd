// Hand-on layer for androidx.compose.foundation.layout: window insets and their exclusion under their shrunk names (foundation-layout 1.9.4).
@file:JvmName("HandOnWindowInsets")
@file:Suppress("ClassName", "unused", "FunctionName")

package androidx.compose.foundation.layout

/** WindowInsets. */
typealias l0_2 = WindowInsets

/** ExcludeInsets(included, excluded) (file-private), which the public `included.exclude(excluded)` constructs. */
fun E_2(included: WindowInsets, excluded: WindowInsets): WindowInsets = included.exclude(excluded)
