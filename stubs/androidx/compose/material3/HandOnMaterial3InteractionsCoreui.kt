// Hand-on layer: material3's interaction collector (the FlowCollector its components keep their
// current interactions with), under the shrunk build's name.
@file:JvmName("HandOnMaterial3InteractionsCoreui")
@file:Suppress("ClassName")

package androidx.compose.material3

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps interactions holding the interactions still in progress: a press, hover, focus or drag is
 * added when it starts and removed when it ends (release or cancel, exit, unfocus, stop or
 * cancel). kind is the shrunk build's collector number; every kind keeps the list this way.
 */
class c2_2(private val interactions: SnapshotStateList<Interaction>, private val kind: Int) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press, is HoverInteraction.Enter, is FocusInteraction.Focus, is DragInteraction.Start ->
                interactions.add(value)
            is PressInteraction.Release -> interactions.remove(value.press)
            is PressInteraction.Cancel -> interactions.remove(value.press)
            is HoverInteraction.Exit -> interactions.remove(value.enter)
            is FocusInteraction.Unfocus -> interactions.remove(value.focus)
            is DragInteraction.Stop -> interactions.remove(value.start)
            is DragInteraction.Cancel -> interactions.remove(value.start)
        }
    }
}
