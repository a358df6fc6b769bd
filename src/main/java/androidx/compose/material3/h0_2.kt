package androidx.compose.material3

import android.os.SystemClock
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils
import java.time.LocalDateTime

/**
 * The app's no-argument lambdas the shrinker merged into this package; the number picks the case.
 * 18: ElapsedTimeClock's start time: the synced time now (NTP plus the time elapsed since the
 * sample) when a sync was made, else the device clock, in epoch milliseconds.
 * 20: the click of the food search's loading overlay, which swallows the tap.
 */
class h0_2(private val case: Int) : () -> Any? {
    override fun invoke(): Any? = when (case) {
        18 -> if (TimeUtils.ntpTimeMillis > 0L && TimeUtils.syncedElapsedMillis > 0L) {
            TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
        } else {
            a_2.c(LocalDateTime.now())
        }
        20 -> Unit
        else -> throw AssertionError(case)
    }
}
