package diet.dietai.core.ui.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CancellationException

/**
 * Renders content off-screen at the given width scale into a bitmap (ComposableCaptureScope);
 * null when the capture fails.
 */
suspend fun captureComposableAsBitmap(activity: Activity, scale: Float, content: @Composable () -> Unit): Bitmap? =
    try {
        ComposableCaptureScope(activity, scale, content).capture()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

suspend fun renderComposableToBitmap(activity: Activity, scale: Float, content: @Composable () -> Unit): Bitmap? =
    captureComposableAsBitmap(activity, scale, content)

/** Saves the bitmap under the title in the cache and opens the share sheet (BitmapShareSaver). */
suspend fun shareBitmapImage(context: Context, title: String, bitmap: Bitmap) {
    BitmapShareSaver.saveAndShare(context, title, bitmap)
}

suspend fun shareBitmap(context: Context, title: String, bitmap: Bitmap) {
    shareBitmapImage(context, title, bitmap)
}
