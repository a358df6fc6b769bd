package network.retry

import android.net.Uri

/** Meal images: kept locally, uploaded to storage, fetched back when missing. */
interface ImageHandlerService {
    fun getImageUri(imageId: String, triggerSync: Boolean): Uri
    suspend fun fetchImageUri(imageId: String): Pair<Uri?, String>
    suspend fun syncImage(imageId: String)
    suspend fun syncPendingImages()

    /** The image's content as base64, or null when it can't be read. */
    fun uriToBase64(imageUri: Uri): String?

    /** As [uriToBase64]. */
    fun convertImageFileToBase64(imageUri: Uri): String? = uriToBase64(imageUri)
}
