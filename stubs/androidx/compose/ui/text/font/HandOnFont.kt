// Hand-on layer for androidx.compose.ui.text.font (obfuscated names -> the real font API).
@file:JvmName("HandOnFontKt")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.text.font

typealias A_2 = FontWeight
