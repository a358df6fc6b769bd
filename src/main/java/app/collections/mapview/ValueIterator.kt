/*
 * Yields the MapBuilder's values from valuesArray, throwing NoSuchElementException once a reaches
 * map.length.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.mapview

import androidx.core.view.C_2
import java.util.NoSuchElementException
import kotlin.collections.builders.MapBuilder

internal class ValueIterator<K, V>(map: MapBuilder<K, V>) : C_2(map), MutableIterator<V> {
    override fun next(): V {
        b()
        @Suppress("UNCHECKED_CAST")
        val map = d as MapBuilder<K, V>
        if (a >= map.length) throw NoSuchElementException()
        // b keeps the slot being returned while a moves past it.
        b = a++
        val result = map.valuesArray!![b]
        e()
        return result
    }
}
