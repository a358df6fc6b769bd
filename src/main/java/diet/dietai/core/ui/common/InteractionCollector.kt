/*
 * Collects each interaction the source emits through a collector built from the snapshot list,
 * suspending for as long as the flow keeps emitting.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.c2_2
import androidx.compose.runtime.snapshots.SnapshotStateList

class InteractionCollector(
    private val interactionSource: InteractionSource,
    private val interactions: SnapshotStateList<Interaction>,
) {
    suspend operator fun invoke() {
        interactionSource.interactions.collect(c2_2(interactions, 2))
    }
}
