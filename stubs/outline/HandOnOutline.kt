// Hand-on layer: `outline.NodeUpdates`, an invented holder name for Compose UI's node updater calls
// (androidx.compose.ui.node.ComposeUiNode's setters, applied through the composer as F.d_2 does).
@file:JvmName("HandOnOutlineKt")

package outline

import androidx.compose.runtime.Composer

object NodeUpdates {
    /** The composite key hash set on the current node (Updater.set(SetCompositeKeyHash) with its hash). */
    @JvmStatic
    fun applyCompositeKeyHash(hash: Int, composer: Composer, applied: Int, block: Function2<*, *, *>) =
        F.d_2.x(hash, composer, applied, block)
}
