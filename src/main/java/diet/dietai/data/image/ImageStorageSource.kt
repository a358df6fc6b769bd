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
     * The local copy of an image: filesDir/[path]/[localName].[suffix] (the id as the app names
     * it; [imageId] is its name in storage). Null when there is no local copy.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getImage(path: String, imageId: String, suffix: String, localName: String): Uri? {
        val file = File(context.filesDir.resolve(path), "$localName.$suffix")
        return if (file.exists()) Uri.fromFile(file) else null
    }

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
