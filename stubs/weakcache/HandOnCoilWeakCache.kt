// Hand-on layer: coil 2's weak memory cache under the invented package weakcache.
@file:JvmName("HandOnCoilWeakCache")
@file:Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package weakcache

/** set(key, bitmap, extras, size) is WeakMemoryCache.set. */
internal typealias WeakCache = coil.memory.WeakMemoryCache
