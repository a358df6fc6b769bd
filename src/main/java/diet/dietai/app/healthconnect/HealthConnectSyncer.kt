package diet.dietai.app.healthconnect

import android.os.SystemClock
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import crashlytics.Crashlytics
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.repository.HCSyncRepository
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp
import diet.dietai.data.room.repository.MealRepositoryImp
import diet.dietai.domain.model.HCSyncDataModel
import inputs.BaseInputProvider
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import app.prefs.SyncTracker
import provider.ProviderPackage
import network.retry.CustomExerciseRepository
import network.retry.LoggedMealRepository
import repositories.ProfileModelRepository

class HealthConnectSyncer(
    val profileModelRepository: ProfileModelRepository,
    val hcRepository: HCSyncRepository,
    val exerciseRepository: CustomExerciseRepository,
    val loggedExerciseRepository: LoggedExerciseRepositoryImp,
    val loggedMealRepository: LoggedMealRepository,
    val baseInputProvider: BaseInputProvider,
    val crashlytics: Crashlytics
) {

    // Health Connect client, once one is available
    var cachedClient: Any? = null

    // Permission state, starting from the cached value
    val eventFlow: MutableStateFlow<Int> =
        MutableStateFlow(SyncTracker.repo.prefs.getInt("__setHCPermissionCachee", 0))

    val healthDataPackage: ProviderPackage = ProviderPackage("com.google.android.apps.healthdata", 0)

    companion object {
        fun getRecordTypes(): Set<KClass<out Record>> {
            return setOf(
                ExerciseSessionRecord::class,
                HeightRecord::class,
                NutritionRecord::class,
                StepsRecord::class,
                WeightRecord::class,
                HydrationRecord::class,
            )
        }

        // Read and write permissions for each of the six record types make twelve strings.
        fun getPermissions(): Set<String> = getRecordTypes().map {
            HealthPermission.getReadPermission(it)
        }.plus(
            getRecordTypes().map {
                HealthPermission.getWritePermission(it)
            }
        ).toSet()

        fun KClass<out Record>.toClassName(): String {
            return AppUtils.recordTypeName(this)
        }

        // The key holds both the user and the record type, so each user keeps one token per type.
        fun saveToken(userId: String, type: KClass<out Record>, token: String) {
            SyncTracker.repo.putString(
                "${userId}~${type.toClassName()}~getHealthConnectToken__",
                token
            )
        }
    }


    /**
     * Returns false when there is no client or any call throws.
     */
    suspend fun hasPermission(type: KClass<out Record>, isWrite: Boolean): Boolean =
        try {
            getClient()?.run {
                val permission =
                    if (isWrite) HealthPermission.getWritePermission(type)
                    else HealthPermission.getReadPermission(type)
                permission in permissionController.getGrantedPermissions()
            } ?: false
        } catch (e: Throwable) {
            crashlytics.recordException(e)
            false
        }

    // Get permission state, also update cached state
    suspend fun getPermissionState(): Int =
        try {
            val client = getClient()
            if (client == null) {
                setPermissionStatus(0)
                0
            } else {
                val grantedPermissions = client.permissionController.getGrantedPermissions()
                if (getPermissions().all { it in grantedPermissions }) {
                    setPermissionStatus(1)
                    1
                } else {
                    // Partial grants map to 2 and no grants to 0, so the cached state stays 0, 1
                    // or 2.
                    val state =
                        if (grantedPermissions.isEmpty()) 0
                        else 2
                    setPermissionStatus(state)
                    state
                }
            }
        } catch (e: Throwable) {
            crashlytics.recordException(e)
            // On failure the last cached state is returned and the cache is left unchanged.
            SyncTracker.repo.prefs.getInt("__setHCPermissionCachee", 0)
        }

    suspend fun refreshPermissionCache(launcher: ActivityResultLauncher<Set<String>>) {
        try {
            // Without a client the cached state is left as it was and no request is launched.
            val client = getClient() ?: return
            val grantedPermissions = client.permissionController.getGrantedPermissions()

            if (!grantedPermissions.containsAll(getPermissions())) {
                // The cache is updated before the request launches, so it reflects the grants as
                // they stood, not the user's answer.
                setPermissionStatus(
                    if (grantedPermissions.isEmpty()) 0
                    else 2
                )
                launcher.launch(getPermissions())
            } else setPermissionStatus(1)
        } catch (e: Throwable) {
            crashlytics.recordException(e)
        }
    }

    suspend fun syncRecord(
        userId: String,
        type: KClass<out Record>,
        recordId: String,
        syncedRecords: MutableList<HCSyncDataModel>
    ) {
        // Returns without effect when no sync data is stored for this user and record.
        val syncData = hcRepository.getSyncData(userId, recordId) ?: return
        // A nutrition record only removes the matching ingredient from its meal. Nothing is added
        // to syncedRecords for it.
        if (type == NutritionRecord::class) {
            val meal =
                (loggedMealRepository as MealRepositoryImp).getLoggedMeal(userId, syncData.clientId) ?: return
            val ingredient =
                meal.data.ingredients.find { it.id == syncData.hcRecordId }
            if (ingredient != null) {
                // Server time advanced by the time elapsed since it was fetched, else the device clock
                val updatedAt =
                    if (TimeUtils.serverTime > 0L && TimeUtils.serverTimeElapsed > 0L) {
                        // Estimates current server time by adding the time elapsed since the
                        // server time was fetched. For example, serverTime 1,000,000 fetched at
                        // elapsed 5,000, now at elapsed 8,000, gives 1,003,000.
                        TimeUtils.serverTime + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsed)
                    } else {
                        LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    }
                // Every ingredient with the matching id is removed, not just the first.
                val remaining = meal.data.ingredients.filter { it.id != syncData.hcRecordId }
                val updatedMeal = meal.copy(
                    data = meal.data.copy(ingredients = remaining),
                    updatedAt = updatedAt
                )
                (loggedMealRepository as MealRepositoryImp).updateLoggedMeal(updatedMeal)
            }
            return
        }

        // The exercise is deleted locally and the sync entry is added with the flag true. Other
        // record types are ignored.
        if (type == ExerciseSessionRecord::class) {
            loggedExerciseRepository.deleteByClientId(syncData.clientId)
            syncedRecords.add(
                HCSyncDataModel.create(
                    syncData.hcRecordId,
                    type.toClassName(),
                    syncData.clientId,
                    userId,
                    true,
                    syncData.packageName
                )
            )
            return
        }
    }

    fun getClient(): HealthConnectClient? {
        // Returns null until a client is cached. Any other cached type throws ClassCastException.
        return cachedClient as HealthConnectClient?
    }
}
