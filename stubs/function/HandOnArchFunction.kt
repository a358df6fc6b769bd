// Hand-on layer: androidx.arch.core's Function under the invented package function.
@file:JvmName("HandOnArchFunction")
@file:Suppress("unused")

package function

/** The function camera-core's Futures.transform wraps into an AsyncFunction. */
typealias SyncFunction = androidx.arch.core.util.Function<Any?, Any?>
