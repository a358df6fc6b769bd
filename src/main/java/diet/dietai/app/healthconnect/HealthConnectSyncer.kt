/*
 * Keeps the app's meals, water, exercises, height and weight in step with Health Connect in both
 * directions, and tracks whether its permissions are granted. getHealthConnectClient builds a
 * client once and caches it in cachedClient. Members that read it through getClient do nothing, or
 * return false or 0, while it is absent. The read side runs syncGrantedPermissions, then
 * syncHealthConnectData per type, which pulls a 29-day window or the changes since a saved token,
 * converts other apps' records in syncRecords, undoes deletions in syncRecord and persists the
 * collected lists last. The write side runs syncUserData and invoke, which push entries changed
 * since a stored time and record which Health Connect id belongs to which local entry, while
 * setPermissionStatus writes permission state 0, 1 or 2 both to one preference key and to
 * eventFlow.
 */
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
import crashlytics.logException
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.repository.HCSyncRepository
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp
import diet.dietai.data.room.repository.MealRepositoryImp
import diet.dietai.domain.model.HCSyncDataModel
import input.BaseInputProvider
import input.context
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import app.prefs.SyncTracker
import provider.ProviderPackage
import diet.dietai.data.room.repository.CustomExerciseRepository
import network.retry.LoggedMealRepository
import network.retry.ProfileModelRepository
import a2.S1_2
import a2.c0
import config.AppConfig
import diet.dietai.domain.model.ProfileDataModel
import kotlinx.coroutines.flow.b1_2
import a2.X1
import a2.l1_2
import a2.m0_2
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.net.toUri
import androidx.health.connect.client.impl.s_2
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import diet.dietai.app.di.AppInfoProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.app.R
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedExerciseModel
import diet.dietai.domain.model.UserLoggedMeal
import java.util.UUID
import kotlin.math.abs
import O1.a
import O1.b
import O1.d
import P1.a
import androidx.camera.core.impl.utils.J
import diet.dietai.app.di.packageName
import diet.dietai.app.di.sessionContext
import kotlinx.coroutines.flow.StateFlow

/**
 * syncRecord casts loggedMealRepository to MealRepositoryImp, and syncGrantedPermissions casts the
 * profile repository to UserProfileRepositoryImpl, so other implementations of those dependencies
 * fail there with a ClassCastException.
 */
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

    /**
     * Package handed to the permission launcher in rememberPermissionLauncher;
     * getHealthConnectClient and openHealthConnect write the same package name out as literals, so
     * a change has to be made in each place.
     */
    val healthDataPackage: ProviderPackage = ProviderPackage("com.google.android.apps.healthdata", 0)

    /**
     * Companion members need no instance, so every syncer shares the same full permission set and
     * the same token key format.
     */
    companion object {
        // The six record types whose permissions make up the full grant that getPermissionState,
        // refreshPermissionCache and the launcher compare against; adding a type here widens that
        // grant, so a user who had granted everything reads as state 2 until the new type is
        // granted too.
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

        // Builds one read and one write permission string per record type, twelve in all, merged
        // into a set. This whole set is what the launcher requests and what state 1 requires.
        fun getPermissions(): Set<String> = getRecordTypes().map {
            HealthPermission.getReadPermission(it)
        }.plus(
            getRecordTypes().map {
                HealthPermission.getWritePermission(it)
            }
        ).toSet()

        // Type name used in every preference key and sync row for a record type; it is the same
        // AppUtils.recordTypeName that getHealthConnectToken and syncRecords call directly, so
        // both ways of naming a type give one key.
        fun KClass<out Record>.toClassName(): String {
            return AppUtils.recordTypeName(this)
        }

        /** The record type's name, for the types the syncer holds as KClass<*>. */
        @Suppress("UNCHECKED_CAST")
        @JvmName("toClassNameOf")
        fun toClassName(type: KClass<*>): String = (type as KClass<out Record>).toClassName()

        /** saveToken for a record type held as KClass<*>. */
        @Suppress("UNCHECKED_CAST")
        @JvmName("saveTokenOf")
        fun saveToken(userId: String, type: KClass<*>, token: String) =
            saveToken(userId, type as KClass<out Record>, token)

        // Stores a changes token under userId~typeName~getHealthConnectToken__;
        // getHealthConnectToken and syncHealthConnectData build the same key themselves, so the
        // format has to change in all three places together. A blank token is stored as it is.
        fun saveToken(userId: String, type: KClass<out Record>, token: String) {
            SyncTracker.repo.putString(
                "${userId}~${type.toClassName()}~getHealthConnectToken__",
                token
            )
        }
    }


    /** hasPermission for a record type held as KClass<*>. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("hasPermissionOf")
    suspend fun hasPermission(type: KClass<*>, isWrite: Boolean): Boolean =
        hasPermission(type as KClass<out Record>, isWrite)

    /**
     * Asks the cached client for its granted set on every call, so a permission revoked outside
     * the app is seen at once; with no client, or on any error (which is recorded), the answer is
     * false, so callers skip the type instead of failing.
     */
    suspend fun hasPermission(type: KClass<out Record>, isWrite: Boolean): Boolean =
        try {
            getClient()?.run {
                val permission =
                    if (isWrite) HealthPermission.getWritePermission(type)
                    else HealthPermission.getReadPermission(type)
                // Read and write are separate permission strings, so holding one says nothing
                // about the other.
                permission in permissionController.getGrantedPermissions()
            } ?: false
        } catch (e: Throwable) {
            crashlytics.recordException(e)
            false
        }

    // Get permission state, also update cached state
    suspend fun getPermissionState(): Int =
        try {
            // No client means no grant can be read, so the cache is reset to 0 to keep eventFlow
            // from still showing an earlier grant.
            val client = getClient()
            if (client == null) {
                setPermissionStatus(0)
                0
            } else {
                val grantedPermissions = client.permissionController.getGrantedPermissions()
                // State 1 needs every one of the twelve permissions; for example all six read
                // permissions and no write ones give 2, and nothing granted gives 0.
                if (getPermissions().all { it in grantedPermissions }) {
                    setPermissionStatus(1)
                    1
                } else {
                    val state =
                        if (grantedPermissions.isEmpty()) 0
                        else 2
                    setPermissionStatus(state)
                    state
                }
            }
        } catch (e: Throwable) {
            crashlytics.recordException(e)
            // On failure the cached value is returned without being written again, so eventFlow
            // keeps whatever it last held.
            SyncTracker.repo.prefs.getInt("__setHCPermissionCachee", 0)
        }

    /**
     * Updates the cache and, when any permission is missing, opens the system request through the
     * launcher; the answer arrives in the launcher's own callback, as built in
     * rememberPermissionLauncher, not here. With no client it returns before touching the cache.
     */
    suspend fun refreshPermissionCache(launcher: ActivityResultLauncher<Set<String>>) {
        try {
            val client = getClient() ?: return
            val grantedPermissions = client.permissionController.getGrantedPermissions()

            if (!grantedPermissions.containsAll(getPermissions())) {
                setPermissionStatus(
                    if (grantedPermissions.isEmpty()) 0
                    else 2
                )
                // The whole set is requested rather than just the missing strings, because the
                // callback judges the outcome against the full set.
                launcher.launch(getPermissions())
            } else setPermissionStatus(1)
        } catch (e: Throwable) {
            crashlytics.recordException(e)
        }
    }

    /** syncRecord for a record type held as KClass<*>. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("syncRecordOf")
    suspend fun syncRecord(userId: String, type: KClass<*>, recordId: String, syncedRecords: MutableList<HCSyncDataModel>) =
        syncRecord(userId, type as KClass<out Record>, recordId, syncedRecords)

    /**
     * Undoes on the local side one record that Health Connect reported as deleted. The record id
     * is looked up in the sync table first, and an id with no stored row returns at once;
     * nutrition removes one ingredient from a meal, and exercise sessions remove the logged
     * exercise.
     */
    suspend fun syncRecord(
        userId: String,
        type: KClass<out Record>,
        recordId: String,
        syncedRecords: MutableList<HCSyncDataModel>
    ) {
        val syncData = hcRepository.getSyncData(userId, recordId) ?: return
        if (type == NutritionRecord::class) {
            // The sync row's clientId is the local meal's id; if that meal no longer exists there
            // is nothing to undo.
            val meal =
                (loggedMealRepository as MealRepositoryImp).getLoggedMeal(userId, syncData.clientId) ?: return
            val ingredient =
                meal.data.ingredients.find { it.id == syncData.hcRecordId }
            if (ingredient != null) {
                // Server time advanced by the time elapsed since it was fetched, else the device clock
                val updatedAt =
                    if (TimeUtils.serverTime > 0L && TimeUtils.serverTimeElapsed > 0L) {
                        // Example: serverTime 1_000_000 fetched when elapsedRealtime read 200_000;
                        // at elapsedRealtime 260_000 the result is 1_060_000. elapsedRealtime
                        // keeps counting through sleep and does not move when the device clock is
                        // changed.
                        TimeUtils.serverTime + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsed)
                    } else {
                        LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    }
                val remaining = meal.data.ingredients.filter { it.id != syncData.hcRecordId }
                // The meal is kept and updated even when no ingredients remain after the removal.
                val updatedMeal = meal.copy(
                    data = meal.data.copy(ingredients = remaining),
                    updatedAt = updatedAt
                )
                (loggedMealRepository as MealRepositoryImp).updateLoggedMeal(updatedMeal)
            }
            return
        }

        if (type == ExerciseSessionRecord::class) {
            // The local exercise is removed by client id, then a row with the flag set to true
            // goes into syncedRecords, which syncHealthConnectData saves through insertHCSyncList
            // after its loop.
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

    /**
     * Returns null until getHealthConnectClient has stored a client; nothing on this path creates
     * one.
     */
    fun getClient(): HealthConnectClient? {
        return cachedClient as HealthConnectClient?
    }

    // The names the screens and the functions client call this syncer's members by.
    /** The permission state (eventFlow), as the account and settings screens observe it. */
    val connectionStatus: StateFlow<Int> get() = eventFlow
    /**
     * Both names return the same flow object, so a collector of either sees every
     * setPermissionStatus update.
     */
    val status: StateFlow<Int> get() = eventFlow

    /**
     * The JvmName renames the property getter, which would otherwise compile to the same JVM name
     * and signature as the getReadPermissions() function below.
     */
    @get:JvmName("readPermissionSet") val readPermissions: Set<KClass<*>> get() = getReadPermissions()
    @get:JvmName("writePermissionSet") val writePermissions: Set<KClass<*>> get() = getWritePermissions()
    /**
     * Functions sharing the properties' names; all four call the getters below, so a new set is
     * built on every access.
     */
    fun readPermissions(): Set<KClass<*>> = getReadPermissions()
    fun writePermissions(): Set<KClass<*>> = getWritePermissions()

    /** getPermissionState: 1 when Health Connect has to be installed or updated first. */
    suspend fun checkSdkStatus(): Int = getPermissionState()

    /**
     * Opens Health Connect or its store listing, exactly as openHealthConnect does.
     */
    fun openInstall(context: Context) = openHealthConnect(context)

    /**
     * Same lookup as getHealthConnectClient, including the store intent when startIntent is true.
     */
    fun getClient(context: Context, startIntent: Boolean): O1.c_2? = getHealthConnectClient(context, startIntent)

    /**
     * Runs the full two-way sync; a null set skips that direction.
     */
    suspend fun sync(userId: String, readPermissions: Set<KClass<*>>?, writePermissions: Set<KClass<*>>?) =
        syncGrantedPermissions(userId, readPermissions, writePermissions)

    /** Asks for the permissions through the launcher (refreshPermissionCache). */
    @Suppress("UNCHECKED_CAST")
    suspend fun requestPermissions(launcher: Any) =
        refreshPermissionCache(launcher as ActivityResultLauncher<Set<String>>)

    // The pieces of this class name the same dependencies differently; they are the constructor's.
    val profileRepository: ProfileModelRepository get() = profileModelRepository
    /**
     * healthRecordService is the meal repository passed in as loggedMealRepository.
     */
    val healthRecordService: LoggedMealRepository get() = loggedMealRepository
    /**
     * cacheRepository is the logged exercise repository.
     */
    val cacheRepository: LoggedExerciseRepositoryImp get() = loggedExerciseRepository
    /**
     * appConfig and appInfoProvider both return baseInputProvider, so the package checks on the
     * write side and the self filter on the read side read from one source.
     */
    val appConfig: BaseInputProvider get() = baseInputProvider
    val appInfoProvider: BaseInputProvider get() = baseInputProvider

    /**
     * What a grant syncs: the profile's user, and each direction whose permissions were granted
     * for any of its record types (syncing checks each type again).
     */
    private suspend fun BaseInputProvider.read(): HealthSyncConfig = HealthSyncConfig(
        profileModelRepository.profileState.value.userId,
        getReadPermissions().any { hasPermission(it, false) },
        getWritePermissions().any { hasPermission(it, true) },
    )

    // ---- from HealthConnectSyncer.2.kt ----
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
        // Without read access for this type the method returns before any token is read or
        // created.
        if (!hasPermission(inputType, false)) return

        // Same key format as saveToken; a blank or missing value marks a type never synced for
        // this user, which selects the 29-day first sync.
        val tokenCacheKey = "${userId}~${toClassName(inputType)}~getHealthConnectToken__"
        val oldToken = SyncTracker.repo.getString(tokenCacheKey, "") ?: ""
        val isFirstSync = oldToken.isBlank()

        // These four lists are filled by syncRecords and syncRecord and only written after the try
        // block, so whatever was collected before an exception is still saved. sleepSessionRecords
        // receives profiles, cache logged exercises, loggedExerciseRecords sync rows of every type
        // and loggedWaterEntries imported meals of both kinds.
        val sleepSessionRecords = mutableListOf<ProfileDataModel>()
        val cache = mutableListOf<UserLoggedExerciseModel>()
        val loggedExerciseRecords = mutableListOf<HCSyncDataModel>()
        val loggedWaterEntries = mutableListOf<UserLoggedMeal>()

        try {
            if (isFirstSync) {
                val records = mutableListOf<Any>()
                // Window: 29 days before getCurrentDate up to it. If require ever fails, its
                // IllegalArgumentException lands in the catch below before a token is made, so the
                // next run is a first sync again.
                val start = TimeUtils.getCurrentDate().minusDays(29)
                val end = TimeUtils.getCurrentDate()
                require(start.isBefore(end)) { "end time needs be after start time" }
                // The response's a list is added as plain objects; syncRecords filters them by
                // class later.
                records.addAll(syncClient.a(c2.b_2(inputType, e2.a_2(start, end))).a)

                // c0 records are read together with their S1_2 records
                if (inputType == c0::class) {
                    // When inputType is c0, S1_2 records over the same window are read as well and
                    // passed on under inputType, so syncRecords gets both kinds in one list.
                    val secondaryStart = TimeUtils.getCurrentDate().minusDays(29)
                    val secondaryEnd = TimeUtils.getCurrentDate()
                    require(secondaryStart.isBefore(secondaryEnd)) { "end time needs be after start time" }
                    records.addAll(syncClient.a(c2.b_2(S1_2::class, e2.a_2(secondaryStart, secondaryEnd))).a)
                }

                syncRecords(
                    profile, userId, inputType, records, sleepSessionRecords,
                    cache, loggedExerciseRecords, loggedWaterEntries
                )
                // Called for its side effect: with no token stored, getHealthConnectToken asks the
                // client for one and saves it, so the next run takes the incremental branch. It
                // runs only after the records were handled, so a failure above leaves the type on
                // first sync.
                getHealthConnectToken(userId, inputType)
            } else {
                // Incremental path: upserts from both token streams go into one list, while
                // deletions are kept per stream.
                val upserts = mutableListOf<P1.b_2>()
                val deletions = mutableListOf<P1.a_2>()
                val secondaryDeletions = mutableListOf<P1.a_2>()
                var nextToken = ""
                var secondaryNextToken = ""

                // A null token means no client and nothing stored; this type's own changes are
                // then skipped, but the S1_2 stream below is still read.
                val token = getHealthConnectToken(userId, inputType)
                if (token != null) {
                    // response.b becomes the next token; response.a is split by class into P1.b_2
                    // entries, handled as upserts, and P1.a_2 entries, handled as deletions.
                    val response = syncClient.b(token)
                    nextToken = response.b
                    upserts.addAll(response.a.filterIsInstance<P1.b_2>())
                    deletions.addAll(response.a.filterIsInstance<P1.a_2>())
                }

                if (inputType == c0::class) {
                    // S1_2 keeps its own token under its own type name, advanced separately from
                    // inputType's.
                    val secondaryToken = getHealthConnectToken(userId, S1_2::class)
                    if (secondaryToken != null) {
                        val response = syncClient.b(secondaryToken)
                        secondaryNextToken = response.b
                        upserts.addAll(response.a.filterIsInstance<P1.b_2>())
                        secondaryDeletions.addAll(response.a.filterIsInstance<P1.a_2>())
                    }
                }

                if (upserts.isNotEmpty()) {
                    // it.a() of each upsert is the record handed to syncRecords, the same path
                    // first-sync records take.
                    syncRecords(
                        profile, userId, inputType, upserts.map { it.a() }, sleepSessionRecords,
                        cache, loggedExerciseRecords, loggedWaterEntries
                    )
                }
                if (deletions.isNotEmpty()) {
                    // Each deletion id goes through syncRecord under inputType.
                    deletions.forEach { syncRecord(userId, inputType, it.a, loggedExerciseRecords) }
                }
                if (secondaryDeletions.isNotEmpty()) {
                    // Deleted S1_2 records are also passed to syncRecord under inputType, not
                    // under S1_2.
                    secondaryDeletions.forEach { syncRecord(userId, inputType, it.a, loggedExerciseRecords) }
                }

                // Tokens are saved only after all changes were applied; an exception before this
                // line keeps the old token, so the same changes are read again on the next run.
                // nextToken stays empty when no token was available above.
                saveToken(userId, inputType, nextToken)
                // The S1_2 token is left unchanged when its stream gave no new one.
                if (!secondaryNextToken.isBlank()) {
                    saveToken(userId, S1_2::class, secondaryNextToken)
                }
            }
        } catch (e: Exception) {
            // Any Exception, including one thrown by a single record in syncRecords, ends the rest
            // of this type's work; the saving below still runs with what was collected.
            crashlytics.logException(e)
        }

        if (sleepSessionRecords.isNotEmpty()) {
            // Receives the profiles that syncRecords built from height and weight records.
            profileRepository.rescheduleReminders(sleepSessionRecords)
        }
        if (loggedExerciseRecords.isNotEmpty()) {
            // Sync rows are saved before the exercises and meals they point to.
            hcRepository.insertHCSyncList(loggedExerciseRecords)
        }
        if (cache.isNotEmpty()) {
            cacheRepository.inedLoggedExercise(cache)
        }
        // notifyChanges receives every imported meal, food as well as water; an empty list returns
        // without a call.
        if (loggedWaterEntries.isEmpty()) return

        healthRecordService.notifyChanges(loggedWaterEntries)
    }

    // ---- from HealthConnectSyncer.3.kt ----
    //

    suspend fun getHealthConnectToken(userId: String, recordType: KClass<*>): String? {
        // Returns the stored changes token or, when none is stored and a client exists, asks the
        // client for a new one for recordType and saves it. Null means no token could be had; a
        // blank answer from the client is saved but still returned as null.
        val recordTypeName = AppUtils.recordTypeName(recordType)
        val tokenKey = "$userId~$recordTypeName~getHealthConnectToken__"

        // A null from getString and the empty default are treated the same.
        var token = SyncTracker.repo.getString(tokenKey, "") ?: ""
        if (token.isBlank()) {
            val client = getClient()
            if (client != null) {
                // Request a fresh changes token for this record type and persist it
                token = client.d(c2.a_2(v.c_2.C0(recordType)))
                saveToken(userId, recordType, token)
            }
        }
        return if (token.isNotBlank()) token else null
    }

    @Composable
    fun rememberPermissionLauncher(
        callbackGranted: () -> Unit,
        callbackNotGranted: (String) -> Unit,
    ): q_2 {
        // The scope belongs to the composition, so a sync started from the callback is cancelled
        // if this composable leaves it; the function must be called from a composable.
        val scope = rememberCoroutineScope()

        // o_2.J receives the Health Connect package and the result callback, which gets the set of
        // granted permission strings.
        return androidx.camera.core.impl.utils.o_2.J(
            healthDataPackage,
            { granted: Set<String> ->
                setPermissionStatus(
                    if (granted.containsAll(getPermissions())) 1
                    else if (granted.isEmpty()) 0
                    else 2
                )

                // Any granted permission counts as a grant
                if (granted.isNotEmpty()) {
                    // callbackGranted runs before the sync starts and the sync is not awaited, so
                    // a partial grant, state 2, also counts as granted. For example, granting only
                    // the read permissions gives state 2, callbackGranted, and a sync with
                    // writePermissions null.
                    callbackGranted()

                    scope.launch {
                        // read() checks each direction again with hasPermission, so a direction
                        // with no granted type passes null and syncGrantedPermissions skips it.
                        val appUserConfig = appConfig.read()

                        syncGrantedPermissions(
                            userId = appUserConfig.userId,
                            readPermissions = if (appUserConfig.readHealthConnectPermissions) getReadPermissions() else null,
                            writePermissions = if (appUserConfig.writeHealthConnectPermissions) getWritePermissions() else null
                        )
                    }
                } else callbackNotGranted(granted.toString())
            }
        )
    }

    /**
     * Returns the cached client at once when there is one, so the status checks and the store
     * intent only happen until a client exists. Status 1 gives null; status 2 gives null and, when
     * startIntent is true, first opens the store page; any other status builds a client, caches it
     * and returns it.
     */
    fun getHealthConnectClient(context: Context, startIntent: Boolean = true): O1.c_2? {
        if (cachedClient != null) return cachedClient as O1.c_2

        val sdkStatus = O1.b_2.a(context, "com.google.android.apps.healthdata")
        if (sdkStatus == 1) return null
        else if (sdkStatus == 2) {
            // With startIntent false the method starts no activity and only returns null.
            if (startIntent)
                context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    // Aimed at the store app's package, so the listing opens there rather than in
                    // a chooser.
                    setPackage("com.android.vending")
                    data = "market://details?id=com.google.android.apps.healthdata&url=healthconnect%3A%2F%2Fonboarding"
                        .toUri()
                    putExtra("overlay", true)
                    putExtra("callerId", context.packageName)
                })
            return null
        }

        // The status is queried a second time; the two throwing branches apply only to this second
        // answer.
        val sdkStatus2 = O1.b_2.a(context, "com.google.android.apps.healthdata")

        return when (sdkStatus2) {
            1 -> {
                throw UnsupportedOperationException("SDK version too low or running in a profile")
            }

            2 -> {
                throw IllegalStateException("Service not available")
            }

            else -> { // AVAILABLE
                // On API level 34 and up s_2 is built from the context alone; below that, g is
                // built with the Health Connect package name as well.
                val client: O1.c_2 = if (Build.VERSION.SDK_INT >= 34) {
                    s_2(context)
                } else {
                    androidx.health.connect.client.impl.g(context, "com.google.android.apps.healthdata")
                }
                // Cached before returning, so later getClient() calls and this method's first line
                // see it.
                cachedClient = client
                client
            }
        }
    }

    /**
     * Read set of five types, one more than the write set: S1_2. appConfig.read() and the
     * launcher's sync use these sets, not the companion's getRecordTypes.
     */
    fun getReadPermissions(): Set<KClass<*>> {
        return setOf(X1::class, l1_2::class, c0::class, S1_2::class, m0_2::class)
    }

    /**
     * Each type here goes through syncUserData; a type matching none of invoke's branches leaves
     * nothing written and no sync time stored.
     */
    fun getWritePermissions(): Set<KClass<*>> {
        return setOf(c0::class, X1::class, l1_2::class, m0_2::class)
    }

    /**
     * Opens the installed Health Connect app, else its store listing, else the same listing in a
     * browser; each step is tried only when the one before cannot be resolved.
     */
    fun openHealthConnect(context: Context) {
        val healthConnectPackage = "com.google.android.apps.healthdata"

        // Try to open directly first
        val launchIntent = context.packageManager.getLaunchIntentForPackage(healthConnectPackage)
        if (launchIntent != null) {
            context.startActivity(launchIntent)
            return
        }

        // Otherwise open Play Store
        val marketIntent = Intent(
            Intent.ACTION_VIEW,
            "market://details?id=$healthConnectPackage".toUri()
        )

        if (marketIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(marketIntent)
        } else {
            // Final fallback to browser
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$healthConnectPackage".toUri()
                )
            )
        }
    }


    /**
     * Runs the whole two-way sync for one user: every read type is pulled first, then every write
     * type pushed, one after another and each awaited. It returns before loading anything when no
     * client is cached.
     */
    suspend fun syncGrantedPermissions(
        userId: String,
        readPermissions: Set<KClass<*>>?,
        writePermissions: Set<KClass<*>>?,
    ) {
        val client = getClient() ?: return
        // Load the user's profile for today's date key
        val dateKey = TimeUtils.getCurrentDate().format(TimeUtils.dateKeyFormatter())
        // The cast requires the profile repository to be UserProfileRepositoryImpl; one profile is
        // loaded and shared by every type in both loops.
        val profile = (profileRepository as UserProfileRepositoryImpl).loadProfile(userId, dateKey)
        readPermissions?.let {
            for (type in it) {
                syncHealthConnectData(
                    profile,
                    type,
                    client,
                    userId
                )
            }
        }
        writePermissions?.let {
            for (type in it) {
                // syncUserData takes a HealthConnectClient, the type getClient returns.
                syncUserData(
                    profile,
                    type,
                    client,
                    userId
                )
            }
        }
    }



    /**
     * The argument is the state 0, 1 or 2, not a size. The preference is written first, then the
     * flow, so a collector woken by the flow reads the same value from the preference; an
     * unchanged value is not emitted again, as StateFlow skips equal values.
     */
    fun setPermissionStatus(size: Int) {
        SyncTracker.repo.putInt2(size, "__setHCPermissionCachee")
        eventFlow.update { size }
    }




    // ---- from HealthConnectSyncer.4.kt ----
    // Syncs a user's logged meals, water, exercises and weight history to Health Connect.

    /** The write sync below (invoke), under the name syncGrantedPermissions calls it by. */
    @Suppress("UNCHECKED_CAST")
    suspend fun syncUserData(userProfile: ProfileDataModel, recordType: KClass<*>, client: HealthConnectClient, profileID: String) =
        invoke(userProfile, recordType as KClass<out Record>, client, profileID)

    // Writes the user's entries of the given record type that changed since the last sync to Health Connect,
    // deletes the removed ones there and stores which Health Connect ids belong to which local entries.
    suspend operator fun invoke(
        userProfile: ProfileDataModel,
        recordType: KClass<out Record>,
        client: HealthConnectClient,
        profileID: String
    ) {
        // Last push time for this profile and type; entries changed after it are read below, and
        // it only moves forward at the end when a branch completes.
        val lastSyncTime = SyncTracker.getHealthConnectSyncTime(profileID, toClassName(recordType))
        // Prefer the server-synchronised clock when it is known
        val now = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
            // Example: serverTimeMillis 1_000_000 taken at elapsedRealtime 200_000; at
            // elapsedRealtime 260_000 now is 1_060_000. now is fixed here, before any entries are
            // read.
            TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
        } else {
            // Without a server reference, the device's local time passed through a_2.c is used.
            com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
        }
        // Collects pairs of Health Connect id and local id; they are saved after the try, so pairs
        // from inserts that succeeded before an exception are kept.
        val syncData = mutableListOf<HCSyncDataModel>()
        // Set only at the end of a branch whose write permission is granted; a missing permission
        // or an exception leaves the stored time where it was, so the same entries are offered
        // again on the next run.
        var synced = false

        try {
            when (recordType) {
                HydrationRecord::class -> {
                    if (hasPermission(recordType, true)) {
                        // Meals changed since the last push, deleted ones included; water and food
                        // come from this one source and are told apart by the marker text.
                        val meals = healthRecordService.getLoggedMealsSince(lastSyncTime, profileID)
                        // Water intake is logged as meals carrying a marker text
                        val waterMeals = meals.filter { it.text?.contains("~~water~~") == true }
                        val deletedMeals = waterMeals.filter { it.isDeleted }
                        val activeMeals = waterMeals.filter { !it.isDeleted }

                        if (activeMeals.isNotEmpty()) {
                            val className = toClassName(recordType)
                            // Existing sync rows for these meals' ids decide which meals to skip.
                            val existing = hcRepository.getByClientIds(profileID, className, activeMeals.map { it.randomId })
                            // Skip entries whose sync record belongs to another package
                            val newMeals = activeMeals.filter { meal ->
                                existing.firstOrNull {
                                    // A meal is skipped only when a row for it names another
                                    // package; a meal with no row, or with a row naming this app,
                                    // is written.
                                    it.clientId == meal.randomId && it.packageName != appConfig.packageName()
                                } == null
                            }
                            // One HydrationRecord per meal, so the ids returned below line up with
                            // records by index.
                            val records = newMeals.map { it.toHydrationRecord() }
                            val response = client.insertRecords(records)
                            // The returned ids come in the order the records were given, so
                            // records[index] is the record that got recordId. If its
                            // clientRecordId is null, the !! throws and the branch ends with
                            // synced false.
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

                        // Deleted meals are removed from Health Connect only when a sync row
                        // exists for them; a meal deleted before it was ever pushed has none and
                        // is passed over.
                        if (deletedMeals.isNotEmpty()) {
                            val className = toClassName(recordType)
                            val deletedEntries = hcRepository.getByClientIds(profileID, className, deletedMeals.map { it.randomId })
                            if (deletedEntries.isNotEmpty()) {
                                try {
                                    // A failed delete is recorded and the branch still counts as
                                    // synced.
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
                        synced = true
                    }
                }

                NutritionRecord::class -> {
                    if (hasPermission(recordType, true)) {
                        val meals = healthRecordService.getLoggedMealsSince(lastSyncTime, profileID)
                        // Everything without the water marker counts as food, including meals
                        // whose text is null, since null != true holds.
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
                            // A meal may produce several NutritionRecords or none, and nulls are
                            // dropped, so records no longer line up with newMeals; the ids below
                            // are matched against records instead.
                            val records = newMeals.map { it.toNutritionRecords() }.flatten().filterNotNull()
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

                        // Same deletion rule as for water: only meals with a sync row under
                        // NutritionRecord's type name are deleted there.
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
                        synced = true
                    }
                }

                ExerciseSessionRecord::class -> {
                    if (hasPermission(recordType, true)) {
                        // Logged exercises changed since the last push, and the user's custom
                        // exercises, which supply details by exerciseId.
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
                                    // Same package rule as for meals, keyed by the exercise's
                                    // randomId.
                                    it.clientId == item.exercise.randomId && it.packageName != appConfig.packageName()
                                } == null
                            }
                            // Only exercises whose exerciseId matches a custom exercise get a
                            // session record; the rest get no record and no sync row, yet the
                            // branch still counts as synced.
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
                                    // Calories use the weight of the profile stored with the
                                    // entry, falling back to the profile passed in.
                                    item.exercise.toTotalCaloriesRecord((item.profile ?: userProfile).weightKg, custom)
                                } else {
                                    null
                                }
                            }.filterNotNull()

                            // Sessions are inserted and paired with their ids by index, as for
                            // meals.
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

                            // Calories also need their own write permission; without it sessions
                            // are still written and only calorie rows are left out.
                            if (hasPermission(TotalCaloriesBurnedRecord::class, true) && calorieRecords.isNotEmpty()) {
                                val response = client.insertRecords(calorieRecords)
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

                        // Two lookups by the same randomIds: one for session rows and one for
                        // calorie rows stored under TotalCaloriesBurnedRecord's type name.
                        if (deletedExercises.isNotEmpty()) {
                            val className = toClassName(recordType)
                            val deletedSessions = hcRepository.getByClientIds(
                                profileID,
                                className,
                                deletedExercises.map { it.exercise.randomId }
                            )
                            val caloriesClassName = toClassName(TotalCaloriesBurnedRecord::class)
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
                            // Each delete has its own try, so a failed session delete does not
                            // stop the calorie delete.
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
                        // One profile per changed day; each becomes one WeightRecord at the time
                        // parseYyyymmdd gives for that day, in the device's zone.
                        val weightHistory = profileRepository.getProfilesSince(lastSyncTime, profileID)
                        val weightRecords = weightHistory.map { profile ->
                            val weightKg = profile.weightKg
                            val time = TimeUtils.parseYyyymmdd(profile.yyyymmdd).atZone(ZoneId.systemDefault())
                            // clientRecordId ties the record to user and day, and
                            // clientRecordVersion to the profile's updateTime, so a later push of
                            // the same day with a newer updateTime replaces the copy in Health
                            // Connect instead of adding one.
                            WeightRecord(
                                time = time.toInstant(),
                                zoneOffset = time.offset,
                                weight = Mass.kilograms(weightKg.toDouble()),
                                metadata = Metadata.unknownRecordingMethod(
                                    clientRecordId = "${profile.userId}_${profile.yyyymmdd}",
                                    clientRecordVersion = profile.updateTime
                                )
                            )
                        }
                        if (weightRecords.isNotEmpty()) {
                            val response = client.insertRecords(weightRecords)
                            response.recordIdsList.forEachIndexed { index, recordId ->
                                val clientId = weightRecords[index].metadata.clientRecordId!!
                                // The client id has the form "<userId>_<yyyymmdd>"
                                val yyyymmdd = clientId.split("_")[1]
                                // The row's client id is the day key taken from after the
                                // underscore, not the full clientRecordId.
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
                        // The weight branch has no deletion step; it counts as synced once its
                        // inserts are done.
                        synced = true
                    }
                }
            }
        } catch (e: Throwable) {
            crashlytics.recordException(e)
        }

        if (synced) {
            val sourceKey = toClassName(recordType)
            // The key is built from profile id and type name; now was taken before the reads
            // above.
            SyncTracker.repo.setLong(now, "$profileID~$sourceKey~getHealthConnectSyncTime__")
        }

        if (syncData.isNotEmpty()) {
            // Saved even when synced is false, keeping the pairs for records that were already
            // inserted.
            hcRepository.insertAll(syncData)
        }
    }


    // ---- from HealthConnectSyncer.5.kt ----
    /**
     * Converts Health Connect records written by other apps into the app's own
     * meals, exercises, profiles and sync entries.
     */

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
        // Returns at once on an empty list; otherwise recordType picks the branch, and records of
        // a class that branch does not name are ignored.
        if (records.isEmpty()) return

        if (recordType == HydrationRecord::class) {
            records.filterIsInstance<HydrationRecord>()
                .filter { it.metadata.dataOrigin.packageName != appInfoProvider.getAppPackageName() } // exclude self
                .forEach { record ->
                    val context = appInfoProvider.context
                    val metadata = record.metadata
                    val dataOrigin = metadata.dataOrigin
                    // Water is dated by the record's end time; food below uses its start time.
                    val eatenTimestampMillis = TimeUtils.toEpochMillis(record.endTime, record.endZoneOffset)
                    // UUID.fromString throws on an id that is not a UUID, which ends this type's
                    // import in syncHealthConnectData; toString gives the canonical lowercase
                    // form, so one Health Connect id always maps to the same local id.
                    val randomId = UUID.fromString(metadata.id).toString()
                    // Starts with the water marker the write side looks for, so these meals count
                    // as water there; the origin package follows, e.g. origin pkg.a gives
                    // "~~water~~~~pkg.a~~".
                    val externalMealData = "~~water~~~~${dataOrigin.packageName}~~"
                    val createdAt = TimeUtils.nowEpochMillis()
                    val updatedAt = TimeUtils.nowEpochMillis()
                    val mealName = context.getString(R.string.product_water)
                    // Meal type is derived from the local time of day the drink was recorded.
                    val mealType = AppUtils.mealTypeFromTime(
                        TimeUtils.epochMillisToDate(eatenTimestampMillis).toLocalTime()
                    )
                    val foodName = context.getString(R.string.product_water)
                    // A single ingredient carries the volume in millilitres as its amount; the
                    // 100.0 values are the same for every imported drink.
                    val mealIngredients = listOf(
                        MealIngredientWithNutrients(
                            "~~water~~",
                            foodName,
                            LogUnits.ML,
                            record.volume.inMilliliters,
                            100.0,
                            AllNutrientsCore.defaults().copy(water = 100.0)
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
                    // Collected only; syncHealthConnectData saves the list after its try block.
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
            records.filterIsInstance<NutritionRecord>()
                .filter { it.metadata.dataOrigin.packageName != appInfoProvider.getAppPackageName() } // exclude self
                .groupBy { record -> // Group by near identical time (5 sec tolerance)
                    val start = record.startZoneOffset?.let { record.startTime.atOffset(it).toInstant().toEpochMilli() }
                        ?: record.startTime.toEpochMilli()
                    val end = record.endZoneOffset?.let { record.endTime.atOffset(it).toInstant().toEpochMilli() }
                        ?: record.endTime.toEpochMilli()

                    // Grouping key: rounded start, rounded end and origin package.
                    val tolerance = 5_000L // 5 sec

                    // Both ends are rounded down to a multiple of 5_000 ms: a start of 12_345_678
                    // ms leaves 678 and becomes 12_345_000. Records from one origin whose rounded
                    // start and end both match share a key.
                    val roundedStart = start - (start % tolerance)
                    val roundedEnd = end - (end % tolerance)

                    "$roundedStart~~$roundedEnd~~${record.metadata.dataOrigin.packageName}"
                }
                .forEach { key, group ->
                    group.forEach { record ->
                        val context = appInfoProvider.context
                        val metadata = record.metadata
                        // Every record in a group still becomes its own meal, dated by its start
                        // time; the group key is only passed where the water branch passes its
                        // marker text.
                        val eatenTimestampMillis = TimeUtils.toEpochMillis(record.startTime, record.startZoneOffset)
                        // Records without a name fall back to the others string.
                        val mealName = record.name ?: context.getString(R.string.others)
                        // Only energy is carried over, in kilocalories, 0.0 when absent; amount
                        // and its base are -1.0.
                        val mealIngredients = listOf(
                            MealIngredientWithNutrients(
                                "",
                                mealName,
                                LogUnits.GR,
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
                        // The local id comes from the Health Connect id, so importing the same
                        // record twice gives the same local id.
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
            val exerciseSessionRecords = records.filterIsInstance<ExerciseSessionRecord>()
                .filter { it.metadata.dataOrigin.packageName != appInfoProvider.getAppPackageName() } // exclude self
            // S1_2 records are only used to pair with sessions in this branch.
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
                            // Both ends must differ by under 5_000 ms: a session 0 to 1_800_000
                            // and an S1_2 record 3_000 to 1_804_000 match, differences 3_000 and
                            // 4_000; one ending at 1_805_000 does not. The first match wins, and
                            // one S1_2 record can be paired with several sessions.
                            abs(recordStart - calorieStart) < 5_000L && abs(recordEnd - calorieEnd) < 5_000L
                        })
                }

            // Sessions that found a partner.
            val matchedExerciseSessionCalorie =
                matchedCaloriess.filter { (_, calorie) -> calorie != null }

            // Sessions without a partner, compared by metadata id, are kept with null calories.
            val onlyExerciseSession = exerciseSessionRecords.filter { exercise ->
                matchedExerciseSessionCalorie.none { (e, _) ->
                    e.metadata.id == exercise.metadata.id
                }
            }.map { Pair(it, null) }

            val combined = matchedExerciseSessionCalorie + onlyExerciseSession

            // S1_2 records paired with no session become (null, record) pairs, which the when
            // below turns into null, so nothing is imported for them.
            val onlyCalories = caloriesBurnedRecords.filter { caloriesBurnedRecord ->
                combined.none { (_, caloriesBurnedRecord2) ->
                    caloriesBurnedRecord2?.metadata?.id == caloriesBurnedRecord.metadata.id
                }
            }.map { Pair(null, it) }

            // Order: matched sessions, then unmatched sessions, then lone S1_2 records, each group
            // keeping its input order.
            val finalList = combined + onlyCalories

            finalList.forEach { (exerciseSession, calories) ->
                val loggedExercise = when {
                    exerciseSession != null && calories != null -> {
                        // The paired energy in kilocalories is passed to fromRecord; unpaired
                        // sessions pass null instead.
                        val caloriesBurned = calories.energy.inKilocalories
                        UserLoggedExerciseModel.fromRecord(
                            exerciseSession,
                            userId,
                            currentProfile.weightKg,
                            caloriesBurned.toFloat()
                        )
                    }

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
                    // The session and its S1_2 record each get a sync row pointing to the same
                    // local exercise, so either Health Connect id leads to it.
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
                    // The S1_2 row is stored under S1_2's own type name, not under recordType.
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
            // Only the last record in list order is used, and only while the user has not chosen a
            // height; metres become centimetres, e.g. 1.75 gives 175.0.
            records.filterIsInstance<HeightRecord>()
                .filter { it.metadata.dataOrigin.packageName != appInfoProvider.getAppPackageName() } // exclude self
                .lastOrNull()?.let { record ->
                    // Update height only if it's not already chosen (so user chosen isn't overriden)
                    if (!currentProfile.isHeightChosen) {
                        // Server-adjusted current time when a server time reference is known
                        val updatedTimestampMillis =
                            if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
                                TimeUtils.serverTimeMillis +
                                        (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
                            } else {
                                a_2.c(LocalDateTime.now())
                            }
                        /**
                         * Weight is kept only if the user chose it, otherwise set to 0.0F; no sync
                         * row is added for height.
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
            records.filterIsInstance<WeightRecord>()
                .filter { it.metadata.dataOrigin.packageName != appInfoProvider.getAppPackageName() } // exclude self
                .let {
                    // Update weight for current date only if it's not already chosen (so user chosen isn't overriden)
                    if (!currentProfile.isWeightChosen) {
                        // The last record in the list sets the current profile's weight; its sync
                        // row uses that profile's day key.
                        it.lastOrNull()?.let { record ->
                            // Server-adjusted current time when a server time reference is known
                            val updatedTimestampMillis =
                                if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
                                    TimeUtils.serverTimeMillis +
                                            (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
                                } else {
                                    a_2.c(LocalDateTime.now())
                                }
                            // Height is kept only if chosen, otherwise 0.0F, as in the height
                            // branch.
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
                                        TimeUtils.serverTimeMillis +
                                                (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
                                    } else {
                                        a_2.c(LocalDateTime.now())
                                    }
                                // Each past day's stored profile takes this record's weight
                                // whatever that day's chosen flags say, while its height is kept
                                // only if chosen. associateBy above keeps the last record per day
                                // key, and the key uses the profile's day format, so the current
                                // day is skipped here.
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

/** ProfileDataModel's isHeightChosen(), as the syncer reads it. */
private val ProfileDataModel.isHeightChosen: Boolean
    get() = isHeightChosen()

/** ProfileDataModel's isWeightChosen(), as the syncer reads it. */
private val ProfileDataModel.isWeightChosen: Boolean
    get() = isWeightChosen()
