/*
 * Fetches the stored object database/<imageId> into filesDir/database/<imageId>.png on the IO
 * dispatcher. Only when the fetch finishes without an exception is the id recorded through
 * SyncTracker.markImageUploaded; any failure is printed and leaves the marker unchanged.
 */
package diet.dietai.data.image

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.prefs.SyncTracker

suspend fun ImageStore.clearImageLambda(imageId: String) {
    val success = withContext(Dispatchers.IO) {
        try {
            // Download the image into local storage
            val uploadedFile = imageService.firebaseStorage.reference.child("database/${imageId}")
            val directory = this@clearImageLambda.imageService.context.filesDir.resolve("database")
            if (!directory.exists()) directory.mkdirs()
            val imageFile = File(directory, "${imageId}.png")
            val localFile = Uri.fromFile(imageFile)
            val uploadTask = uploadedFile.getFile(localFile)
            // await suspends until the fetch task ends and throws if it failed, which the catch
            // turns into false.
            uploadTask.await()
            true
        }catch (e : Exception) {
            e.printStackTrace()
            false
        }
    }
    //the marker for if the image was not uploaded
    if (success)
        SyncTracker.markImageUploaded(imageId)
}
