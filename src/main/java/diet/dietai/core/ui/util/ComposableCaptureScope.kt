/*
 * Keeps an activity, a width scale and some composable content, and turns them into a bitmap on
 * request. capture() switches to the main dispatcher, because ViewBitmapRenderer attaches and
 * draws views, and delegates to it.
 */
package diet.dietai.core.ui.util

import android.app.Activity
import android.graphics.Bitmap

import androidx.compose.runtime.Composable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComposableCaptureScope(
    private val activity: Activity,
    private val targetWidthScale: Float,
    private val content: @Composable () -> Unit,
) {

    /**
     * Each call builds a new renderer, so each capture composes the content again from scratch.
     */
    suspend fun capture(): Bitmap =
        withContext(Dispatchers.Main) {
            ViewBitmapRenderer(
                activity = activity,
                targetWidthScale = targetWidthScale,
                content = content,
            ).render()
        }
}
