/*
 * Binds a preview, the given image capture and, when one is supplied, an image analyzer to the
 * lifecycle owner through the camera provider. It then points the preview at the view's surface
 * provider. The preview's options are set before it is built, and a failed bind is reported, not
 * thrown.
 */
package diet.dietai.logfood.logscreen

import androidx.compose.runtime.*
import android.util.Size
import androidx.camera.core.impl.Q_2
import androidx.camera.core.impl.Z_2
import androidx.lifecycle.Lifecycle
import v.O_2
import diet.dietai.core.common.utils.AppUtils
import androidx.lifecycle.h
import androidx.lifecycle.b
import androidx.camera.core.impl.v
import androidx.camera.lifecycle.f
import v.c
import v.C

suspend fun CameraBinder(
    provider: androidx.camera.lifecycle.f,
    lifecycleOwner: androidx.lifecycle.t,
    imageAnalyzer: v.E_2?,
    previewView: L.i_2,
    imageCapture: O_2,
) {
    val builder = v.t(1)

    val targetSize = Size(1080, 1080)
    // The square target size goes into a strategy with the value 3, and the selector built from it
    // is stored in the options under Q_2.K.
    val sizeStrategy = G.c_2(targetSize, 3)
    val sizeSelector = G.b_2(G.a_2.a, sizeStrategy)

    val options: Z_2 = builder.a
    options.v(Q_2.K, sizeSelector)

    val zero = 0
    options.v(Q_2.D, zero)
    options.v(Q_2.E, zero)

    val preview = builder.c()

    val cameraSelector: v.p_2 = v.p_2.c

    provider.f()
    val currentState = lifecycleOwner.h().b()
    // Binding is skipped only once the owner is destroyed; any other state goes ahead.
    if (currentState != Lifecycle.State.DESTROYED) {
        try {
            if (imageAnalyzer != null) {
                provider.c(lifecycleOwner, cameraSelector, preview, imageCapture, imageAnalyzer)
            } else {
                provider.c(lifecycleOwner, cameraSelector, preview, imageCapture)
            }
            preview.C(previewView.getSurfaceProvider())
        } catch (t2: Throwable) {
            AppUtils.reportException(t2)
            return
        }
    }
}
