package diet.dietai.app.healthconnect

import a2.S1_2
import a2.c0
import config.AppConfig
import crashlytics.Crashlytics
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.repository.HCSyncRepository
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp
import diet.dietai.domain.model.ProfileDataModel
import kotlinx.coroutines.flow.b1_2
import app.prefs.SyncTracker
import network.retry.LoggedMealRepository
import repository.ProfileModelRepository
import kotlin.reflect.KClass

class HealthConnectSyncer(
    val appConfig: AppConfig,
    val healthRecordService: LoggedMealRepository,
    val hcRepository: HCSyncRepository,
    val profileRepository: ProfileModelRepository,
    val cacheRepository: LoggedExerciseRepositoryImp,
    val crashlytics: Crashlytics,
    val eventFlow: b1_2,
) {
    /**
     * Syncs Health Connect records of [inputType] into the local stores if permission is granted:
     * the last 29 days on first sync, otherwise the changes since the stored token.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "TooGenericExceptionCaught")
    suspend fun syncHealthConnectData(
        profile: ProfileDataModel,
        inputType: KClass<*>,
        syncClient: O1.c_2, userId: String
    ) {
        if (!hasPermission(inputType, false)) return

        // The token is kept per user and per record type, so each type tracks its own changes.
        val tokenCacheKey = "${userId}~${toClassName(inputType)}~getHealthConnectToken__"
        val oldToken = SyncTracker.repo.getString(tokenCacheKey, "") ?: ""
        // An empty or missing stored token means no sync has happened yet, so the full window is
        // read.
        val isFirstSync = oldToken.isBlank()

        val sleepSessionRecords = mutableListOf<Any>()
        val cache = mutableListOf<Any>()
        val loggedExerciseRecords = mutableListOf<Any>()
        val loggedWaterEntries = mutableListOf<Any>()

        try {
            if (isFirstSync) {
                val records = mutableListOf<Any>()
                val start = TimeUtils.getCurrentDate().minusDays(29)
                val end = TimeUtils.getCurrentDate()
                // A failed check throws, and the catch below logs it, so nothing is read in this
                // run.
                require(start.isBefore(end)) { "end time needs be after start time" }
                records.addAll(syncClient.a(c2.b_2(inputType, e2.a_2(start, end))).a)

                // c0 records are read together with their S1_2 records
                if (inputType == c0::class) {
                    val secondaryStart = TimeUtils.getCurrentDate().minusDays(29)
                    val secondaryEnd = TimeUtils.getCurrentDate()
                    require(secondaryStart.isBefore(secondaryEnd)) { "end time needs be after start time" }
                    records.addAll(syncClient.a(c2.b_2(S1_2::class, e2.a_2(secondaryStart, secondaryEnd))).a)
                }

                syncRecords(
                    profile, userId, inputType, records, sleepSessionRecords,
                    cache, loggedExerciseRecords, loggedWaterEntries
                )
                getHealthConnectToken(userId, inputType)
            } else {
                val upserts = mutableListOf<P1.b_2>()
                val deletions = mutableListOf<P1.a_2>()
                val secondaryDeletions = mutableListOf<P1.a_2>()
                var nextToken = ""
                var secondaryNextToken = ""

                val token = getHealthConnectToken(userId, inputType)
                if (token != null) {
                    val response = syncClient.b(token)
                    nextToken = response.b
                    upserts.addAll(response.a.filterIsInstance<P1.b_2>())
                    deletions.addAll(response.a.filterIsInstance<P1.a_2>())
                }

                if (inputType == c0::class) {
                    val secondaryToken = getHealthConnectToken(userId, S1_2::class)
                    if (secondaryToken != null) {
                        val response = syncClient.b(secondaryToken)
                        secondaryNextToken = response.b
                        upserts.addAll(response.a.filterIsInstance<P1.b_2>())
                        secondaryDeletions.addAll(response.a.filterIsInstance<P1.a_2>())
                    }
                }

                // Upserts from both change feeds are merged and synced under inputType.
                if (upserts.isNotEmpty()) {
                    syncRecords(
                        profile, userId, inputType, upserts.map { it.a() }, sleepSessionRecords,
                        cache, loggedExerciseRecords, loggedWaterEntries
                    )
                }
                if (deletions.isNotEmpty()) {
                    deletions.forEach { syncRecord(userId, inputType, it.a, loggedExerciseRecords) }
                }
                if (secondaryDeletions.isNotEmpty()) {
                    secondaryDeletions.forEach { syncRecord(userId, inputType, it.a, loggedExerciseRecords) }
                }

                // nextToken is still empty here when no token was obtained.
                saveToken(userId, inputType, nextToken)
                // The secondary token is saved only when its feed returned one; otherwise the
                // stored secondary token is left unchanged.
                if (!secondaryNextToken.isBlank()) {
                    saveToken(userId, S1_2::class, secondaryNextToken)
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and swallowed. If it happens before the token is saved, the
            // stored token stays as it was, so the next run reads the same changes again.
            crashlytics.logException(e)
        }

        // These writes run even after a failure, so records collected before the exception are
        // still stored.
        if (sleepSessionRecords.isNotEmpty()) {
            profileRepository.rescheduleReminders(sleepSessionRecords)
        }
        if (cache.isNotEmpty()) {
            hcRepository.insertHCSyncList(cache)
        }
        if (loggedExerciseRecords.isNotEmpty()) {
            cacheRepository.inedLoggedExercise(loggedExerciseRecords)
        }
        // Change notification is sent only when water entries were collected.
        if (loggedWaterEntries.isEmpty()) return

        healthRecordService.notifyChanges(loggedWaterEntries)
    }
}
