/*
 * A Runnable whose kind picks the work: kind 1 does the work and every other kind throws. Kind 1,
 * run against a MainActivity, enqueues a sync while the activity is resumed. It then reposts
 * itself on the activity's main handler after the configured number of minutes, so the sync
 * repeats for as long as the activity stays resumed.
 */
package app.tasks

import androidx.camera.core.CameraControl
import androidx.lifecycle.Lifecycle
import diet.dietai.app.MainActivity
import diet.dietai.core.common.utils.AutoSyncMinsSetting
import diet.dietai.work.FoodWorkScheduler
import java.util.concurrent.TimeUnit
import support.TaskExecutor

// One runnable shared by several callers; kind selects what runs on the target.
class DispatchTask(
    val target: Any,
    val enabled: Boolean,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> throw UnsupportedOperationException("library case 0: the library runs its own copy")

            1 -> with(target as MainActivity) {
                // When the activity is not resumed, nothing is enqueued and nothing is reposted,
                // so the repeating chain ends until something posts it again.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    workManagerService.enqueueSync(force = enabled)
                    val intValue = (AutoSyncMinsSetting.setting.read() as Number).toInt()
                    // For example, a setting of 15 gives 900000 ms. Zero or a negative value skips
                    // the repost, which stops the repetition.
                    if (intValue > 0) {
                        val delayMills = TimeUnit.MINUTES.toMillis(intValue.toLong())
                        val mainHandler = this.mainHandler
                        // Clearing every pending callback and message first leaves only one queued
                        // run, so repeated triggers do not stack.
                        mainHandler.removeCallbacksAndMessages(null)
                        // The repost passes false, so only the run that started the chain can
                        // force the sync.
                        mainHandler.postDelayed(DispatchTask(this, false, 1), delayMills)
                    }
                }
            }
            2 -> throw UnsupportedOperationException("library case 2: the library runs its own copy")
            else -> throw UnsupportedOperationException("library case $kind: the library runs its own copy")
        }
    }
}
