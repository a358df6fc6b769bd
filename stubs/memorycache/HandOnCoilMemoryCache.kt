// Hand-on layer: coil 2's memory cache types under the invented package memorycache.
@file:JvmName("HandOnCoilMemoryCache")
@file:Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package memorycache

typealias CacheKey = coil.memory.MemoryCache.Key
typealias CachedValue = coil.memory.MemoryCache.Value
/** coil's internal strong cache (trimMemory, get, set: the members EmptyStrongMemoryCache implements). */
internal typealias StrongCache = coil.memory.StrongMemoryCache
