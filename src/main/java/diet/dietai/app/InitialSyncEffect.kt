/*
 * Runs the first-sync check at most once per run-once state. When the step is completed, it
 * estimates the current time, compares it with the stored last sync date, and posts a sync
 * runnable to the activity's main handler.
 */
package diet.dietai.app

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import diet.dietai.core.common.utils.ServerClock
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import preferences.BaseRepository
import app.tasks.DispatchTask as ActivitySyncRunnable

class InitialSyncEffect(
    private val isStepCompleted: Boolean,
    private val activity: MainActivity,
    private val runOnceState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // The flag is set before any other work, so later calls skip even if isStepCompleted was
        // false the first time.
        if (!runOnceState.value) {
            runOnceState.value = true

            if (isStepCompleted) {
                // The server time is advanced by the elapsed time since the last sync. For
                // example, server time 1000000 synced at elapsed 5000, read at elapsed 8000, gives
                // 1003000. This happens only when both values are positive.
                val now = if (ServerClock.serverTimeMillis > 0L && ServerClock.syncElapsedRealtime > 0L) {
                    val elapsed = SystemClock.elapsedRealtime() - ServerClock.syncElapsedRealtime
                    ServerClock.serverTimeMillis + elapsed
                } else {
                    com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
                }
                val lastSyncDate = BaseRepository.repo.getLong("__setLastSyncDate", 0L)
                // A missing key reads as 0, so any positive now counts as due; otherwise the sync
                // is due after more than 1200000 ms.
                val isSyncDue = now - lastSyncDate > TimeUnit.MINUTES.toMillis(20L)

                val delay = TimeUnit.SECONDS.toMillis(0L)
                val mainHandler = activity.mainHandler
                // remove any pending callbacks
                mainHandler.removeCallbacksAndMessages(null)

                // Every pending callback and message was cleared just before, so only this
                // runnable remains queued.
                mainHandler.postDelayed(ActivitySyncRunnable(activity, isSyncDue, 1), delay)
            }
        }
    }
}
