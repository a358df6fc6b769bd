/*
 * Receives CameraX still-capture callbacks and, on success, sends the photo on for meal logging
 * together with the screen's meal type, its date and the current text of captureState.
 */
package diet.dietai.logfood.logscreen

import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ImageCaptureHandler(
    val screenModel: LogFoodViewModel,
    val screen: LogFoodScreen,
    val captureState: MutableState<TextFieldValue>
) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        val mealTypeEnum = screen.mealTypeEnum
        val date = screen.date
        // The description is read when the capture completes, not when it was requested.
        val description = captureState.value.text

        // The imageProxy is handed on unclosed, so closing it is left to captureMealPhoto.
        screenModel.captureMealPhoto(imageProxy, mealTypeEnum, date, description)
    }

    /**
     * Failures are only logged and no state is changed.
     */
    override fun onError(exception: ImageCaptureException) {
        // Handle error
        Log.e("CameraXApp", "Image capture failed: ${exception.message}", exception)
    }
}
