/*
 * Compresses the held bitmap to PNG in memory and returns those bytes as a Base64 string, which
 * with DEFAULT flags contains line breaks.
 */
package diet.dietai.core.common.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope

class BitmapToBase64Lambda(private val bitmap: Bitmap) {
    operator fun invoke(scope: CoroutineScope): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val bytes = stream.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }
}
