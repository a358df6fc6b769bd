package diet.dietai.app.healthconnect

import a2.ExerciseSessionRecord
import a2.HeightRecord
import a2.HydrationRecord
import a2.NutritionRecord
import a2.S1_2
import a2.WeightRecord
import android.os.SystemClock
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.app.R
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.HCSyncDataModel
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedExerciseModel
import diet.dietai.domain.model.UserLoggedMeal
import provider.BaseInputProvider
import repository.ProfileModelRepository
import java.time.LocalDateTime
import java.util.UUID
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * Converts Health Connect records written by other apps into the app's own
 * meals, exercises, profiles and sync entries.
 */
class HealthConnectSyncer(
    private val profileRepository: ProfileModelRepository,
    private val appInfoProvider: BaseInputProvider
) {

    /**
     * External records sync
     */
    suspend fun syncRecords(
        currentProfile: ProfileDataModel,
        userId: String,
        recordType: KClass<out Any>,
        records: List<Any>,
        profilesToBeSaved: MutableList<ProfileDataModel>,
        exercisesToBeSaved: MutableList<UserLoggedExerciseModel>,
        hcSyncData: MutableList<HCSyncDataModel>,
        mealsToBeSaved: MutableList<UserLoggedMeal>
    ) {
        // An empty batch adds nothing to any of the output lists.
        if (records.isEmpty()) return

        // Only records of the class named by recordType are used. Other objects in the list are
        // dropped by filterIsInstance.
        if (recordType == HydrationRecord::class) {
            records.filterIsInstance<HydrationRecord>()
                .filter { it.metadata.dataOrigin.packageName != appInfoProvider.getAppPackageName() } // exclude self
                .forEach { record ->
                    val context = appInfoProvider.context
                    val metadata = record.metadata
                    val dataOrigin = metadata.dataOrigin
                    // Water is dated at the end of the drinking interval, while nutrition records
                    // further down use their start time.
                    val eatenTimestampMillis = TimeUtils.toEpochMillis(record.endTime, record.endZoneOffset)
                    // Parsing and reformatting the record id makes the meal id the canonical UUID
                    // text of the Health Connect id, so the same record always maps to the same
                    // meal id. An id that is not in UUID form throws IllegalArgumentException
                    // here.
                    val randomId = UUID.fromString(metadata.id).toString()
                    // Tags the meal as external water and keeps the source package, so entries
                    // from different apps stay apart.
                    val externalMealData = "~~water~~~~${dataOrigin.packageName}~~"
                    val createdAt = TimeUtils.nowEpochMillis()
                    val updatedAt = TimeUtils.nowEpochMillis()
                    val mealName = context.getString(R.string.product_water)
                    // The meal slot comes from the local time of day of the eaten timestamp.
                    val mealType = AppUtils.mealTypeFromTime(
                        TimeUtils.epochMillisToDate(eatenTimestampMillis).toLocalTime()
                    )
                    val foodName = context.getString(R.string.product_water)
                    // The amount is the record volume in millilitres, with LogUnits.ML to match.
                    val mealIngredients = listOf(
                        MealIngredientWithNutrients(
                            "~~water~~",
                            foodName,
                            LogUnits.ML,
                            record.volume.inMilliliters,
                            100.0,
                            AllNutrientsCore.defaults().copy(sugarGrams = 100.0)
                        )
                    )
                    val loggedMeal = LoggedMeal(mealName, eatenTimestampMillis, 1.0, mealType, mealIngredients)
                    val meal = UserLoggedMeal(
                        randomId,
                        userId,
                        externalMealData,
                        null,
                        loggedMeal,
                        0,
                        true,
                        false,
                        false,
                        createdAt,
                        updatedAt
                    )
                    mealsToBeSaved.add(meal)

                    // Add to HCSyncData
                    hcSyncData.add(
                        HCSyncDataModel.createSyncData(
                            healthRecordId = metadata.id,
                            recordType = AppUtils.recordTypeName(recordType),
                            recordCompositeId = meal.randomId,
                            userId = userId,
                            isForegroundRecord = false,
                            dataOriginPackageName = dataOrigin.packageName
                        )
                    )
                }
        } else if (recordType == NutritionRecord::class) {
            // Records from the same app whose start and end fall in the same 5-second buckets
            // share one key. Each record still becomes its own meal. The key is only stored as
            // every meal's external data.
            records.filterIsInstance<NutritionRecord>()
                .filter { it.metadata.dataOrigin.packageName != appInfoProvider.getAppPackageName() } // exclude self
                .groupBy { record -> // Group by near identical time (5 sec tolerance)
                    val start = record.startZoneOffset?.let { record.startTime.atOffset(it).toInstant().toEpochMilli() }
                        ?: record.startTime.toEpochMilli()
                    val end = record.endZoneOffset?.let { record.endTime.atOffset(it).toInstant().toEpochMilli() }
                        ?: record.endTime.toEpochMilli()

                    val tolerance = 5_000L // 5 sec

                    // Flooring to the bucket start turns 12_347 into 10_000. Times of 9_999 and
                    // 10_001 fall in different buckets even though they are 2 ms apart.
                    val roundedStart = start - (start % tolerance)
                    val roundedEnd = end - (end % tolerance)

                    "$roundedStart~~$roundedEnd~~${record.metadata.dataOrigin.packageName}"
                }
                .forEach { key, group ->
                    group.forEach { record ->
                        val context = appInfoProvider.context
                        val metadata = record.metadata
                        // Nutrition is dated at the start of the record.
                        val eatenTimestampMillis = TimeUtils.toEpochMillis(record.startTime, record.startZoneOffset)
                        // A record without a name falls back to the generic "others" label.
                        val mealName = record.name ?: context.getString(R.string.others)
                        // Amount and serving size are -1.0. Only energy is carried over, and a
                        // missing energy value becomes 0.0 kcal.
                        val mealIngredients = listOf(
                            MealIngredientWithNutrients(
                                null,
                                mealName,
                                LogUnits.GRAM,
                                -1.0,
                                -1.0,
                                AllNutrientsCore.defaults()
                                    .copy(energyInKCalories = record.energy?.inKilocalories ?: 0.0)
                            )
                        )
                        val loggedMeal = LoggedMeal(
                            mealName,
                            eatenTimestampMillis,
                            1.0,
                            AppUtils.mealTypeFromTime(TimeUtils.epochMillisToDate(eatenTimestampMillis).toLocalTime()),
                            mealIngredients
                        )
                        val meal = UserLoggedMeal(
                            UUID.fromString(metadata.id).toString(),
                            userId,
                            key,
                            null,
                            loggedMeal,
                            0,
                            true,
                            false,
                            false,
                            TimeUtils.nowEpochMillis(),
                            TimeUtils.nowEpochMillis()
                        )
                        mealsToBeSaved.add(meal)

                        // Add to HCSyncData
                        hcSyncData.add(
                            HCSyncDataModel.createSyncData(
                                healthRecordId = metadata.id,
                                recordType = AppUtils.recordTypeName(recordType),
                                recordCompositeId = meal.randomId,
                                userId = userId,
                                isForegroundRecord = false,
                                dataOriginPackageName = metadata.dataOrigin.packageName
                            )
                        )
                    }
                }
        } else if (recordType == ExerciseSessionRecord::class) {
            // In this branch the list holds both session records and S1_2 records, so each kind is
            // filtered out of it separately.
            val exerciseSessionRecords = records.filterIsInstance<ExerciseSessionRecord>()
                .filter { it.metadata.dataOrigin.packageName != appInfoProvider.getAppPackageName() } // exclude self
            // S1_2 entries are read for energy and start and end times to pair with sessions.
            val caloriesBurnedRecords = records.filterIsInstance<S1_2>()
                .filter { it.metadata.dataOrigin.packageName != appInfoProvider.getAppPackageName() } // exclude self

            // Pair each session with the first calories record whose start and end lie within 5 sec
            val matchedCaloriess =
                exerciseSessionRecords.map { record: ExerciseSessionRecord ->
                    val recordStart = record.startZoneOffset?.let { record.startTime.atOffset(it).toInstant().toEpochMilli() }
                        ?: record.startTime.toEpochMilli()
                    val recordEnd = record.endZoneOffset?.let { record.endTime.atOffset(it).toInstant().toEpochMilli() }
                        ?: record.endTime.toEpochMilli()
                    Pair(
                        record,
                        caloriesBurnedRecords.firstOrNull { calorie: S1_2 ->
                            val calorieStart = calorie.startZoneOffset?.let { calorie.startTime.atOffset(it).toInstant().toEpochMilli() }
                                ?: calorie.startTime.toEpochMilli()
                            val calorieEnd = calorie.endZoneOffset?.let { calorie.endTime.atOffset(it).toInstant().toEpochMilli() }
                                ?: calorie.endTime.toEpochMilli()
                            // Both ends must differ by strictly less than 5 s, so a gap of exactly
                            // 5_000 ms does not match. Because firstOrNull picks the first match,
                            // one S1_2 record can be paired with more than one session.
                            abs(recordStart - calorieStart) < 5_000L && abs(recordEnd - calorieEnd) < 5_000L
                        })
                }

            // Sessions that found a calories record keep their pair.
            val matchedExerciseSessionCalorie =
                matchedCaloriess.filter { (_, calorie) -> calorie != null }

            // Sessions without a match are found by metadata id and get a null calories side.
            val onlyExerciseSession = exerciseSessionRecords.filter { exercise ->
                matchedExerciseSessionCalorie.none { (e, _) ->
                    e.metadata.id == exercise.metadata.id
                }
            }.map { Pair(it, null) }

            // Order is matched sessions first, then unmatched ones. The saved exercises follow
            // this order.
            val combined = matchedExerciseSessionCalorie + onlyExerciseSession

            // Calories records that no session claimed are paired with a null session.
            val onlyCalories = caloriesBurnedRecords.filter { caloriesBurnedRecord ->
                combined.none { (_, caloriesBurnedRecord2) ->
                    caloriesBurnedRecord2?.metadata?.id == caloriesBurnedRecord.metadata.id
                }
            }.map { Pair(null, it) }

            // Every session and every calories record appears in exactly one pair here.
            val finalList = combined + onlyCalories

            // Only pairs with a session produce an exercise. Calorie-only pairs reach the else
            // branch and add neither an exercise nor a sync entry.
            finalList.forEach { (exerciseSession, calories) ->
                val loggedExercise = when {
                    exerciseSession != null && calories != null -> {
                        // The Double kcal value is narrowed to Float for fromRecord.
                        val caloriesBurned = calories.energy.inKilocalories
                        UserLoggedExerciseModel.fromRecord(
                            exerciseSession,
                            userId,
                            currentProfile.weightKg,
                            caloriesBurned.toFloat()
                        )
                    }

                    // With no matched calories, null is passed in place of a burned value.
                    exerciseSession != null -> {
                        UserLoggedExerciseModel.fromRecord(
                            exerciseSession,
                            userId,
                            currentProfile.weightKg,
                            null
                        )
                    }

                    else -> null
                }
                if (loggedExercise != null) {
                    exercisesToBeSaved.add(loggedExercise)
                    // The session's sync entry is filed under the session record type.
                    exerciseSession?.let {
                        // Add to HCSyncData
                        hcSyncData.add(
                            HCSyncDataModel.createSyncData(
                                healthRecordId = it.metadata.id,
                                recordType = AppUtils.recordTypeName(recordType),
                                recordCompositeId = loggedExercise.randomId,
                                userId = userId,
                                isForegroundRecord = false,
                                dataOriginPackageName = it.metadata.dataOrigin.packageName
                            )
                        )
                    }
                    // The calories record gets its own sync entry under the S1_2 type name. It
                    // points at the same exercise id, so both source records lead to one logged
                    // exercise.
                    calories?.let {
                        // Add to HCSyncData
                        hcSyncData.add(
                            HCSyncDataModel.createSyncData(
                                healthRecordId = it.metadata.id,
                                recordType = AppUtils.recordTypeName(S1_2::class),
                                recordCompositeId = loggedExercise.randomId,
                                userId = userId,
                                isForegroundRecord = false,
                                dataOriginPackageName = it.metadata.dataOrigin.packageName
                            )
                        )
                    }
                }
            }
        } else if (recordType == HeightRecord::class) {
            // The last height record in list order wins, which is not necessarily the latest by
            // time.
            records.filterIsInstance<HeightRecord>()
                .filter { it.metadata.dataOrigin.packageName != appInfoProvider.getAppPackageName() } // exclude self
                .lastOrNull()?.let { record ->
                    // Update height only if it's not already chosen (so user chosen isn't overriden)
                    if (!currentProfile.isHeightChosen) {
                        // Server-adjusted current time when a server time reference is known
                        val updatedTimestampMillis =
                            if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
                                // elapsedRealtime counts from boot and ignores wall-clock changes.
                                // If the server time was 1_000_000 at elapsed 50_000 and elapsed
                                // is now 80_000, the result is 1_030_000.
                                TimeUtils.serverTimeMillis +
                                        (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
                            } else {
                                // When no server reference is set, the device's local clock is
                                // used.
                                a_2.c(LocalDateTime.now())
                            }
                        /**
                         * Metres become centimetres, so 1.75 m is stored as 175.0. Weight is kept
                         * only if the user chose it, otherwise it is zeroed.
                         */
                        profilesToBeSaved.add(
                            currentProfile.copy(
                                heightCm = record.height.inMeters.times(100).toFloat(),
                                weightKg = if (currentProfile.isWeightChosen) currentProfile.weightKg else 0.0F,
                                updatedTimestampMillis = updatedTimestampMillis
                            )
                        )
                    }
                }
        } else if (recordType == WeightRecord::class) {
            // Today's profile is updated in the block below. Every other date is handled by the
            // per-day loop after it.
            records.filterIsInstance<WeightRecord>()
                .filter { it.metadata.dataOrigin.packageName != appInfoProvider.getAppPackageName() } // exclude self
                .let {
                    // Update weight for current date only if it's not already chosen (so user chosen isn't overriden)
                    if (!currentProfile.isWeightChosen) {
                        // When weight is not user-chosen, the last record in the list sets today's
                        // profile weight, whatever date that record is from.
                        it.lastOrNull()?.let { record ->
                            // Server-adjusted current time when a server time reference is known
                            val updatedTimestampMillis =
                                if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
                                    TimeUtils.serverTimeMillis +
                                            (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
                                } else {
                                    a_2.c(LocalDateTime.now())
                                }
                            // Height is kept only if the user chose it, otherwise it is zeroed.
                            profilesToBeSaved.add(
                                currentProfile.copy(
                                    heightCm = if (currentProfile.isHeightChosen) currentProfile.heightCm else 0.0F,
                                    weightKg = record.weight.inKilograms.toFloat(),
                                    updatedTimestampMillis = updatedTimestampMillis
                                )
                            )
                            // Add to HCSyncData
                            hcSyncData.add(
                                HCSyncDataModel.createSyncData(
                                    healthRecordId = record.metadata.id,
                                    recordType = AppUtils.recordTypeName(recordType),
                                    recordCompositeId = currentProfile.yyyymmdd,
                                    userId = userId,
                                    isForegroundRecord = false,
                                    dataOriginPackageName = record.metadata.dataOrigin.packageName
                                )
                            )
                        }
                    }

                    // Weight is daily, keep the last record per day (and store in past profiles)
                    it
                        .associateBy { record ->
                            TimeUtils.epochMillisToDate(TimeUtils.toEpochMillis(record.time, record.zoneOffset))
                                .format(TimeUtils.dateKeyFormatter())
                        }
                        .forEach { (date, record) ->
                            if (date != currentProfile.yyyymmdd) { // current date is handled above
                                // Load the stored profile of that date
                                val profile = profileRepository.loadProfile(userId, date)
                                // Server-adjusted current time when a server time reference is known
                                val updatedTimestampMillis =
                                    if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
                                        // This is the same server-adjusted clock as above,
                                        // computed again for each past date.
                                        TimeUtils.serverTimeMillis +
                                                (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
                                    } else {
                                        a_2.c(LocalDateTime.now())
                                    }
                                // Each past date loads its stored profile and is written back
                                // under that date with the record's weight. Its sync entry uses
                                // the date as the composite id, and associateBy keeps only the
                                // last record per day.
                                profilesToBeSaved.add( // For past profiles
                                    profile.copy(
                                        yyyymmdd = date,
                                        heightCm = if (profile.isHeightChosen) profile.heightCm else 0.0F,
                                        weightKg = record.weight.inKilograms.toFloat(),
                                        updatedTimestampMillis = updatedTimestampMillis
                                    )
                                )

                                // Add to HCSyncData
                                hcSyncData.add(
                                    HCSyncDataModel.createSyncData(
                                        healthRecordId = record.metadata.id,
                                        recordType = AppUtils.recordTypeName(recordType),
                                        recordCompositeId = date,
                                        userId = userId,
                                        isForegroundRecord = false,
                                        dataOriginPackageName = record.metadata.dataOrigin.packageName
                                    )
                                )
                            }
                        }
                    }
        }
    }

}
