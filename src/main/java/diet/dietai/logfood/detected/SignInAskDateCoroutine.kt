/*
 * While the sign-in dialog is showing, stores the current time under a fixed key as the last
 * sign-in prompt moment. When the dialog is hidden, nothing is written.
 */
package diet.dietai.logfood.detected

import android.os.SystemClock

import androidx.compose.runtime.MutableState

import app.prefs.SyncTracker

import diet.dietai.core.common.utils.TimeUtils

import java.time.LocalDateTime

internal class SignInAskDateCoroutine(
    private val showSignInDialog: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (showSignInDialog.value) {
            val nowDate =
                if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                    // For example, if the NTP time was 1,000,000 ms at elapsed 5,000 and elapsed
                    // is now 8,000, then nowDate is 1,003,000. elapsedRealtime ignores wall-clock
                    // changes.
                    val elapsed = SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis
                    TimeUtils.ntpTimeMillis + elapsed
                } else {
                    com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
                }
            SyncTracker.repo.putLong(
                nowDate,
                "__setLastSignInAskDate"
            )
        }
    }
}
