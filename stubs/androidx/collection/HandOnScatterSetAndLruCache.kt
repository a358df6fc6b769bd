// Hand-on layer for androidx.collection: the mutable scatter set and the LRU cache under their shrunk names.
@file:JvmName("HandOnScatterSetAndLruCache")
@file:Suppress("ClassName", "unused")

package androidx.collection

/** MutableScatterSet, the Recomposer's set of modified values. */
typealias T_2 = MutableScatterSet<Any?>

/** add(element). */
fun MutableScatterSet<Any?>.d(element: Any?): Boolean = add(element)

/** LruCache, the typeface request cache's result cache. */
typealias x_2 = LruCache<Any, Any>
