@file:JvmName("HandOnComposeRuntimeStartui")
@file:Suppress("unused")

package androidx.compose.runtime

/** CompositionLocal's provides under its shrunk name: [value] for this local. */
fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)
