package diet.dietai.logfood.logscreen

import android.content.Context
import android.util.Size
import android.view.Surface
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import diet.dietai.core.common.utils.AppUtils
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Binds the log food screen's camera to the screen's lifecycle (the activity, context): a still
 * capture use case (4:3, near 1080x1080) and a frame analyzer that reads barcodes with ML Kit on
 * cameraExecutor and hands each numeric code to onBarcodeScanned. Returns the provider, the capture
 * use case and the bound camera; the preview is bound where it is shown.
 */
suspend fun bindCameraUseCases(
    context: Context,
    cameraExecutor: ExecutorService,
    onBarcodeScanned: (Long) -> Unit,
): Triple<ProcessCameraProvider, ImageCapture, Camera> {
    val provider = awaitCameraProvider(context)
    val resolutionSelector = ResolutionSelector.Builder()
        .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
        .setResolutionStrategy(
            ResolutionStrategy(Size(1080, 1080), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER)
        )
        .build()
    val imageCapture = ImageCapture.Builder()
        .setResolutionSelector(resolutionSelector)
        .setTargetRotation(Surface.ROTATION_0)
        .build()
    // KEEP_ONLY_LATEST drops frames that arrive while one is being read, so scanning never queues.
    val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
    analysis.setAnalyzer(cameraExecutor) { imageProxy -> readBarcodes(imageProxy, onBarcodeScanned) }
    provider.unbindAll()
    val camera = provider.bindToLifecycle(context as LifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, imageCapture,
        analysis)
    return Triple(provider, imageCapture, camera)
}

private suspend fun awaitCameraProvider(context: Context): ProcessCameraProvider =
    suspendCancellableCoroutine { continuation ->
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            try {
                continuation.resume(future.get())
            } catch (e: Exception) {
                continuation.resumeWithException(e.cause ?: e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

@OptIn(ExperimentalGetImage::class)
private fun readBarcodes(imageProxy: ImageProxy, onBarcodeScanned: (Long) -> Unit) {
    val mediaImage = imageProxy.image
    if (mediaImage == null) {
        imageProxy.close()
        return
    }
    // The frame's rotation lets ML Kit read it upright; the frame is closed once it is read.
    BarcodeScanning.getClient().process(InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees))
        .addOnSuccessListener { barcodes ->
            barcodes.mapNotNull { it.rawValue?.takeIf { value -> value.matches(Regex("\\d+")) }?.toLongOrNull() }
                .forEach(onBarcodeScanned)
        }
        .addOnFailureListener { AppUtils.reportException(it) }
        .addOnCompleteListener { imageProxy.close() }
}
