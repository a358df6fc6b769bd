/*
 * Holds one user's optional weight for a day string, with a deletion flag and two timestamps; when
 * not passed, each timestamp is computed separately from the same default expression.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

/**
 * With a sync known, each default is the synced reference plus the elapsed time since that sync: a
 * reference of 1,000,000 ms synced at elapsed 5,000 and read at 8,000 gives 1,003,000.
 */
@Keep
@Parcelize
data class UserMeasurementModel(
    val userId: String,
    val yyyymmdd: String,
    val weightKg: Double? = null,
    val isDeleted: Boolean = false,
    // Synced clock time when a sync is known, otherwise the local clock
    val creationTime: Long = TimeUtils.referenceNtpTime.takeIf { it > 0 && TimeUtils.syncedElapsedMillis > 0 }?.let { it + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis) }
        ?: a_2.c(LocalDateTime.now()),
    val updateTime: Long = TimeUtils.referenceNtpTime.takeIf { it > 0 && TimeUtils.syncedElapsedMillis > 0 }?.let { it + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis) }
        ?: a_2.c(LocalDateTime.now())
) : Parcelable
