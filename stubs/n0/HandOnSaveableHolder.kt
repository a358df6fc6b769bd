// Hand-on layer: n0.a_2 is runtime-saveable's rememberSaveable holder SaveableHolder (file-private in RememberSaveable.kt; its fields are private).
@file:JvmName("HandOnSaveableHolder")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "unused")

package n0

import androidx.compose.runtime.saveable.SaveableHolder

typealias a_2 = SaveableHolder<Any?>
