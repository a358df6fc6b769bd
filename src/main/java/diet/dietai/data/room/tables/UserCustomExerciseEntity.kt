/*
 * Holds a user's custom exercise as a stored record with descriptions and MET values for four
 * intensity levels, a default length in minutes, a deletion flag, and creation and update times.
 * toEntity builds it from an ExerciseModel.CustomExerciseModel, and toCustomExerciseModel turns it
 * back, renaming fields along the way: title becomes name, the Medium fields become Moderate, and
 * defaultTimeMin becomes defaultMinutes. isDeleted is the only mutable field, so a record can be
 * marked deleted in place.
 */
package diet.dietai.data.room.tables

import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.utils.TimeUtils
import java.time.LocalDateTime

/**
 * User Custom Exercise Entity
 *
 * Stored record of a user's custom exercise
 */
@Keep
data class UserCustomExerciseEntity(
    val userId: String,
    val randomId: String,
    val title: String,
    val description: String,
    val descriptionLow: String,
    val descriptionMedium: String,
    val descriptionHigh: String,
    val descriptionVeryHigh: String,
    val metLow: Float,
    val metMedium: Float,
    val metHigh: Float,
    val metVeryHigh: Float,
    val defaultTimeMin: Int,
    var isDeleted: Boolean = false,
    // Synced clock time when available, otherwise the local clock
    val creationTime: Long = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
        /**
         * Adds the elapsedRealtime ticks since the last sync to the synced time. For example, a
         * sync of 1,000,000 ms taken at elapsedRealtime 5,000 and read again at 8,000 gives
         * 1,003,000. elapsedRealtime is not affected when the device wall clock is changed.
         */
        TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime)
    } else {
        // Used when either sync value is zero or below; the current local date-time goes through
        // a_2.c to produce the Long.
        a_2.c(LocalDateTime.now())
    },
    val updateTime: Long = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
        // This default is worked out separately from creationTime, so the two defaults can differ
        // by the time between the two reads.
        TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime)
    } else {
        a_2.c(LocalDateTime.now())
    }
) {
    /**
     * Convert to CustomExerciseModel
     */
    fun toCustomExerciseModel() = ExerciseModel.CustomExerciseModel(
        userId = userId,
        randomId = randomId,
        name = title,
        explanation = description,
        explanationLow = descriptionLow,
        explanationModerate = descriptionMedium,
        explanationHigh = descriptionHigh,
        explanationVeryHigh = descriptionVeryHigh,
        metLow = metLow,
        metModerate = metMedium,
        metHigh = metHigh,
        metVeryHigh = metVeryHigh,
        defaultMinutes = defaultTimeMin,
        isDeleted = isDeleted,
        creationTime = creationTime,
        updateTime = updateTime
    )

    companion object {
        // Copies every field, timestamps included, so the clock defaults above apply only when an
        // entity is built without them.
        fun toEntity(model: ExerciseModel.CustomExerciseModel): UserCustomExerciseEntity =
            UserCustomExerciseEntity(
                userId = model.userId,
                randomId = model.randomId,
                title = model.name,
                description = model.explanation,
                descriptionLow = model.explanationLow,
                descriptionMedium = model.explanationModerate,
                descriptionHigh = model.explanationHigh,
                descriptionVeryHigh = model.explanationVeryHigh,
                metLow = model.metLow,
                metMedium = model.metModerate,
                metHigh = model.metHigh,
                metVeryHigh = model.metVeryHigh,
                defaultTimeMin = model.defaultMinutes,
                isDeleted = model.isDeleted,
                creationTime = model.creationTime,
                updateTime = model.updateTime
            )
    }
}
