package diet.dietai.data.image

import android.content.Context
import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import kotlinx.coroutines.tasks.await

/**
 * Context supplies filesDir for local copies; firebaseStorage supplies the remote references.
 */
class ImageStorageSource(
    val context: Context,
    val firebaseStorage: FirebaseStorage
) {
    /**
     * Keeps an image sent as base64 ([base64Image]) as filesDir/[path]/[imageId].[suffix], [imageId]
     * being its hashed id and its name in storage, and returns its Uri ([base64ToFile]: a file
     * already there is kept); null when it can't be written.
     */
    fun getImage(path: String, imageId: String, suffix: String, base64Image: String): Uri? =
        base64ToFile(path, imageId, suffix, base64Image)

    /** Uploads [imageUri] to storage as [path]/[imageId]; false when the upload fails. */
    suspend fun setImage(path: String, imageId: String, imageUri: Uri): Boolean = try {
        firebaseStorage.reference.child("$path/$imageId").putFile(imageUri).await()
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /** Writes a base64 image to filesDir/[directory]/[fileName].[fileSuffix] (kept if present). */
    fun base64ToFile(directory: String, fileName: String, fileSuffix: String, base64Image: String): Uri? =
        base64ToFileLambda(directory, fileName, fileSuffix, base64Image)
}
