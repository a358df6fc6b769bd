// Hand-on layer: hashing.HashCombiner.applyKeyHash, the composite-key-hash step of a node emission under the name the plan picker calls it.
@file:JvmName("HandOnHashing")
@file:Suppress("unused")

package hashing

import androidx.compose.runtime.Composer

/** updateRememberedValue(hash); apply(hash, SetCompositeKeyHash) */
fun HashCombiner.applyKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) =
    composeutil.HashCombiner.applyCompositeHash(hash, composer, key, setter)
