/*
 * Describes one record to sync, parceled by the code Parcelize generates. When a caller omits
 * them, both timestamps are filled in at construction. Each default is computed on its own, so the
 * two can differ by a few milliseconds.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import android.os.SystemClock

import androidx.annotation.Keep

import com.google.android.gms.internal.firebase_auth_api.a_2

import diet.dietai.core.common.utils.TimeUtils

import java.time.LocalDateTime

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HCSyncDataModel(
    val hcRecordId: String,
    val userId: String,
    val recordType: String,
    val clientId: String,
    val isDeletion: Int,
    val packageName: String,
    // Synced time when available, else local clock
    val creationTime: Long = if (TimeUtils.ntpTimeMillis > 0L && TimeUtils.syncedElapsedMillis > 0L) {
        /**
         * If ntpTimeMillis is 1,000,000, syncedElapsedMillis is 5,000 and elapsedRealtime is
         * 8,000, the result is 1,003,000; elapsedRealtime only moves forward, so changes to the
         * device clock don't shift it.
         */
        TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
    } else {
        // Used when either TimeUtils value is zero or negative.
        a_2.c(LocalDateTime.now())
    },
    val updateTime: Long = if (TimeUtils.ntpTimeMillis > 0L && TimeUtils.syncedElapsedMillis > 0L) {
        TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
    } else {
        a_2.c(LocalDateTime.now())
    }
) : Parcelable {
    companion object
}
