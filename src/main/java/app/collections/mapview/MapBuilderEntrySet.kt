/*
 * A live set view of a MapBuilder's entries: reads, iteration, clear and remove go straight to the
 * map, while add and addAll always throw UnsupportedOperationException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.mapview

import kotlin.collections.builders.MapBuilder

internal class MapBuilderEntrySet<K, V>(@JvmField val map: MapBuilder<K, V>) : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()
    override fun clear() {
        map.clear()
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = map.containsEntry(element)
    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = map.containsAllEntries(elements)

    override val size: Int get() = map.size
    override fun isEmpty() = map.isEmpty()
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = map.entriesIterator()
    override fun remove(element: MutableMap.MutableEntry<K, V>) = map.removeEntry(element)

    /**
     * Checks mutability before anything else in both removeAll and retainAll, so a read-only map
     * rejects the call even when elements is empty or nothing would be removed.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }
}
