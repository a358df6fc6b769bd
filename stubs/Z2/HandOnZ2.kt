// Hand-on layer for the shrunk media3 spherical-video package Z2: k_2 is media3's
// SphericalGLSurfaceView; its private listener list (field a), which the inlined ExoPlayerImpl code adds to,
// hands on to the view's public addVideoSurfaceListener.
@file:JvmName("HandOnZ2Kt")
@file:Suppress("ClassName")

package Z2

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView

typealias k_2 = SphericalGLSurfaceView

/** The view's video surface listeners (field a): adding one is addVideoSurfaceListener. */
val SphericalGLSurfaceView.a: VideoSurfaceListeners get() = VideoSurfaceListeners(this)

class VideoSurfaceListeners(private val view: SphericalGLSurfaceView) {
    fun add(listener: SphericalGLSurfaceView.VideoSurfaceListener): Boolean {
        view.addVideoSurfaceListener(listener)
        return true
    }
}
