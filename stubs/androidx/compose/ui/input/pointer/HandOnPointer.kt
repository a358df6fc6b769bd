// Hand-on layer for androidx.compose.ui.input.pointer (obfuscated names -> the real pointer API).
@file:JvmName("HandOnPointerKt")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.input.pointer

typealias u_2 = PointerInputChange
