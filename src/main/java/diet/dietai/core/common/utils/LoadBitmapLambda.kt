/*
 * Decodes the image at a content Uri into a Bitmap, with MediaStore below API 28 and ImageDecoder
 * from 28 on. A failure is sent to crashlytics through the app's input provider and null is
 * returned, so callers must handle null.
 */
package diet.dietai.core.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.view.o0_2
import diet.dietai.app.di.AppInfoProvider
import kotlinx.coroutines.CoroutineScope

class LoadBitmapLambda(private val context: Context, private val uri: Uri) {
    operator fun invoke(scope: CoroutineScope): Bitmap? {
        return try {
            if (Build.VERSION.SDK_INT < 28) {
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            } else {
                val source = ImageDecoder.createSource(context.contentResolver, uri)
                ImageDecoder.decodeBitmap(source) { decoder, info, imageSource ->
                    configureDecoder(decoder, info, imageSource)
                }
            }
        } catch (e: Throwable) {
            (CommonUtils.getInputProvider() as AppInfoProvider).crashlytics.recordException(e)
            null
        }
    }

    companion object {
        /**
         * ImageDecoder calls this with the decoder before it reads pixels; only the decoder is
         * passed on, and info and source stay unread.
         */
        @JvmStatic
        fun configureDecoder(
            decoder: ImageDecoder,
            info: ImageDecoder.ImageInfo,
            source: ImageDecoder.Source
        ) {
            o0_2.r(decoder)
            o0_2.A(decoder)
        }
    }
}
