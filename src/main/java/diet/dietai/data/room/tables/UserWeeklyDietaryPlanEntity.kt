/*
 * Holds a user's named weekly dietary plan as a list of plan ids, with creation and update times
 * set from the synced clock when available and local time otherwise. The companion builds an
 * instance from a UserWeeklyPlan.
 */
package diet.dietai.data.room.tables

import diet.dietai.domain.model.UserWeeklyPlan
import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils
import java.time.LocalDateTime

@Keep
data class UserWeeklyDietaryPlanEntity(
    val userId: String,
    val randomId: String,
    val name: String,
    val planIds: List<String>,
    val isDeleted: Boolean,
    // Synced clock time when available, otherwise local time
    val creationTime: Long = if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
        /**
         * Each default is evaluated separately, so creationTime and updateTime may differ slightly
         * when neither is given.
         */
        TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
    } else {
        a_2.c(LocalDateTime.now())
    },
    val updateTime: Long = if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
        TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
    } else {
        a_2.c(LocalDateTime.now())
    }
) {
    // toEntity passes both timestamps from the plan, so the default stamps apply only when the
    // constructor is called without them.
    companion object {
        /** A plan id that is null (no stored plan) is kept as an empty id. */
        fun toEntity(plan: UserWeeklyPlan): UserWeeklyDietaryPlanEntity =
            UserWeeklyDietaryPlanEntity(
                userId = plan.userId,
                randomId = plan.randomId,
                name = plan.name,
                planIds = plan.planIds.map { it ?: "" },
                isDeleted = plan.isDeleted,
                creationTime = plan.creationTime,
                updateTime = plan.updateTime
            )
    }
}
