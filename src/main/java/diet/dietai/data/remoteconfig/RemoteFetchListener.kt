/*
 * Handles the completion of a Boolean Play Services task in one of two modes picked by kind. With
 * kind 0, a successful task saves a fetch timestamp, clears the refresh flag and saves a version
 * code, then passes true to the retry callback; a failed task passes false. Any other kind passes
 * the callback, cast to an Intent, to the IntentHandler's complete.
 */
package diet.dietai.data.remoteconfig

import android.content.Intent
import android.os.SystemClock
import app.prefs.SyncTracker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.common.RemoteConfigRetryCallback as PlaceOrRetry
import intents.IntentHandler
import java.time.LocalDateTime

class RemoteFetchListener(
    private val kind: Int,
    private val target: Any,
    private val callback: Any
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        when (kind) {
            0 -> {
                (target as RemoteConfigManager)
                (callback as PlaceOrRetry)
                if (task.isSuccessful) {
                    // NTP time plus the realtime elapsed since the sync is used only when both
                    // values are positive. For example, ntp 1,000,000 synced at elapsed 5,000,
                    // with elapsed now 8,000, gives 1,003,000.
                    val timestamp = if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                        val elapsedSinceSync =
                            SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis
                        TimeUtils.ntpTimeMillis + elapsedSinceSync
                    } else {
                        com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
                    }
                    SyncTracker.repo.saveLong(
                        timestamp,
                        "remoteSuccessfulFetchLastTime"
                    )
                    SyncTracker.repo.saveBoolean("remoteRefresh", false)
                    SyncTracker.repo.saveInt(
                        10310,
                        "remoteConfigLastAppVersionCode"
                    )
                    callback.invoke(true)
                } else {
                    // A failed task leaves every stored value untouched.
                    callback.invoke(false)
                }
            }

            else -> {
                (target as IntentHandler).complete(callback as Intent)
            }
        }
    }
}
