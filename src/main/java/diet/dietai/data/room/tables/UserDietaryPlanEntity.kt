/*
 * Holds one user's DietPlan with its owner id, random id, a deletion flag, and creation and update
 * times, and builds itself from a domain UserDietPlan. Unlike the exercise record, isDeleted has
 * no default and cannot change after construction.
 */
package diet.dietai.data.room.tables

import diet.dietai.domain.model.UserDietPlan
import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.DietPlan
import java.time.LocalDateTime

/**
 * User Dietary Plan Entity
 *
 * Stored record of a user's meal plan
 */
@Keep
data class UserDietaryPlanEntity(
    val userId: String,
    val randomId: String,
    val data: DietPlan,
    val isDeleted: Boolean,
    // Synced clock time when available, otherwise the local clock
    val creationTime: Long = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
        /**
         * Gives the synced time plus the elapsedRealtime since that sync, the same as in the
         * exercise record. Both sync values must be above zero, or the local clock is used
         * instead.
         */
        TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime)
    } else {
        a_2.c(LocalDateTime.now())
    },
    val updateTime: Long = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
        TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime)
    } else {
        a_2.c(LocalDateTime.now())
    }
) {
    companion object {
        /**
         * Passes the plan's own timestamps through, so a converted plan keeps its stored times
         * instead of taking the current clock.
         */
        fun toEntity(plan: UserDietPlan): UserDietaryPlanEntity =
            UserDietaryPlanEntity(
                userId = plan.userId,
                randomId = plan.randomId,
                data = plan.data,
                isDeleted = plan.isDeleted,
                creationTime = plan.creationTime,
                updateTime = plan.updateTime
            )
    }
}
