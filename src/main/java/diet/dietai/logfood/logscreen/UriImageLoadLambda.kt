package diet.dietai.logfood.logscreen

import android.content.Context
import android.net.Uri
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.ResizeAmountSetting
import kotlinx.coroutines.flow.update

/**
 * Decode a URI image, downscale it, and publish it together with the encoded form of a
 * half-size copy.
 * Skips silently if the URI cannot be decoded or any step fails.
 */
internal suspend fun LogFoodViewModel.loadUriImage(context: Context, uri: Uri) {
    runCatching {
        // runCatching is inline, so this return exits loadUriImage and publishes nothing.
        val bitmap = AppUtils.decodeBitmapFromUri(context, uri) ?: return
        val mutable = bitmap.copy(bitmap.config!!, true)
        val resized = mutable.scaleToMaxDimension(ResizeAmountSetting.setting.read())
        val smaller = resized.copy(resized.config!!, true)
        // Uses half the configured size: a setting of 1024 gives a 1024px image and 512px encoded
        // copy.
        val encoded = AppUtils.prepareBitmap(smaller.scaleToMaxDimension((ResizeAmountSetting.setting.read() as Number).toInt() / 2))
        selectedImageState.update { resized }
        selectedBarcodeState.update { encoded }
    }
}
