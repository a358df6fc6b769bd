// Hand-on layer for androidx.compose.ui.focus (obfuscated names -> the real focus API): the focus
// state an onFocusChanged callback receives.
@file:JvmName("HandOnFocusStateKt")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.focus

typealias A_2 = FocusState
