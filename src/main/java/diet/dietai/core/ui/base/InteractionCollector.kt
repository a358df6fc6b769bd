/*
 * Mirrors an InteractionSource into a snapshot list holding only the presses and drags still in
 * progress, so readers recompose as gestures start and end; collect keeps suspending while the
 * flow emits.
 */
package diet.dietai.core.ui.base

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList

suspend fun TrackInteraction(interactionSource: InteractionSource, interactions: SnapshotStateList<Interaction>) {
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is PressInteraction.Press -> {
                interactions.add(interaction)
            }

            is PressInteraction.Release -> {
                // The release carries its press, so removing by that reference drops exactly the
                // added entry; hover and focus events match no branch and are ignored.
                interactions.remove(interaction.press)
            }

            is PressInteraction.Cancel -> {
                interactions.remove(interaction.press)
            }

            is DragInteraction.Start -> {
                interactions.add(interaction)
            }

            is DragInteraction.Stop -> {
                interactions.remove(interaction.start)
            }

            is DragInteraction.Cancel -> {
                interactions.remove(interaction.start)
            }
        }
    }
}
