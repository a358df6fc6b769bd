/*
 * Plays a video from a URI string in Compose with a Media3 ExoPlayer. VideoFromUri builds and
 * prepares one player per uri and keeps it in state. Once that player exists, it hands it to
 * VideoSurface, which shows the video in a black box of the given aspect ratio and either overlays
 * a play/pause button or mutes the player. PlayerSurfaceHost creates a SurfaceView through
 * AndroidView and records it in state. An effect then attaches the view to the player and detaches
 * it when either changes or leaves composition. In inspection mode no player is built, so nothing
 * is drawn.
 */
package diet.dietai.core.ui.common.video

import android.content.Context
import android.view.SurfaceView
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPresentationState
import controls.PlayPauseButton
import kotlinx.coroutines.awaitCancellation

/**
 * Pairs a label with a ContentScale; VideoSurface reads only index 0, which is Fit.
 */
private val scaleOptions = listOf(
    "Fit" to ContentScale.Fit,
    "Crop" to ContentScale.Crop,
    "None" to ContentScale.None,
    "Inside" to ContentScale.Inside,
    "FillBounds" to ContentScale.FillBounds,
    "FillHeight" to ContentScale.FillHeight,
    "FillWidth" to ContentScale.FillWidth
)


/**
 * Shows the player's video on a surface, with an optional play/pause control.
 * Without the control the player is muted.
 */
@Composable
fun VideoSurface(
    player: Player,
    modifier: Modifier,
    useController: Boolean,
    aspectRatio: Float
) {
    val contentScale: ContentScale = scaleOptions[0].second
    // Tracks the player's video size and whether the surface should still be covered.
    val presentationState = rememberPresentationState(player)
    val scaledModifier = Modifier.resizeWithContentScale(contentScale, presentationState.videoSizeDp)

    Box(modifier = modifier) {
        // The height fills the box and the width comes from aspectRatio, so a 640dp-tall box with
        // 9/16 gives a centred 360dp-wide surface.
        PlayerSurfaceHost(
            player = player,
            modifier = Modifier
                .background(Color.Black)
                .shadow(elevation = 0.dp)
                .fillMaxHeight()
                .aspectRatio(aspectRatio, matchHeightConstraintsFirst = true)
                .align(Alignment.Center),
            createView = { SurfaceView(it) },
            setVideoView = Player::setVideoSurfaceView,
            clearVideoView = Player::clearVideoSurfaceView
        )

        // Hide the surface until the first frame is rendered
        if (presentationState.coverSurface) {
            Box(Modifier.matchParentSize().background(Color.Black))
        }

        // Without controls, the volume is set to 0 on every recomposition, overriding the 1f set
        // in VideoFromUri.
        if (useController) {
            val buttonModifier = Modifier
                .size(32.dp)
                .background(Color.Black, CircleShape)
                .clip(CircleShape)
                .padding(4.dp)
            Column(
                modifier = Modifier.align(Alignment.BottomEnd),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PlayPauseButton(player, buttonModifier)
            }
        } else {
            (player as ExoPlayer).volume = 0f
        }
    }
}

/**
 * Hosts a platform view and attaches it to the player while both are present.
 */
@Composable
fun <T : View> PlayerSurfaceHost(
    player: Player,
    modifier: Modifier,
    createView: (Context) -> T,
    setVideoView: (Player, T) -> Unit,
    clearVideoView: (Player, T) -> Unit
) {
    // Stays null until AndroidView's update runs, so the effect below waits for a created view.
    var view by remember { mutableStateOf<T?>(null) }

    // A non-null onReset marks the view as reusable by Compose instead of discarding it.
    AndroidView(
        factory = { createView(it) },
        modifier = modifier,
        onReset = { },
        update = { view = it }
    )

    // The effect is keyed on both view and player, so a change cancels the old coroutine; its
    // finally clears the old pairing before the new pairing is set.
    view?.let { attachedView ->
        LaunchedEffect(attachedView, player) {
            setVideoView(player, attachedView)
            try {
                // Suspends until cancellation, so the clear call runs exactly when the effect
                // leaves.
                awaitCancellation()
            } finally {
                clearVideoView(player, attachedView)
            }
        }
    }
}

@Composable
fun VideoFromUri(
    modifier: Modifier,
    uri: String,
    showControls: Boolean,
    aspectRatio: Float = 9f / 16f
) {
    // Null until the effect below runs, so the first composition draws no surface.
    var player by remember { mutableStateOf<Player?>(null) }
    val context = LocalContext.current

    // Previews skip building a player, so the player stays null there.
    if (!LocalInspectionMode.current) {
        // Keyed on the uri, so a new uri releases the old player and builds a new one.
        DisposableEffect(uri) {
            val exoPlayer = ExoPlayer.Builder(context.applicationContext).build().apply {
                setMediaItem(MediaItem.fromUri(uri))
                volume = 1f
                // Only prepares; playback starts when something calls play.
                prepare()
            }
            player = exoPlayer
            // Runs when the uri changes or VideoFromUri leaves composition.
            onDispose { exoPlayer.release() }
        }
    }

    player?.let { p ->
        VideoSurface(
            player = p,
            modifier = modifier.fillMaxSize(),
            useController = showControls,
            aspectRatio = aspectRatio
        )
    }
}
