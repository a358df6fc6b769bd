// Hand-on layer: k9 is the shrunk name of kotlin.coroutines (g = CoroutineContext).
@file:JvmName("HandOnK9")
package k9

typealias g = kotlin.coroutines.CoroutineContext
