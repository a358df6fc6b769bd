package diet.dietai.app.healthconnect

import android.os.SystemClock
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import diet.dietai.app.di.AppInfoProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.repository.HCSyncRepository
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp
import diet.dietai.domain.model.HCSyncDataModel
import diet.dietai.domain.model.ProfileDataModel
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.reflect.KClass
import app.prefs.SyncTracker
import repository.CustomExerciseRepository
import network.retry.LoggedMealRepository
import repository.ProfileModelRepository

// Syncs a user's logged meals, water, exercises and weight history to Health Connect.
class HealthConnectSyncer(
    val profileRepository: ProfileModelRepository,
    val hcRepository: HCSyncRepository,
    val exerciseRepository: CustomExerciseRepository,
    val cacheRepository: LoggedExerciseRepositoryImp,
    val healthRecordService: LoggedMealRepository,
    val appConfig: AppInfoProvider,
    val crashlytics: FirebaseCrashlytics

) {

    // Writes the user's entries of the given record type that changed since the last sync to Health Connect,
    // deletes the removed ones there and stores which Health Connect ids belong to which local entries.
    suspend operator fun invoke(
        userProfile: ProfileDataModel,
        recordType: KClass<out Record>,
        client: HealthConnectClient,
        profileID: String
    ) {
        // The last sync time is tracked separately per profile and per record class name.
        val lastSyncTime = SyncTracker.getHealthConnectSyncTime(profileID, toClassName(recordType))
        // Prefer the server-synchronised clock when it is known
        val now = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
            // elapsedRealtime keeps counting when the device clock is changed, so the server time
            // is advanced by the time elapsed since it was captured. For example, server time
            // 1_000_000 ms captured at elapsed 500 ms, and elapsed now 800 ms, gives 1_000_300 ms.
            TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
        } else {
            com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
        }
        // Collects the links between Health Connect ids and local client ids, to be written once
        // at the end.
        val syncData = mutableListOf<HCSyncDataModel>()
        var synced = false

        // Any failure is logged and swallowed. The caller never sees an exception from this
        // method.
        try {
            when (recordType) {
                HydrationRecord::class -> {
                    if (hasPermission(recordType, true)) {
                        // The query also returns deleted meals, flagged by isDeleted, so removals
                        // since the last sync can be carried over.
                        val meals = healthRecordService.getLoggedMealsSince(lastSyncTime, profileID)
                        // Water intake is logged as meals carrying a marker text
                        val waterMeals = meals.filter { it.text?.contains("~~water~~") == true }
                        val deletedMeals = waterMeals.filter { it.isDeleted }
                        val activeMeals = waterMeals.filter { !it.isDeleted }

                        if (activeMeals.isNotEmpty()) {
                            val className = toClassName(recordType)
                            val existing = hcRepository.getByClientIds(profileID, className, activeMeals.map { it.randomId })
                            // Skip entries whose sync record belongs to another package
                            val newMeals = activeMeals.filter { meal ->
                                existing.firstOrNull {
                                    // Mappings made under this package do not exclude a meal, so
                                    // it is sent again. With the same clientRecordId, Health
                                    // Connect treats it as an update, not a duplicate.
                                    it.clientId == meal.randomId && it.packageName != appConfig.packageName()
                                } == null
                            }
                            val records = newMeals.map { it.toHydrationRecord() }
                            val response = client.insertRecords(records)
                            // Health Connect returns ids in the order of the records passed in, so
                            // index pairs each id with its source record. The !! throws if a
                            // converted record lacks a client id.
                            response.recordIdsList.forEachIndexed { index, recordId ->
                                val clientId = records[index].metadata.clientRecordId!!
                                syncData.add(
                                    HCSyncDataModel.create(
                                        recordId,
                                        toClassName(recordType),
                                        clientId,
                                        profileID,
                                        false,
                                        appConfig.packageName()
                                    )
                                )
                            }
                        }

                        if (deletedMeals.isNotEmpty()) {
                            val className = toClassName(recordType)
                            // Entries that were never synced have no mapping here and are skipped.
                            // The same happens when the query returns nothing.
                            val deletedEntries = hcRepository.getByClientIds(profileID, className, deletedMeals.map { it.randomId })
                            if (deletedEntries.isNotEmpty()) {
                                try {
                                    // A failed delete is logged and does not stop this run. The
                                    // mappings of deleted entries are left in place.
                                    client.deleteRecords(
                                        recordType,
                                        deletedEntries.map { it.hcRecordId },
                                        deletedEntries.map { it.clientId }
                                    )
                                } catch (e: Throwable) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                    }
                }

                NutritionRecord::class -> {
                    if (hasPermission(recordType, true)) {
                        val meals = healthRecordService.getLoggedMealsSince(lastSyncTime, profileID)
                        // Meals with null text count as food here.
                        val foodMeals = meals.filter { it.text?.contains("~~water~~") != true }
                        val deletedMeals = foodMeals.filter { it.isDeleted }
                        val activeMeals = foodMeals.filter { !it.isDeleted }

                        if (activeMeals.isNotEmpty()) {
                            val className = toClassName(recordType)
                            val existing = hcRepository.getByClientIds(profileID, className, activeMeals.map { it.randomId })
                            val newMeals = activeMeals.filter { meal ->
                                existing.firstOrNull {
                                    it.clientId == meal.randomId && it.packageName != appConfig.packageName()
                                } == null
                            }
                            // One meal can produce several nutrition records. Response indices
                            // refer to this flattened list, not to meals.
                            val records = newMeals.map { it.toNutritionRecords() }.flatten()
                            val response = client.insertRecords(records)
                            response.recordIdsList.forEachIndexed { index, recordId ->
                                val clientId = records[index].metadata.clientRecordId!!
                                syncData.add(
                                    HCSyncDataModel.create(
                                        recordId,
                                        toClassName(recordType),
                                        clientId,
                                        profileID,
                                        false,
                                        appConfig.packageName()
                                    )
                                )
                            }
                        }

                        if (deletedMeals.isNotEmpty()) {
                            val className = toClassName(recordType)
                            val deletedEntries = hcRepository.getByClientIds(profileID, className, deletedMeals.map { it.randomId })
                            if (deletedEntries.isNotEmpty()) {
                                try {
                                    client.deleteRecords(
                                        recordType,
                                        deletedEntries.map { it.hcRecordId },
                                        deletedEntries.map { it.clientId }
                                    )
                                } catch (e: Throwable) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                    }
                }

                ExerciseSessionRecord::class -> {
                    if (hasPermission(recordType, true)) {
                        val exercises = cacheRepository.getLoggedExercisesSince(profileID, lastSyncTime)
                        val customExercises = exerciseRepository.getCustomExercises(profileID)
                        val deletedExercises = exercises.filter { it.exercise.isDeleted }
                        val activeExercises = exercises.filter { !it.exercise.isDeleted }

                        if (activeExercises.isNotEmpty()) {
                            val className = toClassName(recordType)
                            val existing = hcRepository.getByClientIds(
                                profileID,
                                className,
                                activeExercises.map { it.exercise.randomId }
                            )
                            val newExercises = activeExercises.filter { item ->
                                existing.firstOrNull {
                                    it.clientId == item.exercise.randomId && it.packageName != appConfig.packageName()
                                } == null
                            }
                            // Exercises with no matching custom exercise get no session, and later
                            // no calorie record. Once the sync time advances they are not retried
                            // unless they change again.
                            val sessionRecords = newExercises.map { item ->
                                val custom = customExercises.firstOrNull { it.id == item.exercise.exerciseId }
                                if (custom != null) {
                                    item.exercise.toExerciseSessionRecord(custom, appConfig.sessionContext())
                                } else {
                                    null
                                }
                            }.filterNotNull()
                            // Calories are only written for exercises that got a session record
                            val calorieRecords = activeExercises.filter { item ->
                                sessionRecords.firstOrNull { it.metadata.clientRecordId == item.exercise.randomId } != null
                            }.map { item ->
                                val custom = customExercises.firstOrNull { it.id == item.exercise.exerciseId }
                                if (custom != null) {
                                    // The profile attached to the logged exercise supplies the
                                    // weight. The current profile is used when it has none.
                                    item.exercise.toTotalCaloriesRecord((item.profile ?: userProfile).weightKg, custom)
                                } else {
                                    null
                                }
                            }.filterNotNull()

                            if (sessionRecords.isNotEmpty()) {
                                val response = client.insertRecords(sessionRecords)
                                response.recordIdsList.forEachIndexed { index, recordId ->
                                    val clientId = sessionRecords[index].metadata.clientRecordId!!
                                    syncData.add(
                                        HCSyncDataModel.create(
                                            recordId,
                                            toClassName(recordType),
                                            clientId,
                                            profileID,
                                            false,
                                            appConfig.packageName()
                                        )
                                    )
                                }
                            }

                            // Calories need their own permission. Sessions are written even
                            // without it.
                            if (hasPermission(TotalCaloriesBurnedRecord::class, true) && calorieRecords.isNotEmpty()) {
                                val response = client.insertRecords(calorieRecords)
                                // Index i is mapped to session i. This relies on calorieRecords
                                // keeping the same items, in the same order, as sessionRecords,
                                // since both are built from activeExercises.
                                response.recordIdsList.forEachIndexed { index, recordId ->
                                    // Calorie entries are keyed by the client id of the matching session
                                    val clientId = sessionRecords[index].metadata.clientRecordId!!
                                    syncData.add(
                                        HCSyncDataModel.create(
                                            recordId,
                                            toClassName(TotalCaloriesBurnedRecord::class),
                                            clientId,
                                            profileID,
                                            false,
                                            appConfig.packageName()
                                        )
                                    )
                                }
                            }
                        }

                        if (deletedExercises.isNotEmpty()) {
                            val className = toClassName(recordType)
                            val deletedSessions = hcRepository.getByClientIds(
                                profileID,
                                className,
                                deletedExercises.map { it.exercise.randomId }
                            )
                            val caloriesClassName = toClassName(TotalCaloriesBurnedRecord::class)
                            // Calorie mappings are stored under the session's client id, so the
                            // same exercise randomIds also find the calorie entries to delete.
                            val deletedCalories = hcRepository.getByClientIds(
                                profileID,
                                caloriesClassName,
                                deletedExercises.map { it.exercise.randomId }
                            )
                            if (deletedSessions.isNotEmpty()) {
                                try {
                                    client.deleteRecords(
                                        recordType,
                                        deletedSessions.map { it.hcRecordId },
                                        deletedSessions.map { it.clientId }
                                    )
                                } catch (e: Throwable) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                            // Calorie records are deleted only when the calorie permission is
                            // held. Session deletion does not depend on it.
                            if (hasPermission(TotalCaloriesBurnedRecord::class, true) && deletedCalories.isNotEmpty()) {
                                try {
                                    client.deleteRecords(
                                        TotalCaloriesBurnedRecord::class,
                                        deletedCalories.map { it.hcRecordId },
                                        deletedCalories.map { it.clientId }
                                    )
                                } catch (e: Throwable) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                        synced = true
                    }
                }

                WeightRecord::class -> {
                    if (hasPermission(recordType, true)) {
                        // Each returned profile gives one weight value for its day.
                        val weightHistory = profileRepository.getProfilesSince(lastSyncTime, profileID)
                        val weightRecords = weightHistory.map { profile ->
                            val weightKg = profile.weightKg
                            // The stored day is read in the device's default zone, and that zone's
                            // offset on that date is written with the record.
                            val time = TimeUtils.parseYyyymmdd(profile.yyyymmdd).atZone(ZoneId.systemDefault())
                            // The client id allows one weight record per user per day. updateTime
                            // as the record version lets a later edit of that day replace the
                            // earlier value.
                            WeightRecord(
                                time = time.toInstant(),
                                zoneOffset = time.offset,
                                weight = Mass.kilograms(weightKg.toDouble()),
                                metadata = Metadata(
                                    clientRecordId = "${profile.userId}_${profile.yyyymmdd}",
                                    clientRecordVersion = profile.updateTime
                                )
                            )
                        }
                        if (weightRecords.isNotEmpty()) {
                            val response = client.insertRecords(weightRecords)
                            // The mapping keeps only the yyyymmdd part of "<userId>_<yyyymmdd>".
                            // split("_")[1] gives that part only while userId holds no underscore.
                            response.recordIdsList.forEachIndexed { index, recordId ->
                                val clientId = weightRecords[index].metadata.clientRecordId!!
                                // The client id has the form "<userId>_<yyyymmdd>"
                                val yyyymmdd = clientId.split("_")[1]
                                syncData.add(
                                    HCSyncDataModel.create(
                                        recordId,
                                        toClassName(recordType),
                                        yyyymmdd,
                                        profileID,
                                        false,
                                        appConfig.packageName()
                                    )
                                )
                            }
                        }
                        synced = true
                    }
                }
            }
        } catch (e: Throwable) {
            crashlytics.recordException(e)
        }

        // The sync time moves forward only for a branch that sets synced, and only if it got there
        // without throwing. Otherwise the same window is read again next time.
        if (synced) {
            val sourceKey = toClassName(recordType)
            // Stores "now", read before any query ran, so entries changed while this run was
            // working are read again on the next run instead of being skipped.
            SyncTracker.repo.setLong(now, "$profileID~$sourceKey~getHealthConnectSyncTime__")
        }

        // This runs after the catch, so mappings for records already inserted are saved even when
        // a later step threw.
        if (syncData.isNotEmpty()) {
            hcRepository.insertAll(syncData)
        }
    }

}
