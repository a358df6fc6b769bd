/*
 * Once a review info request succeeds and the activity is still alive, it stores the resulting
 * ReviewInfo on the manager. It then schedules ReviewFlowRunnable on the manager's handler after
 * delayMs.
 */
package dorrarix.app.review

import android.app.Activity
import android.os.Handler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import playreview.ReviewInfo

class ReviewInfoListener(
    val activity: Activity,
    val manager: DorraRixManager,
    val delayMs: Long
) : OnCompleteListener<Any> {
    override fun onComplete(request: Task<Any>) {
        if (!request.isSuccessful || activity.isFinishing) {
            return
        }
        val info = request.result as ReviewInfo
        manager.reviewInfo = info

        val handler: Handler = manager.handler
        // A null token removes every pending callback and message on this handler, so only the
        // newest flow stays scheduled.
        handler.removeCallbacksAndMessages(null)
        val runnable = ReviewFlowRunnable(activity, manager, 1)
        handler.postDelayed(runnable, delayMs)
    }
}
