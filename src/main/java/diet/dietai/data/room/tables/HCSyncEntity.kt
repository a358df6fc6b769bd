/*
 * Describes one sync row for an HC record, with a user, record type, client, package and an
 * integer deletion flag. Both timestamps are filled in when the row is built.
 */
package diet.dietai.data.room.tables

import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils
import java.time.LocalDateTime

/**
 * # HC sync Entity
 */
@Keep
@Suppress("unused")
data class HCSyncEntity(
    val hcRecordId: String,
    val userId: String,
    val recordType: String,
    val clientId: String,
    val isDeletion: Int,
    val packageName: String,
    // Uses the synced reference time when available, otherwise the local clock.
    val creationTime: Long = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
        /**
         * The synced wall-clock value is moved forward by the monotonic time elapsed since it was
         * captured. For example, synced 1,000,000 at elapsed 5,000 and now elapsed 8,000 gives
         * 1,003,000.
         */
        TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime)
    } else {
        a_2.c(LocalDateTime.now())
    },
    val updateTime: Long = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
        // This value is computed separately from creationTime, so the two defaults can differ by
        // the milliseconds between their evaluations.
        TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime)
    } else {
        a_2.c(LocalDateTime.now())
    },
) {
    companion object
}
