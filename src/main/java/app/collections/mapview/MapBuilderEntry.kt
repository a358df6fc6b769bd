/*
 * Gives a live entry for slot index of a MapBuilder. It records modCount on creation, and key,
 * value and setValue throw ConcurrentModificationException once the map's modCount has changed, so
 * a kept entry stops working after such a change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.mapview

import java.util.ConcurrentModificationException
import kotlin.collections.builders.MapBuilder

internal class MapBuilderEntry<K, V>(@JvmField val map: MapBuilder<K, V>, @JvmField val index: Int) :
    MutableMap.MutableEntry<K, V> {
    @JvmField
    val expectedModCount: Int = map.modCount

    fun checkNotModified() {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException("The backing map has been modified after this entry was obtained.")
    }

    override fun equals(other: Any?): Boolean {
        return other is Map.Entry<*, *> && other.key == key && other.value == value
    }

    override val key: K get() {
        checkNotModified(); return map.keysArray[index]
    }

    override val value: V get() {
        checkNotModified(); return map.valuesArray!![index]
    }

    /**
     * XOR of the key and value hashes, using 0 for null, which matches the Map.Entry contract that
     * equals also follows.
     */
    override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    override fun setValue(newValue: V): V {
        checkNotModified()
        map.checkIsMutable()
        val values = map.allocateValuesArray()
        val oldValue = values[index]
        values[index] = newValue
        return oldValue
    }

    override fun toString(): String = "$key=$value"
}
