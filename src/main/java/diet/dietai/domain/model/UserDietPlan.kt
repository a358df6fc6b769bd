package diet.dietai.domain.model

import app.enummap.ParcelableModelCreator
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils
import java.time.LocalDateTime

@Keep
data class UserDietPlan(
        val userId: String,
        val randomId: String,
        val data: DietPlan,
        val isDeleted: Boolean,
        // synced clock when available, otherwise the local clock
        val creationTime: Long =
            if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                /**
                 * elapsedRealtime is monotonic and counts sleep, so wall-clock changes don't skew
                 * this. Example: ntp 1,000,000 synced at elapsed 5,000, now 8,000, gives
                 * 1,003,000.
                 */
                val elapsed = SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis
                TimeUtils.ntpTimeMillis + elapsed
            } else a_2.c(LocalDateTime.now()),
        val updateTime: Long =
            if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                // This is evaluated separately from creationTime, so the two defaults can differ
                // by the time that passes in between.
                val elapsed = SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis
                TimeUtils.ntpTimeMillis + elapsed
            } else a_2.c(LocalDateTime.now()),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDietPlan> = ParcelableModelCreator(7) as Parcelable.Creator<UserDietPlan>
    }

    /** This one plan as the active week of [profile]'s user: the same plan on every day. */
    fun toUserWeeklyPlan(profile: ProfileDataModel): UserWeeklyPlanDataModel = UserWeeklyPlanDataModel(
        userId = profile.userId,
        randomId = randomId,
        name = data.name,
        plans = List(7) { this },
        isDeleted = isDeleted,
        creationTime = creationTime,
        updateTime = updateTime
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(userId)
            writeString(randomId)
            writeParcelable(data, flags)
            // Stored as 1 or 0.
            writeInt(if(isDeleted) 1 else 0)
            writeLong(creationTime)
            writeLong(updateTime)
        }
    }
}
