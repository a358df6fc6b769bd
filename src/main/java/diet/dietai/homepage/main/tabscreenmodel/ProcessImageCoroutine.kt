/*
 * Decodes the image at a Uri, publishes a resized mutable copy as the selected image, and then
 * publishes a second copy, resized with half the setting value and prepared by AppUtils, as the
 * pending image.
 */
package diet.dietai.homepage.main.tabscreenmodel

import android.content.Context
import android.net.Uri
import androidx.work.impl.N
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.ResizeAmountSetting
import kotlinx.coroutines.flow.update

suspend fun ProcessImageCoroutine(
    context: Context,
    uri: Uri,
    model: DietitianTabScreenModel
) {
    try {
        // A Uri that decodes to null ends the coroutine with both images left unchanged.
        val bitmap = AppUtils.decodeBitmapFromUri(context, uri) ?: return
        val newBitmap = bitmap.copy(bitmap.config!!, true)
        val selectedImage = androidx.work.impl.q_2.N(newBitmap, (ResizeAmountSetting.setting.read() as Number).toInt())
        model.selectedImage.update { selectedImage }
        val copiedImage = selectedImage.copy(selectedImage.config!!, true)
        // Integer division halves the setting, so 1024 becomes 512 and 1025 also becomes 512.
        val pendingImage = androidx.work.impl.q_2.N(copiedImage, (ResizeAmountSetting.setting.read() as Number).toInt() / 2)
        val preparedImage = AppUtils.prepareBitmap(pendingImage)

        // Any throw before this point, including a null config hitting !!, can leave selectedImage
        // updated while pendingImage is not.
        model.pendingImage.update { preparedImage }
    } catch (e: Throwable) {
        // Failures while loading the image are ignored
    }
}
