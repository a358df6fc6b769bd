// Hand-on layer: ui-text's font resolution types under the shrunk names of its inlined typeface resolver.
@file:JvmName("HandOnFontResolver")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.text.font

typealias q_2 = FontFamily
typealias x_2 = FontStyle
typealias y_2 = FontSynthesis
