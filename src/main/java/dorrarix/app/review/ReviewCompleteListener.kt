/*
 * Handles completion of a Play Services Task in one of five ways. It casts target to the type the
 * chosen way needs, and a mismatched type throws ClassCastException.
 */
package dorrarix.app.review

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import playreview.ReviewInfo
import taskhelpers.IntentHelper
import taskhelpers.ReviewRequestHolder
import java.util.concurrent.ScheduledFuture

/** Shared completion listener; [kind] selects what is done with [target]. */
class ReviewCompleteListener(
    val target: Any?,
    val kind: Int
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            // A failed task leaves the manager's existing reviewInfo unchanged.
            0 -> {
                val manager = target as DorraRixManager
                if (task.isSuccessful) {
                    val result: ReviewInfo = task.result as ReviewInfo
                    manager.reviewInfo = result
                }
            }
            // The callback gets task.isSuccessful as true or false, and a null target is skipped.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as ((Boolean) -> Unit)?
                if (task.isSuccessful) {
                    callback?.invoke(true)
                } else {
                    callback?.invoke(false)
                }
            }
            // Runs whether the task succeeded or not.
            2 -> {
                val intent = target as Intent
                IntentHelper.completeIntent(intent)
            }
            // trySetResult does not throw if the source has already completed.
            3 -> {
                val holder = target as ReviewRequestHolder
                holder.completionSource.trySetResult(null)
            }
            else -> {
                // Every kind other than 0 to 3 ends here, and cancel(false) does not interrupt a
                // task that is already running.
                val future = target as ScheduledFuture<*>
                future.cancel(false)
            }
        }
    }
}
