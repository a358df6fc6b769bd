package diet.dietai.domain.model

import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

/**
 * Each planIds entry matches a position in the plans list of UserWeeklyPlanDataModel, and a null
 * id keeps that slot. Both sync values must be positive to use synced time.
 */
@Keep
@Parcelize
data class UserWeeklyPlan(
    val userId: String,
    val randomId: String,
    val name: String,
    val planIds: List<String?>,
    val isDeleted: Boolean,
    // Synced clock time when a sync is known, otherwise the local clock
    val creationTime: Long = TimeUtils.referenceNtpTime.takeIf { it > 0 && TimeUtils.syncedElapsedMillis > 0 }?.let { it + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis) }
        ?: a_2.c(LocalDateTime.now()),
    val updateTime: Long = TimeUtils.referenceNtpTime.takeIf { it > 0 && TimeUtils.syncedElapsedMillis > 0 }?.let { it + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis) }
        ?: a_2.c(LocalDateTime.now())
) : Parcelable {
    /**
     * The week with its plans filled in from [dietPlans] by id, for [profile]'s user; an id with
     * no stored plan stays a null day.
     */
    @Suppress("UNUSED_PARAMETER")
    fun withDietPlans(dietPlans: List<UserDietPlan>, profile: ProfileDataModel): UserWeeklyPlanDataModel =
        UserWeeklyPlanDataModel(
            userId = userId,
            randomId = randomId,
            name = name,
            plans = planIds.map { id -> dietPlans.firstOrNull { it.randomId == id } },
            isDeleted = isDeleted,
            creationTime = creationTime,
            updateTime = updateTime
        )
}
