// Hand-on layer for androidx.collection: the object list under its shrunk name.
@file:JvmName("HandOnObjectList")
@file:Suppress("ClassName", "unused")

package androidx.collection

/** MutableObjectList. */
typealias M_2 = MutableObjectList<Any?>
