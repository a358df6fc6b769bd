package diet.dietai.data.image

import android.net.Uri
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun ImageStorageSource.base64ToFileLambda(
    directory: String,
    fileName: String,
    fileSuffix: String,
    base64Image: String
): Uri? {
    return try {
        // Create a file object with the desired name
        val directory = this.context.filesDir.resolve(directory)
        // Missing folders under filesDir are created first so the file can be written.
        if (!directory.exists()) directory.mkdirs()
        val imageFile = File(directory, "$fileName.$fileSuffix")
        // Write the bytes into the file
        if (!imageFile.exists()) {
            // Decode the base64 string to byte array
            val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)
            val fos = FileOutputStream(imageFile)
            fos.use { imageFile.writeBytes(imageBytes) }
        }
        // An existing file is never rewritten, so its Uri is returned even when base64Image
        // differs.
        Uri.fromFile(imageFile)
    } catch (e: IOException) {
        e.printStackTrace()
        // Write errors return null; invalid base64 input throws IllegalArgumentException, which
        // this catch does not handle.
        null
    }
}
