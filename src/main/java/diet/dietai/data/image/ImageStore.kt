package diet.dietai.data.image

import android.content.Context
import android.net.Uri
import app.prefs.SyncTracker
import diet.dietai.app.di.ScopeFactory
import diet.dietai.core.common.utils.AppUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.retry.ImageHandlerService

class ImageStore(
    val context: Context,
    val imageService: ImageStorageSource,
    private val appCoroutineScope: ScopeFactory
) : ImageHandlerService {

    /**
     * Returns the local file Uri whether or not the file exists. When it is missing and
     * triggerSync is set, a sync starts in the background and this call does not wait for it.
     */
    override fun getImageUri(imageId: String, triggerSync: Boolean): Uri {
        val directory = File(context.filesDir, "database")
        val file = File(directory, "$imageId.png")

        if (!file.exists() && triggerSync) {
            appCoroutineScope.createScope().launch {
                syncImage(imageId)
            }
        }

        return Uri.fromFile(file)
    }

    override suspend fun fetchImageUri(imageId: String): Pair<Uri?, String> {
        // The hashed id, not the raw one, keys the storage lookup and the upload flag, and it is
        // what the returned pair carries.
        val safeImageId = AppUtils.shortSha256Hash(imageId)

        // 🔹 Prima prova a recuperare l'immagine
        val uri = withContext(Dispatchers.IO) {
            imageService.getImage("database", safeImageId, "png", imageId)
        }

        // 🔹 Se l'immagine esiste, tenta l'upload solo se non è stato già completato
        return if (uri != null) {
            // The upload runs detached and only while this hash's flag is unset. The flag is set
            // only when setImage reports success, so a failed upload is tried again on a later
            // call.
            if (!SyncTracker.repo.getBoolean("__setImageUploaded__$safeImageId", false)) {
                CoroutineScope(Dispatchers.IO).launch {
                    if (imageService.setImage("database", safeImageId, uri)) {
                        SyncTracker.markImageUploaded(safeImageId)
                    }
                }
            }
            Pair(uri, safeImageId)
        } else {
            Pair(null, safeImageId)
        }
    }

    /**
     * Here the id is used unhashed, both for the file name and for the upload flag.
     */
    override suspend fun syncImage(imageId: String) {
        // 🔹 File locale
        val directory = File(context.filesDir, "database")
        val file = File(directory, "$imageId.png")
        // 🔹 Se non esiste, segna come caricato e termina
        if (!file.exists()) {
            SyncTracker.markImageUploaded(imageId)
            return
        }

        // 🔹 Se è già stato caricato, termina
        if (SyncTracker.repo.getBoolean("__setImageUploaded__$imageId", false)) {
            SyncTracker.markImageUploaded(imageId)
            return
        }

        // 🔹 Esegui l'upload in un contesto IO
        val isSuccess = withContext(Dispatchers.IO) {
            val fileUri = Uri.fromFile(file)
            imageService.setImage(
                path = "database",
                imageId = imageId,
                imageUri = fileUri
            )
        }

        // 🔹 Se riuscito, segna come caricato
        if (isSuccess) {
            SyncTracker.markImageUploaded(imageId)
        }
    }

    override suspend fun syncPendingImages() {
        // Ids are synced one after another, and each upload finishes before the next starts.
        val pendingImages = SyncTracker.repo.prefs.getStringSet("__getImageNotUploaded", emptySet())
            ?: emptySet() // 🔹 tutti gli id pendenti

        pendingImages.forEach { id ->
            syncImage(id)
        }
    }

    /** The image's content as base64, or null when it can't be read. */
    override fun uriToBase64(imageUri: Uri): String? = uriToBase64Lambda(imageUri)

    /** Uploads the image now, or marks it for the background upload. */
    suspend fun uploadOrMarkPending(imageId: String, localFile: Uri) = uploadOrMarkPendingLambda(imageId, localFile)
}
