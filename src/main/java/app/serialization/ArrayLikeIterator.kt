/*
 * Walks several array-like sources through one mutable iterator, picking the source by an integer
 * type code. The sources are a ListBuilder2, a ViewGroup's children, primitive arrays yielding
 * unsigned values, an AbstractList, or an object array. hasNext, next and remove all share the
 * position cursor. Only the ViewGroup case supports remove.
 */
package app.serialization

import android.view.ViewGroup
import app.dispatch2.ListBuilder2

open class ArrayLikeIterator private constructor(
    private val type : Int,
    private val source : Any,
    private var position : Int,
) : MutableIterator<Any?> {
    /**
     * An unknown type code falls to the object-array branch, so source must then be an Array.
     */
    constructor(obj : Any, type : Int): this(type, obj, 0)
    constructor(array: Array<Any?>)
            : this(7, array, 0)
    /**
     * For code 0, position starts at count and counts down. next reads elements[count - position],
     * so with a count of 3 it yields indices 0, 1 and 2, and hasNext turns false at 0.
     */
    constructor(list: ListBuilder2)
            : this(0, list, list.count)

    override fun hasNext() : Boolean { return when (type) {
        0 -> position > 0
        1 -> position < (source as ViewGroup).childCount
        2 -> position < (source as ByteArray).size
        3 -> position < (source as IntArray).size
        4 -> position < (source as LongArray).size
        5 -> position < (source as ShortArray).size
        6 -> position < (source as AbstractList<*>).size
        else -> position < (source as Array<*>).size
    } }

    override fun next() : Any? { return when (type) {
        0 -> (source as ListBuilder2).let { it.elements[it.count - position--] }
        1 -> (source as ViewGroup).getChildAt(position++) ?: throw IndexOutOfBoundsException()
        2 -> if (position >= (source as ByteArray).size) throw NoSuchElementException(position.toString()) else (source)[position++].toUByte()
        3 -> if (position >= (source as IntArray).size) throw NoSuchElementException(position.toString()) else (source)[position++].toUInt()
        4 -> if (position >= (source as LongArray).size) throw NoSuchElementException(position.toString()) else (source)[position++].toULong()
        5 -> if (position >= (source as ShortArray).size) throw NoSuchElementException(position.toString()) else (source)[position++].toUShort()
        6 -> if (!hasNext()) throw NoSuchElementException() else (source as AbstractList<*>)[position++]
        else -> try {
            (source as Array<Any?>)[position++] }
        catch (e : ArrayIndexOutOfBoundsException) {
            position--
            throw NoSuchElementException(e.message)
        }
    }
    }

    /**
     * Removes the child that next last returned and steps position back so the following child is
     * not skipped.
     */
    override fun remove(): Unit {
        when(type) {
            1 ->
                (source as ViewGroup).removeViewAt(--position)

            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
