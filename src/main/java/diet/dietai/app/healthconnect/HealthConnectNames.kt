package diet.dietai.app.healthconnect

import androidx.health.connect.client.records.ExerciseSessionRecord
import app.nutrients.emptyNutrients
import app.prefs.PrefsStore
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.enums.OtherExercise
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.HCSyncDataModel
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedExerciseModel
import diet.dietai.domain.model.UserLoggedMeal
import java.time.Duration
import java.util.UUID

// The names HealthConnectSyncer calls the models and stores by.

/**
 * The link between a Health Connect record and the local entry it belongs to. [isDeletion] is
 * true for an entry whose Health Connect record was deleted.
 */
fun HCSyncDataModel.Companion.create(
    hcRecordId: String,
    recordType: String,
    clientId: String,
    userId: String,
    isDeletion: Boolean,
    packageName: String,
): HCSyncDataModel = HCSyncDataModel(hcRecordId, userId, recordType, clientId, if (isDeletion) 1 else 0, packageName)

/** [create] under the names the record import passes its values by. */
fun HCSyncDataModel.Companion.createSyncData(
    healthRecordId: String,
    recordType: String,
    recordCompositeId: String,
    userId: String,
    isForegroundRecord: Boolean,
    dataOriginPackageName: String,
): HCSyncDataModel = create(healthRecordId, recordType, recordCompositeId, userId, isForegroundRecord, dataOriginPackageName)

/**
 * An exercise session another app wrote, as the user's logged exercise: the same id as the record
 * (as meals take theirs), dated at the session's end and lasting its whole minutes, as the app's
 * own sessions are written (toExerciseSessionRecord). The exercise is the built-in one whose
 * Health Connect types hold the session's type, else "other"; the level is moderate. The burned
 * calories are the matched calories record's, else the estimate for [weightKg].
 */
fun UserLoggedExerciseModel.Companion.fromRecord(
    record: ExerciseSessionRecord,
    userId: String,
    weightKg: Float,
    caloriesBurned: Float?,
): UserLoggedExerciseModel {
    val exercise: ExerciseModel = ExerciseModel.ExerciseEnums.instances.firstOrNull { record.exerciseType in it.hCExerciseType }
        ?: OtherExercise.OTHER
    val minutes = Duration.between(record.startTime, record.endTime).toMinutes().toInt()
    val level = ExerciseLevelEnums.MODERATE
    return UserLoggedExerciseModel(
        randomId = UUID.fromString(record.metadata.id).toString(),
        userId = userId,
        date = TimeUtils.toEpochMillis(record.endTime, record.endZoneOffset),
        exerciseId = exercise.id,
        exerciseLevel = level,
        minutes = minutes,
        calorie = caloriesBurned ?: exercise.getCalorieBurn(weightKg, minutes, level).toFloat(),
        isDeleted = false,
        hcAppId = record.metadata.dataOrigin.packageName,
    )
}

/** Nutrients all zero (emptyNutrients), to copy with the few a record carries. */
fun AllNutrientsCore.Companion.defaults(): AllNutrientsCore = emptyNutrients()

/** putInt (value first, then key). */
fun PrefsStore.putInt2(value: Int, key: String) = putInt(value, key)

/** A profile with the height and weight a record gives, stamped [updatedTimestampMillis]. */
internal fun ProfileDataModel.copy(
    yyyymmdd: String = this.yyyymmdd,
    heightCm: Float,
    weightKg: Float,
    updatedTimestampMillis: Long,
): ProfileDataModel = copy(yyyymmdd = yyyymmdd, heightCm = heightCm, weightKg = weightKg, updateTime = updatedTimestampMillis)

/** The user a permission grant syncs for, and which directions it syncs. */
class HealthSyncConfig(
    val userId: String,
    val readHealthConnectPermissions: Boolean,
    val writeHealthConnectPermissions: Boolean,
)

/** Nutrients with the energy a record gives, in kcal. */
internal fun AllNutrientsCore.copy(energyInKCalories: Double): AllNutrientsCore = copy(calorie = energyInKCalories)

/** A meal with new data, stamped [updatedAt]. */
internal fun UserLoggedMeal.copy(data: LoggedMeal, updatedAt: Long): UserLoggedMeal = copy(data = data, updateTime = updatedAt)
