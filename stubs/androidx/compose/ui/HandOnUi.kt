// Hand-on layer (log food part): Modifier's member the shrunk code calls c.
@file:JvmName("HandOnUi")
@file:Suppress("unused")

package androidx.compose.ui

/** Modifier.then(other) */
fun Modifier.c(other: Modifier): Modifier = then(other)
