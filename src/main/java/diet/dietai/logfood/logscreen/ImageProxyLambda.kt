package diet.dietai.logfood.logscreen

import androidx.camera.core.ImageProxy
import diet.dietai.core.common.utils.AppUtils
import kotlinx.coroutines.flow.update

/**
 * Convert a CameraX ImageProxy to a Bitmap, publish a mutable copy of it and the encoded
 * form of a 512px downscale. The ImageProxy is closed whether or not every step succeeds;
 * failures are ignored.
 */
internal suspend fun LogFoodViewModel.analyzeImageProxy(imageProxy: ImageProxy) {
    runCatching {
        val bitmap = imageProxy.toBitmap().toFrameData().toFrameBitmap()
        // A null config throws here.
        val copy = bitmap.copy(bitmap.config!!, true)
        selectedImageState.update { copy }
        // The published copy stays full size; only the encoded form is capped at 512.
        val resized = bitmap.scaleToMaxDimension(512)
        val encoded = AppUtils.prepareBitmap(resized)
        selectedBarcodeState.update { encoded }
    }
    imageProxy.close()
}
