package diet.dietai.data.image

import android.net.Uri
import com.google.firebase.storage.StorageException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.prefs.SyncTracker

/*
    upload the image and mark the id of the image so that a worker can run in the background to upload it later
 */
suspend fun ImageStore.uploadOrMarkPendingLambda(imageId: String, localFile: Uri) {
    val success = withContext(Dispatchers.IO) {
        try {
            // Upload the image
            val uploadedFile = imageService.firebaseStorage.reference.child("database/${imageId}")
            // The remote path database/<imageId> has no file suffix.
            val uploadTask = uploadedFile.putFile(localFile)
            uploadTask.await()
            true
        }catch (e : Exception) {
            e.printStackTrace()
            // a StorageException with code -13021 also counts as done
            if ((e is StorageException && e.errorCode == -13021)) {
                // This one error code is handled like a finished upload, so the id gets marked
                // uploaded.
                true
            }else false
        }
    }
    // Every other failure adds the id to the pending set for later background upload.
    if (success)
        SyncTracker.markImageUploaded(imageId)
    else {
        // add the id to the stored set of images that are not uploaded yet
        val defVal = emptySet<String>()
        // A copy is made because the set returned by getStringSet must not be modified; a repeated
        // imageId stays a single entry.
        val notUploaded = (SyncTracker.repo.preferences.getStringSet("__getImageNotUploaded", defVal) ?: defVal).toSet()
        SyncTracker.repo.preferences.edit().putStringSet("__getImageNotUploaded", notUploaded + imageId).apply()
    }
}
