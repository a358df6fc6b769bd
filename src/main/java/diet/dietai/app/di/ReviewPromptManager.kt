/*
 * Decides from the counters in socRatePrefs whether to show the rating prompt. If so, it schedules
 * the review flow after a delay: directly when reviewInfo is already held, or once the task from
 * manager.v() completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package diet.dietai.app.di

import android.app.Activity
import java.util.concurrent.TimeUnit
import dorrarix.app.review.ReviewFlowRunnable
import dorrarix.app.review.ReviewInfoListener
import dorrarix.app.review.DorraRixManager
import com.google.android.play.core.review.v

class ReviewPromptManager(
    val dorraRixManager: DorraRixManager
) {

    fun maybeShowRatePopup(activity: Activity, delayMillis: Long) {
        dorraRixManager.run {
            // Shown when all three hold: installed longer than daysThreshold days, more than
            // appOpenThreshold opens, and over 2 days plus 2 ms since it was last shown. A
            // lastShownTime of 0 shows it regardless of the other counters.
            val shouldShow = (
                    (System.currentTimeMillis() - socRatePrefs.installTime) > TimeUnit.DAYS.toMillis(daysThreshold) &&
                            socRatePrefs.appOpenTimes > appOpenThreshold &&
                            (System.currentTimeMillis() - socRatePrefs.lastShownTime) - 2 > TimeUnit.DAYS.toMillis(2)
                    ) || socRatePrefs.lastShownTime == 0L

            if (shouldShow) {
                if (reviewInfo != null) {
                    // Removes every pending callback on this handler, not only earlier review
                    // flows, so repeated calls leave a single scheduled flow.
                    dorraRixManager.handler.removeCallbacksAndMessages(null)
                    dorraRixManager.handler.postDelayed(ReviewFlowRunnable(activity, dorraRixManager, 0), delayMillis)
                } else {
                    val task = dorraRixManager.manager.v()
                    task.addOnCompleteListener(
                        ReviewInfoListener(activity, dorraRixManager, delayMillis)
                    )
                }
            }
        }
    }
}
