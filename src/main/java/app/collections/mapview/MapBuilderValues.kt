/*
 * A live collection view of a MapBuilder's values that goes through containsValue, removeValue and
 * valuesIterator. It is not a set, so equal values stored under different keys each appear, and
 * add and addAll always throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.mapview

import kotlin.collections.builders.MapBuilder

internal class MapBuilderValues<K, V>(@JvmField val map: MapBuilder<K, V>) : AbstractMutableCollection<V>() {
    override val size: Int get() = map.size
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
    override fun clear() {
        map.clear()
    }

    override fun contains(element: V): Boolean = map.containsValue(element)
    override fun isEmpty() = map.isEmpty()
    override fun iterator(): MutableIterator<V> = map.valuesIterator()
    override fun remove(element: V) = map.removeValue(element)

    /**
     * Checked up front so that a read-only map fails even when no value matches.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }
}
