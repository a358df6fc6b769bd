// Hand-on layer: util.ArrayUtils' list builders in SnapshotStateObserver's change merge: listOfAll is listOf(vararg), listOfOne listOf(element).
@file:JvmName("HandOnLists")
@file:Suppress("unused")

package util

/** listOf(*items) */
fun <T> ArrayUtils.listOfAll(items: Array<T>): List<T> = listOf(*items)

/** listOf(item) */
fun <T> ArrayUtils.listOfOne(item: T): List<T> = listOf(item)
