/*
 * Holds a named week of resolved day plans, one list slot per weekday in WeekDaysHolder.weekDays
 * order, and converts back to the id-only UserWeeklyPlan or to a WeekDietPlan.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils
import app.enummap.WeekDaysHolder
import java.time.DayOfWeek
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserWeeklyPlanDataModel(
    val userId: String,
    val randomId: String,
    val name: String,
    val plans: List<UserDietPlan?>,
    val isDeleted: Boolean,
    // Synced clock time when a sync is known, otherwise the local clock
    val creationTime: Long = TimeUtils.referenceNtpTime.takeIf { it > 0 && TimeUtils.syncedElapsedMillis > 0 }?.let { it + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis) }
        ?: a_2.c(LocalDateTime.now()),
    val updateTime: Long = TimeUtils.referenceNtpTime.takeIf { it > 0 && TimeUtils.syncedElapsedMillis > 0 }?.let { it + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis) }
        ?: a_2.c(LocalDateTime.now())
) : Parcelable {
    // The index comes from WeekDaysHolder.weekDays; a day not in it gives -1, and an index past
    // the list's end throws, so both cases are caught and return null.
    fun getPlan(dayOfWeek: DayOfWeek): UserDietPlan? = runCatching {
        plans[WeekDaysHolder.weekDays.indexOf(dayOfWeek)]
    }.getOrNull()

    // Null days become null ids, which keeps each slot aligned with its weekday.
    fun toUserWeeklyPlan(): UserWeeklyPlan {
        return UserWeeklyPlan(
            userId = userId,
            randomId = randomId,
            name = name,
            planIds = plans.map { it?.randomId },
            isDeleted = isDeleted,
            creationTime = creationTime,
            updateTime = updateTime
        )
    }

    // Keeps only the name and each day's data; a null day gives null.
    fun toWeeklyPlan(): WeekDietPlan {
        return WeekDietPlan(
            name = name,
            days = plans.map { it?.data }
        )
    }
}
