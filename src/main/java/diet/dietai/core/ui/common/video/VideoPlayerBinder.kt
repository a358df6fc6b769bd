/*
 * Attaches a media player to a view and records the attached player in view.tag. A later call uses
 * that tag to detach the old player from the same view, either before attaching a new one or, when
 * the player becomes null, on its own.
 */
package diet.dietai.core.ui.common.video

import android.view.View
import androidx.media3.common.I_2
import androidx.media3.common.e_2
import androidx.media3.common.a
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T : View> CoroutineScope.bindVideoPlayer(
    player: I_2?,
    view: T,
    setVideoView: (I_2, T) -> Unit,
    clearVideoView: (I_2, T) -> Unit
) {
    if (player != null) {
        // Clear the UI reference from the previous player instance.
        val previousPlayer = view.tag as? I_2
        if (previousPlayer != null) {
            // The old player is detached only if it differs from the new one and a(27) holds on
            // it; rebinding the same player skips straight to setVideoView.
            if (previousPlayer != player && (previousPlayer as e_2).a(27)) {
                clearVideoView(previousPlayer, view)
            }
        }
        // Set the new player.
        if ((player as e_2).a(27)) {
            setVideoView(player, view)
            // In this branch, tag is written only after setVideoView has run.
            view.tag = player
        }
    } else {
        // Clean up when the player is removed.
        withContext(Dispatchers.Main) {
            val previousPlayer = view.tag as? I_2
            if (previousPlayer != null) {
                if ((previousPlayer as e_2).a(27)) {
                    clearVideoView(previousPlayer, view)
                }
                view.tag = null
            }
        }
    }
}
