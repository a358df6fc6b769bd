package diet.dietai.feature.steps.content

import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.common.Barcode
import diet.dietai.logfood.logscreen.LogFoodScreen

/**
 * The steps' copy of the camera setup's analyzer and provider-listener bodies, in the static form
 * their decompiled holders (ContentActionAdapter, ContentStateRunnable; kind 0) call. The shrunk
 * build kept one copy per screen; they do the same as the log screen's (CameraSetup.kt), so they
 * hand on to it.
 */
object StepCameraSetup {
    /** One analyzed frame: its barcodes go to [onBarcodeDetected], then the frame is closed. */
    @JvmStatic
    fun onImageProxyReady(onBarcodeDetected: (List<Barcode>) -> Unit, image: ImageProxy) =
        LogFoodScreen.CameraSetupJob.onImageProxyReady(onBarcodeDetected, image)

    /** The provider future has completed: the provider is kept and the setup marked complete. */
    @JvmStatic
    fun onCameraProviderReady(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        cameraProvider: MutableState<ProcessCameraProvider?>,
        isCameraSetupComplete: MutableState<Boolean>,
    ) = LogFoodScreen.CameraSetupJob.onCameraProviderReady(cameraProviderFuture, cameraProvider, isCameraSetupComplete)
}
