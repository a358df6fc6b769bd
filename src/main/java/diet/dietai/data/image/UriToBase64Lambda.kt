/*
 * Reads all bytes behind a content Uri and returns them as a Base64 string, or null when the
 * resolver gives no stream or reading throws IOException.
 */
package diet.dietai.data.image

import android.net.Uri
import android.util.Base64
import java.io.IOException
import java.io.InputStream

fun ImageStore.uriToBase64Lambda(
    imageUri: Uri
): String? {
    return try {
        val inputStream: InputStream = context.contentResolver.openInputStream(imageUri) ?: return null
        inputStream.use { stream ->
            val bytes = stream.readBytes()
            stream.close()
            Base64.encodeToString(bytes, Base64.DEFAULT)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
