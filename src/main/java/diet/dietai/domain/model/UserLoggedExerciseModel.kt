/*
 * Holds one logged exercise entry and converts it into Health Connect session and calorie records.
 * Calories come from the stored value or, when that is zero, from the exercise model's formula
 * using body weight, minutes and level. Both conversions treat date as the session end and place
 * the start the given minutes earlier. Both also tag metadata with randomId and use updateTime as
 * the client record version.
 */
package diet.dietai.domain.model

import android.content.Context
import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.Keep
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import hcmetadata.Metadata
import androidx.health.connect.client.units.Energy
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.utils.TimeUtils
import kotlinx.parcelize.Parcelize
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID

@Keep
@Parcelize
data class UserLoggedExerciseModel(
    val randomId : String,
    val userId: String,
    val date : Long,
    val exerciseId: String,
    val exerciseLevel: ExerciseLevelEnums,
    val minutes: Int,
    private val calorie:Float,
    val isDeleted : Boolean,
    val hcAppId: String?,
    // Synced clock time when available, otherwise the local time
    val creationTime : Long = if (TimeUtils.ntpTimeMillis > 0L && TimeUtils.syncedElapsedMillis > 0L) {
        /**
         * Adds the monotonic time elapsed since the sync point to the synced time, so the stamp
         * keeps advancing even if the device wall clock is changed.
         */
        TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
    } else {
        LocalDateTime.now().toDatabaseTimeSTamp()
    },
    val updateTime : Long = if (TimeUtils.ntpTimeMillis > 0L && TimeUtils.syncedElapsedMillis > 0L) {
        // Uses the same rule as creationTime but is evaluated separately, so the two defaults can
        // differ by a few milliseconds.
        TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
    } else {
        LocalDateTime.now().toDatabaseTimeSTamp()
    }
) : Parcelable{

    // Public read-only view of the private stored calorie value, without the weight-based fallback
    // that getCalorieBurn applies.
    val calorieField: Float
        get() = calorie
    
    fun getCalorieBurn( weight: Float, exerciseModel: ExerciseModel):Double{
        // Zero means no stored value. Any nonzero value, including a negative one, is returned
        // unchanged.
        return if(calorie == 0f){
            exerciseModel.getCalorieBurn(weight,minutes,exerciseLevel)
        }else{
            calorie.toDouble()
        }
    }

    fun toExerciseSessionRecord(exerciseModel: ExerciseModel,context: Context): ExerciseSessionRecord {
        val endTime =Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault())
        // For date = 10,000,000 and minutes = 30, start is 10,000,000 − 1,800,000 = 8,200,000 ms.
        // Each end takes the system zone's offset at its own instant.
        val startTime= Instant.ofEpochMilli(date - minutes * 60 * 1000).atZone(ZoneId.systemDefault())
        // Falls back to the other-workout type when the model lists no Health Connect type.
        // UUID.fromString throws IllegalArgumentException if randomId is not UUID text.
        return ExerciseSessionRecord(
            startTime = startTime.toInstant(),
            startZoneOffset = startTime.offset,
            endTime = endTime.toInstant(),
            endZoneOffset = endTime.offset,
            exerciseType = exerciseModel.getHCExerciseType().firstOrNull() ?: ExerciseSessionRecord.EXERCISE_TYPE_OTHER_WORKOUT,
            title = exerciseModel.getTitle(context),
            metadata = Metadata(
                id = UUID.fromString(randomId).toString(),
                clientRecordId = randomId,
                clientRecordVersion = updateTime
            )
        )

    }

    // Shares the time window and metadata rule of toExerciseSessionRecord, so both records from
    // one entry carry the same id and version. Energy is getCalorieBurn expressed in kilocalories.
    fun toTotalCaloriesRecord( weight: Float, exerciseModel: ExerciseModel): TotalCaloriesBurnedRecord {
        val endTime =Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault())
        val startTime= Instant.ofEpochMilli(date - minutes * 60 * 1000).atZone(ZoneId.systemDefault())
        return TotalCaloriesBurnedRecord(
            startTime = startTime.toInstant(),
            startZoneOffset = startTime.offset,
            endTime = endTime.toInstant(),
            endZoneOffset = endTime.offset,
            energy = Energy.kilocalories(getCalorieBurn(weight,exerciseModel)),
            metadata = Metadata(
                id = UUID.fromString(randomId).toString(),
                clientRecordId = randomId,
                clientRecordVersion = updateTime
            )
        )
    }

    // Empty companion that allows extension functions to be declared on the type.
    companion object
}
