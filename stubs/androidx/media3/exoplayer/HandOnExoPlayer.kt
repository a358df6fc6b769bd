// Hand-on layer: androidx.media3.exoplayer.x_2 is media3's ExoPlayerImpl, whose
// setVideoSurfaceView and clearVideoSurfaceView R8 inlined into the app's function references
// (core/ui/common/video/VideoSurfaceSetter, VideoSurfaceClearer). ExoPlayerImpl and the fields and methods those
// bodies use are private to media3, so x_2 is the public ExoPlayer and each step hands on to its public API:
// the video output goes through setVideoSurface, the spherical view's frame listeners through
// setVideoFrameMetadataListener/setCameraMotionListener, messages through createMessage. The bookkeeping the
// inlined code keeps in ExoPlayerImpl's private fields (the surface holder Q, whether its surface is the video
// output S, the spherical view R, the component listener v) is kept here, one record a player.
@file:JvmName("HandOnExoPlayerKt")
@file:Suppress("ClassName", "unused")

package androidx.media3.exoplayer

import android.view.Surface
import android.view.SurfaceHolder
import androidx.media3.exoplayer.video.VideoFrameMetadataListener
import androidx.media3.exoplayer.video.spherical.CameraMotionListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import java.util.Collections
import java.util.WeakHashMap

typealias x_2 = ExoPlayer

/** ExoPlayerImpl's FrameMetadataListener message type that hands it a spherical view (or null). */
private const val MSG_SET_SPHERICAL_SURFACE_VIEW = 10000

/** The private surface fields of one player, as ExoPlayerImpl keeps them. */
private class SurfaceRecord(player: ExoPlayer) {
    var surfaceHolder: SurfaceHolder? = null
    var surfaceHolderSurfaceIsVideoOutput = false
    var sphericalView: SphericalGLSurfaceView? = null
    var surfaceWidth = 0
    var surfaceHeight = 0
    val componentListener = ExoSurfaceListener(player)
    val frameMetadataTarget = SphericalViewTarget(player)
}

private val records = WeakHashMap<ExoPlayer, SurfaceRecord>()
private val ExoPlayer.record: SurfaceRecord
    get() = synchronized(records) { records.getOrPut(this) { SurfaceRecord(this) } }

/** Messages sent through [b] (PlayerMessage keeps its own flag private). */
private val sentMessages: MutableSet<PlayerMessage> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

/**
 * ExoPlayerImpl's ComponentListener, its surface part: the holder's surface becomes the video output while
 * it exists (when it is the output), the spherical view's surface likewise.
 */
class ExoSurfaceListener internal constructor(private val player: ExoPlayer) :
    SurfaceHolder.Callback, SphericalGLSurfaceView.VideoSurfaceListener {
    override fun surfaceCreated(holder: SurfaceHolder) {
        if (player.S) player.q(holder.surface)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        player.n(width, height)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (player.S) player.q(null)
        player.n(0, 0)
    }

    override fun onVideoSurfaceCreated(surface: Surface) {
        player.q(surface)
    }

    override fun onVideoSurfaceDestroyed(surface: Surface) {
        player.q(null)
    }
}

/**
 * ExoPlayerImpl's FrameMetadataListener, its spherical part: a spherical view given by message gets the
 * player's video frame metadata and camera motion (through the public listener setters); null takes them back.
 */
class SphericalViewTarget internal constructor(private val player: ExoPlayer) : PlayerMessage.Target {
    private var frameListener: VideoFrameMetadataListener? = null
    private var motionListener: CameraMotionListener? = null

    override fun handleMessage(messageType: Int, message: Any?) {
        if (messageType != MSG_SET_SPHERICAL_SURFACE_VIEW) return
        frameListener?.let { player.clearVideoFrameMetadataListener(it) }
        motionListener?.let { player.clearCameraMotionListener(it) }
        val view = message as SphericalGLSurfaceView?
        frameListener = view?.videoFrameMetadataListener
        motionListener = view?.cameraMotionListener
        frameListener?.let { player.setVideoFrameMetadataListener(it) }
        motionListener?.let { player.setCameraMotionListener(it) }
    }
}

/** verifyApplicationThread: the player is used on its application thread only. */
fun ExoPlayer.w() {
    check(Thread.currentThread() == applicationLooper.thread) {
        "Player is accessed on the wrong thread.\nCurrent thread: '${Thread.currentThread().name}'\n" +
            "Expected thread: '${applicationLooper.thread.name}'"
    }
}

/** The component listener (field v). */
val ExoPlayer.v: ExoSurfaceListener get() = record.componentListener

/** The frame metadata listener (field w), the target of the spherical view message. */
val ExoPlayer.w: PlayerMessage.Target get() = record.frameMetadataTarget

/** The surface holder (field Q). */
var ExoPlayer.Q
    get() = Z2.HandOnExoPlayer.holder(record.surfaceHolder)
    set(value) { record.surfaceHolder = value }

/** Whether the holder's surface is the video output (field S). */
var ExoPlayer.S: Boolean
    get() = record.surfaceHolderSurfaceIsVideoOutput
    set(value) { record.surfaceHolderSurfaceIsVideoOutput = value }

/** The spherical view (field R). */
var ExoPlayer.R
    get() = Z2.HandOnExoPlayer.view(record.sphericalView)
    set(value) { record.sphericalView = value }

/** createMessageInternal(target): a message to target, delivered on the application thread. */
fun ExoPlayer.c(target: PlayerMessage.Target): PlayerMessage = createMessage(target).setLooper(applicationLooper)

/** setVideoOutputInternal(surface): the surface (or none) becomes the video output. */
fun ExoPlayer.q(surface: Surface?) = setVideoSurface(surface)

/**
 * removeSurfaceCallbacks: the spherical view is told to let go (message with no view) and loses the listener,
 * the holder loses the callback; neither is kept.
 */
fun ExoPlayer.o() {
    val r = record
    r.sphericalView?.let { view ->
        c(r.frameMetadataTarget).setType(MSG_SET_SPHERICAL_SURFACE_VIEW).setPayload(null).b()
        view.removeVideoSurfaceListener(r.componentListener)
        r.sphericalView = null
    }
    r.surfaceHolder?.let { holder ->
        holder.removeCallback(r.componentListener)
        r.surfaceHolder = null
    }
}

/**
 * maybeNotifySurfaceSizeChanged(width, height): the size is kept when it changed. The listeners' size event
 * has no public trigger; setVideoSurface (q) sends its own (0x0 for none, unset for a surface).
 */
fun ExoPlayer.n(width: Int, height: Int) {
    val r = record
    if (width != r.surfaceWidth || height != r.surfaceHeight) {
        r.surfaceWidth = width
        r.surfaceHeight = height
    }
}

// ---- PlayerMessage's shrunk members ----

/** isSent (field f). */
val PlayerMessage.f: Boolean get() = this in sentMessages

/** type (field c). */
var PlayerMessage.c: Int
    get() = type
    set(value) { setType(value) }

/** payload (field d). */
var PlayerMessage.d: Any?
    get() = payload
    set(value) { setPayload(value) }

/** send() */
fun PlayerMessage.b(): PlayerMessage {
    sentMessages.add(this)
    return send()
}
