/*
 * Renders composable content to a bitmap by briefly attaching it to the activity's view tree. The
 * width is a fraction of the screen's shorter side, and the height is whatever the content needs
 * at that width. The content is wrapped in DietTheme, measured, laid out and drawn onto a canvas.
 * The temporary container is always removed afterwards, even when rendering fails.
 */
package diet.dietai.core.ui.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

import theme.DietTheme

class ViewBitmapRenderer(
    private val activity: Activity,
    private val targetWidthScale: Float,
    private val content: @Composable () -> Unit,
) {

    suspend fun render(): Bitmap {
        // Using the shorter side gives the same width in portrait and landscape. For example,
        // 1080×2400 at scale 0.9 gives (1080 × 0.9).toInt() = 972 px.
        val targetWidth = (
                minOf(
                    activity.resources.displayMetrics.widthPixels,
                    activity.resources.displayMetrics.heightPixels
                ) * targetWidthScale
                ).toInt()
        // ComposeView composes only once it is attached to a window, so the host goes under the
        // activity's content view. The !! throws if that view is missing.
        val parent = activity.window
            .decorView
            .findViewById<ViewGroup>(android.R.id.content)!!

        val hostContainer = FrameLayout(activity).apply {
            // INVISIBLE keeps the host off screen while it still takes part in measure and layout.
            visibility = View.INVISIBLE
            layoutParams = FrameLayout.LayoutParams(
                targetWidth,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
        }
        val composeView = ComposeView(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                targetWidth,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
        }
        hostContainer.addView(
            composeView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ),
        )
        parent.addView(hostContainer)

        return try {
            composeView.setContent {
                composeWithWrapper(content)
            }

            // Exact width and unspecified height let the content choose its full height, however
            // tall.
            hostContainer.measure(
                View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            val width = hostContainer.measuredWidth
            val height = hostContainer.measuredHeight
            hostContainer.layout(0, 0, width, height)

            // createBitmap throws IllegalArgumentException if the content measured to zero height.
            // draw() is called on the host directly rather than through its parent.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
                hostContainer.draw(Canvas(bitmap))
            }
        } finally {
            parent.removeView(hostContainer)
        }
    }

    companion object {
        @Composable
        fun composeWithWrapper(content: @Composable () -> Unit) {
            // Captured content gets the app theme here, because the detached host does not inherit
            // the composition it came from.
            DietTheme(null, false) {
                composeCapturedContent(content)
            }
        }

        @Composable
        fun composeCapturedContent(content: @Composable () -> Unit) {
            content()
        }
    }
}
