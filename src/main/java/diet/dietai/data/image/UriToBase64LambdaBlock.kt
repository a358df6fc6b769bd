package diet.dietai.data.image

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * The image-to-base64 read as the worker runs it: a withContext block (built with the coroutine
 * completion it ignores).
 */
class UriToBase64Lambda(
    private val store: ImageStore,
    private val imageUri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = store.uriToBase64Lambda(imageUri)
}
