package app.tasks

import androidx.camera.core.CameraControl
import androidx.compose.ui.platform.L_2
import androidx.lifecycle.Lifecycle
import concurrent.TaskFactory
import diet.dietai.app.MainActivity
import diet.dietai.core.common.utils.AutoSyncMinsSetting
import diet.dietai.work.FoodWorkScheduler
import futures.FutureExecutor
import holder.TaskHolder
import java.util.concurrent.TimeUnit
import session.CameraSession
import session.SessionController
import session.SessionState
import support.TaskExecutor

// One runnable shared by several callers; kind selects what runs on the target.
class DispatchTask(
    val target: Any,
    val enabled: Boolean,
    val kind: Int
) : Runnable {
    /**
     * Target is cast per kind; a mismatched target throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as TaskHolder
                val component = holder.owner as androidx.media3.exoplayer.u_2
                val player = component.a
                // Only a change updates the flag and posts the event.
                if (player.X != enabled) {
                    player.X = enabled
                    player.l.e(23, androidx.media3.exoplayer.t(enabled))
                }
            }

            1 -> with(target as MainActivity) {
                // Outside RESUMED nothing runs and no repeat is posted, so the chain stops.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    FoodWorkScheduler.enqueueSync(workManagerService, enabled, 1)
                    val intValue = (AutoSyncMinsSetting.setting.read() as Number).toInt()
                    // A setting of 0 or below disables repetition; 15 gives 900000 ms.
                    if (intValue > 0) {
                        val delayMills = TimeUnit.MINUTES.toMillis(intValue.toLong())
                        val mainHandler = this.mainHandler
                        // Removes every pending callback on this handler, leaving one scheduled
                        // repeat.
                        mainHandler.removeCallbacksAndMessages(null)
                        // Repeats pass false, so only the first run passes true.
                        mainHandler.postDelayed(DispatchTask(this, false, 1), delayMills)
                    }
                }
            }
            2 -> with(target as SessionController) {
                val state1 = this.state
                this.isOpenRequested = enabled
                // state1 is read before the flag is written.
                if (enabled && state1 == SessionState.PENDING_OPEN) {
                    this.setOpen(false)
                }
            }
            else -> with(target as androidx.room.u_2) {
                val state1 = this.a_4
                if (state1 != enabled) {
                    a_4 = enabled
                    if (enabled) {
                        if (b) {
                            val session = c as CameraSession
                            FutureExecutor.from(TaskFactory.create(androidx.activity.compose.b_2(session, 29)))
                                .addListener(L_2(this, 24), d as TaskExecutor)
                            // Cleared so the task is submitted once until b is set again.
                            b = false
                        }
                    } else {
                        // Deactivation fails the pending completer, then drops it so it is not
                        // completed twice.
                        val exception =
                            CameraControl.OperationCanceledException("The camera control has became inactive.")
                        val completer = g_2 as androidx.concurrent.futures.i_2?
                        if (completer != null) {
                            completer.d(exception)
                            this.g_2 = null
                        }
                    }
                }
            }
        }
    }
}
