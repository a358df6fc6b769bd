// Hand-on layer for androidx.compose.material3: ButtonDefaults' minimum width for k_2.c.
@file:JvmName("HandOnButtonDefaults")
@file:Suppress("unused")

package androidx.compose.material3

/** ButtonDefaults.MinWidth in dp, for Java's k_2.c (the Dp getter's name is mangled). */
fun buttonMinWidth(): Float = ButtonDefaults.MinWidth.value
