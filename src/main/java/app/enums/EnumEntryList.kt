/*
 * Presents a fixed array of enum constants as a read-only list, finding elements by ordinal rather
 * than by scanning. The array must be ordered by ordinal: a constant whose ordinal slot holds
 * something else counts as absent. Serialization goes through writeReplace to a proxy, and reading
 * this class directly is refused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package app.enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntriesSerializationProxy
import kotlin.enums.EnumEntries as EnumEntryView

class EnumEntryList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntryView<E>, Serializable{

    override val size: Int
        get() = entries.size

    override fun contains(element: E): Boolean = entries.getOrNull(element.ordinal) == element

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * Each constant has a single ordinal, so the first and last index are the same.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)

    override fun get(index: Int): E {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    private fun readObject(stream: ObjectInputStream): Unit = throw InvalidObjectException("Deserialization is supported via proxy only")

    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)

}
