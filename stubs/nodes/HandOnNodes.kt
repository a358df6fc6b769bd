// Hand-on for the outlined tail of Compose's node set-up under the invented name nodes.NodeUpdates:
// store the composite key hash and apply it to the node with the given setter (ComposeUiNode.SetCompositeKeyHash).
@file:JvmName("HandOnNodesKt")

package nodes

import androidx.compose.runtime.Composer

object NodeUpdates {
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) =
        composeutil.HashCombiner.applyCompositeHash(hash, composer, key, setter)
}
