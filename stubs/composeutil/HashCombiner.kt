@file:JvmName("HandOnComposeutilHashCombiner")

package composeutil

import androidx.compose.runtime.Composer

/**
 * Hand-on for the outlined tail of Compose's node set-up: store the composite key hash and apply
 * it to the node with the given setter (ComposeUiNode.SetCompositeKeyHash).
 */
object HashCombiner {
    @JvmStatic
    fun applyCompositeHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(key, setter as Any?.(Int) -> Unit)
    }
}

object NodeHelpers {
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) =
        HashCombiner.applyCompositeHash(hash, composer, key, setter)
}
