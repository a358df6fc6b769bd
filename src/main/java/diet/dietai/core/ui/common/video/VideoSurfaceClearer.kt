/*
 * Detaches a SurfaceView from the player, doing nothing unless the view's holder is the exact
 * instance the player keeps in Q. Clearing a view that was never attached, or has since been
 * replaced, therefore leaves the current surface alone.
 */
package diet.dietai.core.ui.common.video

import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.media3.common.I_2
import androidx.media3.exoplayer.x_2
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.runtime.*
import androidx.media3.exoplayer.w
import androidx.media3.exoplayer.Q
import androidx.media3.exoplayer.o
import androidx.media3.exoplayer.q
import androidx.media3.exoplayer.n

/**
 * Function reference to the player's clearVideoSurfaceView for a [SurfaceView].
 */
object VideoSurfaceClearer :
    FunctionReferenceImpl(2, I_2::class.java, "clearVideoSurfaceView", "clearVideoSurfaceView(Landroid/view/SurfaceView;)V", 0),
    (I_2, SurfaceView?) -> Any? {
    override fun invoke(player: I_2, surfaceView: SurfaceView?) {
        // The cast to x_2 throws ClassCastException for any other player type.
        val player = player as x_2

        player.w()
        val holder: SurfaceHolder?
        if (surfaceView == null) {
            holder = null
        } else {
            val holder2 = surfaceView.getHolder()
            holder = holder2
        }

        player.w()
        // Identity, not equality, is compared; a null view gives a null holder and also returns
        // here.
        if (holder == null || holder !== player.Q) return

        player.w()
        player.o()
        player.q(null)
        player.n(0, 0)
    }
}
