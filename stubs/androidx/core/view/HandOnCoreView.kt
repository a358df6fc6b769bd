// Hand-on layer: androidx.core.view.C_2 is the shrunk name R8 gave the Kotlin standard library's MapBuilder.Itr
// (the base of its map iterators), which app.collections.mapview.ValueIterator (the library's ValuesItr) extends.
// Itr is internal to the standard library and its members can't be renamed by extensions there, so C_2 hands each
// member on to a real Itr over the same map, under the shrunk names: d the map, a the next index, b the last
// returned index (-1 when none), b() checkForComodification, e() initNext. Internal, as its one user is.
@file:JvmName("HandOnCoreView")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.core.view

import kotlin.collections.builders.MapBuilder

internal open class C_2(map: MapBuilder<*, *>) {
    private val itr = MapBuilder.Itr(map)

    @JvmField
    val d: MapBuilder<*, *> = map

    var a: Int
        get() = itr.index
        set(value) { itr.index = value }

    var b: Int
        get() = itr.lastIndex
        set(value) { itr.lastIndex = value }

    fun b() = itr.checkForComodification()

    fun e() = itr.initNext()

    fun hasNext(): Boolean = itr.hasNext()

    fun remove() = itr.remove()
}
