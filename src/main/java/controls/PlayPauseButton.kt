/*
 * A Media3 play/pause button whose remembered button state drives the click, whether the button is
 * enabled and which icon it shows, so the button follows the player without other wiring.
 */
package controls

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.media3.common.Player
import androidx.media3.ui.compose.state.rememberPlayPauseButtonState

/** Plays or pauses the player; shows play while it is paused or ended, pause while it plays. */
@Composable
fun PlayPauseButton(player: Player, modifier: Modifier = Modifier) {
    // The state is remembered for this player and follows its changes, so showPlay and isEnabled
    // recompose the button.
    val state = rememberPlayPauseButtonState(player)
    // The click goes to the state, which plays or pauses the player.
    IconButton(onClick = state::onClick, modifier = modifier, enabled = state.isEnabled) {
        // The white tint is fixed and does not follow the theme.
        Icon(
            imageVector = if (state.showPlay) Icons.Filled.PlayArrow else Icons.Filled.Pause,
            contentDescription = null,
            tint = Color.White,
        )
    }
}
