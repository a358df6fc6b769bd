// Hand-on layer: U_2 is foundation's LazySaveableStateHolder (internal), d() its performSave(), which its saver stores.
@file:JvmName("HandOnLazySaveable")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "ClassName", "unused")

package androidx.compose.foundation.lazy.layout

typealias U_2 = LazySaveableStateHolder

/** LazySaveableStateHolder.performSave() */
fun LazySaveableStateHolder.d(): Map<String, List<Any?>> = performSave()
