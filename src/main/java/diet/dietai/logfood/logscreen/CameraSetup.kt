/*
 * Prepares CameraX use cases once camera permission is granted: a still-capture use case and a
 * frame analyzer that runs ML Kit barcode scanning. Results go out through Compose MutableState
 * holders that the caller owns. When permission is missing, it clears those holders and may ask
 * for permission, tracked by a saved counter. Barcode hits reach the caller through
 * onBarcodeDetected, and provider readiness is reported asynchronously through
 * onCameraProviderReady on cameraExecutor.
 */
package diet.dietai.logfood.logscreen

import android.Manifest
import android.content.Context
import android.util.Size
import android.view.Surface
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutorService
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.prefs.SyncTracker
import diet.dietai.data.remoteconfig.saveInt

private fun setupCamera(
    context: Context,
    cameraExecutor: ExecutorService,
    cameraPermissionLauncher: ActivityResultLauncher<String>,
    permissionGrant: MutableState<Boolean>,
    imageCapture: MutableState<ImageCapture?>,
    onBarcodeDetected: (List<Barcode>) -> Unit,
    imageAnalyzer: MutableState<ImageAnalysis?>,
    cameraProvider: MutableState<ProcessCameraProvider?>,
    isCameraSetupComplete: MutableState<Boolean>,
    shouldShowRationaleState: MutableState<Boolean>
) {
    // Granted path: the use cases are stored at once, but isCameraSetupComplete only turns true
    // later, when the provider future resolves.
    if (permissionGrant.value) {

        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        // Prefers 4:3 and a size near 1080x1080, first trying the closest smaller size and then
        // larger ones.
        val resolutionSelector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
            .setResolutionStrategy(
                ResolutionStrategy(Size(1080, 1080), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER)
            )
            .build()

        val builder = ImageCapture.Builder()
            .setFlashMode(ImageCapture.FLASH_MODE_ON)
            .setResolutionSelector(resolutionSelector)
            .setTargetRotation(Surface.ROTATION_0)
        imageCapture.value = builder.build()


        // KEEP_ONLY_LATEST drops frames that arrive while one is being analysed, so scanning never
        // queues a backlog.
        val analysisUseCase =
            ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build().apply {
                this.setAnalyzer(
                    cameraExecutor,
                    ImageAnalysis.Analyzer { imageProxy ->
                        // Process the frame for barcodes
                        processImageProxy(imageProxy, onBarcodeDetected)
                    }
                )
            }

        imageAnalyzer.value = analysisUseCase
        // The listener runs only after the future completes, so get() inside it does not block.
        cameraProviderFuture.addListener(
            { onCameraProviderReady(cameraProviderFuture, cameraProvider, isCameraSetupComplete) },
            cameraExecutor
        )
    } else {
        // Clears every holder so no stale camera objects outlive a revoked permission.
        cameraProvider.value = null
        imageCapture.value = null
        imageAnalyzer.value = null
        // Asks on the first attempt, when the counter is still 0, and after that only when a
        // rationale should be shown. For example, counter 0 launches the request and saves 1,
        // while a later call with counter 1 and no rationale skips the request.
        if (SyncTracker.repo.prefs.getInt("setCameraPermissionAskTimes", 0) == 0 || shouldShowRationaleState.value) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            val repo = SyncTracker.repo
            // The counter goes up each time the request is launched, whatever the user answers.
            repo.saveInt(repo.prefs.getInt("setCameraPermissionAskTimes", 0) + 1, "setCameraPermissionAskTimes")
        }
        // Reported as complete even with no camera, so the caller can stop waiting.
        isCameraSetupComplete.value = true
    }
}

@OptIn(ExperimentalGetImage::class)
private fun processImageProxy(imageProxy: ImageProxy, onBarcodeDetected: (List<Barcode>) -> Unit) {
    // Passing rotationDegrees lets ML Kit see the frame upright.
    imageProxy.image?.let { mediaImage ->
        val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        BarcodeScanning.getClient().process(inputImage)
            .addOnSuccessListener(onBarcodeDetected)
            .addOnFailureListener { it.logThat() }
            .addOnCompleteListener { imageProxy.close() }
    }
}

private fun onCameraProviderReady(
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    cameraProvider: MutableState<ProcessCameraProvider?>,
    isCameraSetupComplete: MutableState<Boolean>
) {
    // get() rethrows if obtaining the provider failed, and the completion flag is then never set
    // here.
    cameraProvider.value = cameraProviderFuture.get()
    isCameraSetupComplete.value = true
}

/**
 * The log food screen's camera once permission is granted: [setupCamera] builds the still capture
 * and the barcode analyzer (each numeric code a frame holds goes to onBarcodeScanned), then both
 * are bound to the screen's lifecycle (the activity, [context]) once the provider is ready. The
 * preview is bound where it is shown. Returns the provider, the capture use case and the camera.
 */
suspend fun bindCameraUseCases(
    context: Context,
    cameraExecutor: ExecutorService,
    onBarcodeScanned: (Long) -> Unit,
): Triple<ProcessCameraProvider, ImageCapture, Camera> {
    val imageCapture = mutableStateOf<ImageCapture?>(null)
    val imageAnalyzer = mutableStateOf<ImageAnalysis?>(null)
    val cameraProvider = mutableStateOf<ProcessCameraProvider?>(null)
    // Permission is granted here, so setupCamera never launches this request.
    val unusedPermissionLauncher = (context as ComponentActivity).activityResultRegistry
        .register("log_food_camera_permission", ActivityResultContracts.RequestPermission()) { }
    try {
        setupCamera(
            context, cameraExecutor, unusedPermissionLauncher, mutableStateOf(true), imageCapture,
            { barcodes -> barcodes.mapNotNull { it.rawValue?.toLongOrNull() }.forEach(onBarcodeScanned) },
            imageAnalyzer, cameraProvider, mutableStateOf(false), mutableStateOf(false),
        )
    } finally {
        unusedPermissionLauncher.unregister()
    }
    // The same provider future setupCamera listens to; it completes once per process.
    val provider = suspendCancellableCoroutine<ProcessCameraProvider> { continuation ->
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            try {
                continuation.resume(future.get())
            } catch (e: Exception) {
                continuation.resumeWithException(e.cause ?: e)
            }
        }, ContextCompat.getMainExecutor(context))
    }
    val capture = imageCapture.value!!
    provider.unbindAll()
    val camera = provider.bindToLifecycle(
        context as LifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, capture, imageAnalyzer.value!!
    )
    return Triple(provider, capture, camera)
}

/**
 * The analyzer's frame body ([processImageProxy]) and the provider listener's body
 * ([onCameraProviderReady]) for the decompiled holders that run them (ContentActionAdapter,
 * ContentStateRunnable), through LogFoodScreen.CameraSetupJob and the steps' StepCameraSetup.
 */
internal fun scanFrameForBarcodes(imageProxy: ImageProxy, onBarcodeDetected: (List<Barcode>) -> Unit) =
    processImageProxy(imageProxy, onBarcodeDetected)

internal fun takeReadyCameraProvider(
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    cameraProvider: MutableState<ProcessCameraProvider?>,
    isCameraSetupComplete: MutableState<Boolean>,
) = onCameraProviderReady(cameraProviderFuture, cameraProvider, isCameraSetupComplete)
