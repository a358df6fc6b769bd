@file:JvmName("HandOnComposeutilsHashCombiner")

package composeutils

import androidx.compose.runtime.Composer

/**
 * Hand-on for the outlined tail of Compose's node set-up: store the composite key hash and apply
 * it to the node with the given setter (ComposeUiNode.SetCompositeKeyHash).
 */
object HashCombiner {
    @JvmStatic
    fun updateHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) =
        composeutil.HashCombiner.applyCompositeHash(hash, composer, key, setter)
}
