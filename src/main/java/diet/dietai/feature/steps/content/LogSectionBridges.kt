package diet.dietai.feature.steps.content

import android.graphics.Bitmap
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.TextFieldValue
import diet.dietai.core.common.enums.StepLogChoice
import diet.dietai.feature.steps.main.StepMainComposables
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

// The log-choice section (StepContentKt.LogChoiceSection, decompiled) calls its image parts with an
// explicit composer, under the names below. They are the step's own composables: the picked
// image (ImageStepContent) and the camera section (ImageSection).

private val imagePreviewBridge: @Composable (Bitmap?, String?, () -> Unit) -> Unit =
    { bitmap, hint, onClick -> ImageStepContent(bitmap, hint, onClick) }

/** The picked image with its hint; onClick is its close button. */
fun ImagePreviewSection(bitmap: Bitmap?, imageHint: String?, onClick: () -> Any?, composer: Composer, changed: Int) {
    (imagePreviewBridge as ComposableLambda).invoke(bitmap, imageHint, { onClick(); Unit }, composer, changed)
}

/** The arguments of ImageSection after the composer's, in its order. */
private class CameraSectionArgs(
    val bitmap: Bitmap?,
    val processing: Boolean,
    val showProceedAfterImage: Boolean,
    val cameraProvider: ProcessCameraProvider?,
    val imageCapture: ImageCapture?,
    val imageAnalysis: ImageAnalysis?,
    val isCameraReady: Boolean,
    val proceedLabel: String?,
    val onCaptureImage: () -> Unit,
    val onRetakeImage: () -> Unit,
    val onProceed: () -> Unit,
)

private val cameraSectionBridge: @Composable (CameraSectionArgs) -> Unit = { a ->
    ImageSection(
        a.bitmap, a.processing, a.showProceedAfterImage, a.cameraProvider, a.imageCapture,
        a.imageAnalysis, a.isCameraReady, a.proceedLabel, a.onCaptureImage, a.onRetakeImage, a.onProceed,
    )
}

/**
 * The camera section: the live preview while no image is taken, then the image with retake and
 * proceed. The analysis use case is bound with the preview, so the caller passes one.
 */
fun CameraCaptureSection(
    bitmap: Bitmap?,
    processing: Boolean,
    showProceedAfterImage: Boolean,
    cameraProvider: ProcessCameraProvider?,
    imageCapture: ImageCapture?,
    imageAnalysis: ImageAnalysis?,
    isCameraReady: Boolean,
    proceedLabel: String?,
    onCaptureImage: () -> Any?,
    onRetakeImage: () -> Any?,
    onProceed: () -> Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    val args = CameraSectionArgs(
        bitmap, processing, showProceedAfterImage, cameraProvider, imageCapture, imageAnalysis,
        isCameraReady, proceedLabel, { onCaptureImage(); Unit }, { onRetakeImage(); Unit }, { onProceed(); Unit },
    )
    (cameraSectionBridge as ComposableLambda).invoke(args, composer, 0)
}

/**
 * The log-choice section as the input step (StepInputScreen) calls it from Compose: the decompiled
 * StepContentKt.LogChoiceSection with the current composer.
 */
@Composable
fun StepInputContent(
    choice: StepLogChoice,
    isTestMode: Boolean,
    isPreviewMode: Boolean,
    cameraProvider: ProcessCameraProvider?,
    imageCapture: ImageCapture?,
    imageAnalysis: ImageAnalysis?,
    isFlashOn: Boolean,
    photoPath: String?,
    selectedImageBitmap: Bitmap?,
    logFoodText: TextFieldValue,
    isFoodLoggedSuccessfully: Boolean,
    progress: Float,
    onLogFoodTextChanged: (TextFieldValue) -> Unit,
    onImagePicked: () -> Unit,
    onLaunchCamera: () -> Unit,
    onCapture: () -> Unit,
    onUseSampleImage: () -> Unit,
) {
    // The section's button contents are the steps' composable singletons; loading their holder
    // (StepMainComposables) assigns them to StepContentKt.
    StepMainComposables.lambdaFirst
    StepContentKt.LogChoiceSection(
        choice, isTestMode, isPreviewMode, cameraProvider, imageCapture, imageAnalysis, isFlashOn, photoPath,
        selectedImageBitmap, logFoodText, isFoodLoggedSuccessfully, progress,
        { value: Any? -> onLogFoodTextChanged(value as TextFieldValue) },
        onImagePicked, onLaunchCamera, onCapture, onUseSampleImage,
        currentComposer, 0, 0,
    )
}

private val painterBridge: @Composable (Int) -> Painter = { id -> painterResource(id) }

/** painterResource as the decompiled step pages call it, with their composer. */
fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
    (painterBridge as ComposableLambda).invoke(id, composer, changed) as Painter
