/*
 * A live key view of a MapBuilder: contains, remove, clear and iteration delegate to the map, and
 * add or addAll always throw UnsupportedOperationException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.mapview

import kotlin.collections.builders.MapBuilder

internal class MapBuilderKeySet<K, V>(@JvmField val map: MapBuilder<K, V>) : AbstractMutableSet<K>() {
    override fun add(element: K): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<K>): Boolean = throw UnsupportedOperationException()
    override fun clear() {
        map.clear()
    }

    override fun contains(element: K): Boolean = map.containsKey(element)

    override val size: Int get() = map.size
    override fun isEmpty() = map.isEmpty()
    override fun iterator(): MutableIterator<K> = map.keysIterator()
    override fun remove(element: K) = map.removeKey(element)

    /**
     * The mutability check runs before any element is examined, so a read-only map fails even when
     * nothing matches.
     */
    override fun removeAll(elements: Collection<K>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }
}
