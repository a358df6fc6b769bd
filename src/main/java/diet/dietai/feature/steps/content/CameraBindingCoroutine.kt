/*
 * Sets up the camera inside a coroutine. It builds a fresh Preview use case aimed at 1080 by 1080,
 * clears every use case from the provider, then binds the preview, the given ImageCapture and,
 * when present, the ImageAnalysis to the back camera under the lifecycle owner. The preview is
 * attached to the PreviewView only after a bind succeeds. Any failure goes to
 * AppUtils.reportException and is not rethrown.
 */
package diet.dietai.feature.steps.content

import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import diet.dietai.core.common.utils.AppUtils
import kotlinx.coroutines.CoroutineScope

class CameraBindingCoroutine(
    private val provider: ProcessCameraProvider,
    private val lifecycleOwner: LifecycleOwner,
    private val imageAnalyzer: ImageAnalysis?,
    private val previewView: PreviewView,
    private val imageCapture: ImageCapture,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any {
        val imageCaptureBuilder = Preview.Builder()
        val standardHeight = Size(1080, 1080)
        // The 1080 by 1080 target is paired with fallback rule 3, which governs the size CameraX
        // chooses when that exact size is not supported.
        val resolutionStrategy =
            ResolutionStrategy(
                standardHeight,
                3,
            )
        val cameraExecutor =
            ResolutionSelector.Builder()
        cameraExecutor.setResolutionStrategy(
            resolutionStrategy,
        )
        with(imageCaptureBuilder) {
            setResolutionSelector(
                cameraExecutor.build(),
            )
            setTargetRotation(Surface.ROTATION_0)
        }
        val build = imageCaptureBuilder.build()
        val cameraState = CameraSelector.DEFAULT_BACK_CAMERA
        // Unbinding runs first, even when the owner is already destroyed, so use cases from an
        // earlier call are released before new ones are bound to the same provider.
        provider.unbindAll()
        // A destroyed owner skips binding entirely and the method still returns Unit.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            try {
                val imageAnalyzerLocal = imageAnalyzer
                if (imageAnalyzerLocal != null) {
                    provider.bindToLifecycle(
                        lifecycleOwner,
                        cameraState,
                        build,
                        imageCapture,
                        imageAnalyzerLocal,
                    )
                } else {
                    provider.bindToLifecycle(
                        lifecycleOwner,
                        cameraState,
                        build,
                        imageCapture,
                    )
                }
                // This runs only after bindToLifecycle returns; if binding throws, it is skipped
                // and the preview stays unattached.
                build.setSurfaceProvider(
                    previewView.surfaceProvider,
                )
            } catch (e: Throwable) {
                AppUtils.reportException(e)
            }
        }
        return Unit
    }
}
