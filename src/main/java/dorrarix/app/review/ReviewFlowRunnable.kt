/*
 * Runs the review step on an activity. Unless the activity is finishing, it passes the manager's
 * stored reviewInfo and the activity to the review manager's q call, then records the shown time
 * in socRatePrefs. Both kind branches do the same work.
 */
package dorrarix.app.review

import android.app.Activity
import playreview.ReviewInfo
import com.google.android.play.core.review.q

class ReviewFlowRunnable(
    val activity: Activity,
    val manager: DorraRixManager,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // For a finishing activity nothing runs, so the shown time stays unchanged too.
                if (!activity.isFinishing) {
                    val reviewManager = manager.manager
                    // Read at run time, so it holds whatever was last stored, possibly after a
                    // delay.
                    val reviewInfo: ReviewInfo = manager.reviewInfo
                    reviewManager.q(activity, reviewInfo)
                    manager.socRatePrefs.setLastShownTime()
                }
            }
            else -> {
                if (!activity.isFinishing) {
                    manager.manager.q(activity, manager.reviewInfo)
                    manager.socRatePrefs.setLastShownTime()
                }
            }
        }
    }
}
