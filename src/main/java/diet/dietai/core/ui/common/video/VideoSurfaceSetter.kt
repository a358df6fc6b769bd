/*
 * Attaches a SurfaceView to the player in one of two ways. A k_2 view gets the player's target
 * object, its own video surface and the player's v callback, while any other view has its holder's
 * surface passed straight to q. Both paths store the holder in Q, which VideoSurfaceClearer
 * compares against, and report the surface size through n.
 */
package diet.dietai.core.ui.common.video

import Z2.k_2
import android.view.SurfaceView
import androidx.media3.common.I_2
import androidx.media3.exoplayer.x_2
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.runtime.*
import androidx.media3.exoplayer.w
import androidx.media3.exoplayer.o
import androidx.media3.exoplayer.c
import androidx.media3.exoplayer.q
import androidx.media3.exoplayer.n
import androidx.media3.exoplayer.v
import androidx.media3.exoplayer.Q
import androidx.media3.exoplayer.S
import androidx.media3.exoplayer.R
import androidx.media3.exoplayer.f
import androidx.media3.exoplayer.d
import androidx.media3.exoplayer.b
import Z2.a

/**
 * Function reference to the player's setVideoSurfaceView for a [SurfaceView].
 */
object VideoSurfaceSetter :
    FunctionReferenceImpl(2, I_2::class.java, "setVideoSurfaceView", "setVideoSurfaceView(Landroid/view/SurfaceView;)V", 0),
    (I_2, SurfaceView?) -> Any? {
    override fun invoke(player: I_2, surfaceView: SurfaceView?) {
        val player = player as x_2

        // The same player.v object is registered with R.a on the k_2 path and as the holder's
        // callback on either path.
        val audioFocusManager = player.v

        player.w()

        // This check comes first because any k_2 passed here is also a SurfaceView and would
        // otherwise take the plain path.
        if (surfaceView is k_2) {
            player.o()
            player.R = surfaceView

            val target = player.c(player.w)
            // F2.a_2.i is run on !target.f before each write to target, and b() is called only
            // after both c and d are set.
            F2.a_2.i(!target.f)
            target.c = 10000
            val sphericalView = player.R
            F2.a_2.i(!target.f)
            target.d = sphericalView
            target.b()

            player.R.a.add(audioFocusManager)

            player.q(player.R.getVideoSurface())

            val videoSurfaceView = surfaceView
            val videoHolder = videoSurfaceView.getHolder()
            // S is set false here and true on the plain path, while Q holds the holder either way.
            player.S = false
            player.Q = videoHolder
            videoHolder.addCallback(audioFocusManager)
            val surface = player.Q.getSurface()
            // A missing or invalid surface reports 0 by 0; otherwise the frame size is reported,
            // so a 1080 by 1920 frame gives n(1080, 1920).
            if (surface == null || !surface.isValid) {
                player.n(0, 0)
            } else {
                val surfaceFrame = player.Q.getSurfaceFrame()
                player.n(surfaceFrame.width(), surfaceFrame.height())
            }
            return
        }
        val holder = surfaceView?.getHolder()
        player.w()
        // A null view gives a null holder, which clears the surface with q(null) and reports 0 by
        // 0 without touching Q or S.
        if (holder == null) {
            player.w()
            player.o()
            player.q(null)
            player.n(0, 0)
        } else {
            player.o()
            player.S = true
            player.Q = holder
            holder.addCallback(audioFocusManager)
            val surface2 = holder.getSurface()
            // Unlike the k_2 path, which hands q the view's own video surface, here q gets the
            // holder's surface only if it exists and is valid, and null otherwise.
            if (surface2 == null || !surface2.isValid) {
                player.q(null)
                player.n(0, 0)
            } else {
                player.q(surface2)
                val surfaceFrame3 = holder.getSurfaceFrame()
                player.n(surfaceFrame3.width(), surfaceFrame3.height())
            }
        }
    }
}
