// Hand-on layer, Java part of HandOnExoPlayer.kt: ExoPlayerImpl keeps its surface
// holder and spherical view in nullable Java fields, which the inlined code reads without null checks; these
// identity functions give the Kotlin hand-on members the same (platform) types. (In Z2: media3's own
// packages declare their Java types non-null by default.)
package Z2;

import android.view.SurfaceHolder;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

public final class HandOnExoPlayer {
    private HandOnExoPlayer() {}

    public static SurfaceHolder holder(SurfaceHolder holder) {
        return holder;
    }

    public static SphericalGLSurfaceView view(SphericalGLSurfaceView view) {
        return view;
    }
}
