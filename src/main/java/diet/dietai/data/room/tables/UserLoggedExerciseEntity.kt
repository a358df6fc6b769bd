/*
 * Holds one logged exercise as a Room table row and converts it to and from
 * UserLoggedExerciseModel. toEntity copies the model's fields, taking calorie from calorieField
 * and passing both timestamps through unchanged. toLoggedExercise rebuilds the model and takes its
 * hcAppId from the caller, since the row keeps no such column.
 */
package diet.dietai.data.room.tables

import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.UserLoggedExerciseModel
import java.time.LocalDateTime

@Keep
data class UserLoggedExerciseEntity(
    val randomId: String,
    val userId: String,
    val date: Long,
    val exerciseId: String,
    val exerciseLevel: ExerciseLevelEnums,
    val minutes: Int,
    val calorie: Float,
    val isDeleted: Boolean,
    // Synced clock base plus the time elapsed since the sync, else the local time
    val creationTime: Long = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
        /**
         * For example, a synced base of 1,000,000 taken at elapsed 5,000 gives 1,003,000 when
         * elapsedRealtime reads 8,000. elapsedRealtime counts from boot, so changing the device
         * clock does not shift the result. Either synced value at zero or below selects the
         * fallback.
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
    // The image argument becomes the model's hcAppId unchanged, null included.
    fun toLoggedExercise(image: String?): UserLoggedExerciseModel {
        return UserLoggedExerciseModel(
            randomId = randomId,
            userId = userId,
            date = date,
            exerciseId = exerciseId,
            exerciseLevel = exerciseLevel,
            calorie = calorie,
            minutes = minutes,
            hcAppId = image,
            isDeleted = isDeleted,
            creationTime = creationTime,
            updateTime = updateTime
        )
    }

    companion object {
        /** The Health Connect source app is not stored here (HCSyncEntity keeps it). */
        fun toEntity(model: UserLoggedExerciseModel): UserLoggedExerciseEntity =
            UserLoggedExerciseEntity(
                randomId = model.randomId,
                userId = model.userId,
                date = model.date,
                exerciseId = model.exerciseId,
                exerciseLevel = model.exerciseLevel,
                minutes = model.minutes,
                calorie = model.calorieField,
                isDeleted = model.isDeleted,
                creationTime = model.creationTime,
                updateTime = model.updateTime
            )
    }
}
