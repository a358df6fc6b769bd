/*
 * Wraps Firebase callable functions for the app's AI chat, meal and exercise detection, diet-plan
 * generation, account deletion, a server time check and an incremental data sync. Most feature
 * methods follow one path: check the subscription (showing a paywall or throwing), ensure an
 * anonymous Firebase session, run a callable object through callWithAuthRetry, then turn the
 * untyped result into an output class by serialising it to JSON and parsing it back, and map that
 * to a domain model. Most of them record failures to Crashlytics and return null or false. Sync
 * work shares the syncInProgress flag and the "__setLastSyncDate" key in SyncTracker.repo.
 */
package diet.dietai.network.callables

import android.os.SystemClock
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.getIdToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import diet.dietai.network.callables.SuspendCallable as SelectionCallback
import input.BaseInputProvider
import app.prefs.SyncTracker
import diet.dietai.auth.AuthSessionManager
import diet.dietai.app.healthconnect.HealthConnectSyncer
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp
import diet.dietai.data.room.repository.MeasurementRepository
import diet.dietai.data.room.repository.UserDataRepositoryImpl
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.domain.BaseDietError
import diet.dietai.core.common.enums.ExerciseModel.CustomExerciseModel
import diet.dietai.domain.model.UserLoggedMeal as DailyProgressModel
import diet.dietai.domain.model.DetectedMeal
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.Meal
import diet.dietai.domain.model.GPTMessageModel as ExerciseModel
import diet.dietai.domain.model.GPTResultModel
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserAuthType
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import diet.dietai.domain.model.WeekDietPlan
import diet.dietai.domain.repo.DietRepository
import diet.dietai.domain.repo.isSubscribed
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.network.input.DeviceCheckInput
import diet.dietai.network.input.EmptyInput
import diet.dietai.network.model.UserMealLogServerModel
import diet.dietai.network.output.DeleteAccountOutput
import diet.dietai.network.output.DetectExerciseOutputContainer
import diet.dietai.network.output.DetectMealNutritionOutput
import diet.dietai.network.output.DetectMealOutputContainer
import diet.dietai.network.output.DeviceCheckOutput
import diet.dietai.network.output.FillWeekPlanOutput
import diet.dietai.network.output.GPTMessageOutput
import diet.dietai.network.output.ReplaceDietMealOutput
import diet.dietai.network.output.ReplaceDietPlanOutput
import diet.dietai.network.output.ReplaceWeekPlanOutput
import diet.dietai.network.output.UserDataInternalOutput
import diet.dietai.network.output.toUserDataOutput
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.tasks.await
import diet.dietai.data.room.repository.CustomExerciseRepository
import network.retry.ImageHandlerService
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable
import network.retry.UserAuthRepository
import network.retry.getUserAuth
import network.retry.LoggedMealRepository
import network.retry.NavigationService

/**
 * Each callable object is built with this client as its first argument. navigationService is a
 * plain constructor parameter and is not kept as a property.
 */
class CloudFunctionsClient(
    val functions: FirebaseFunctions,
    private val firebaseAuth: FirebaseAuth,
    val baseInputProvider: BaseInputProvider,
    val userAuthRepository: UserAuthRepository,
    private val profileRepository: ProfileModelRepository,
    private val crashlytics: FirebaseCrashlytics,
    private val userMeasurementRepository: MeasurementRepository,
    private val userLoggedMealRepository: LoggedMealRepository,
    private val userLoggedExerciseRepository: LoggedExerciseRepositoryImp,
    private val userCustomExerciseRepository: CustomExerciseRepository,
    private val userDietPlanRepository: UserDietPlanRepositoryImpl,
    private val userSyncRepository: UserDataRepositoryImpl,
    navigationService: NavigationService,
    val billingService: DietRepository,
    val imageHandlerService: ImageHandlerService,
    private val firebaseAnonymousAuthProvider: AuthSessionManager,
    private val hcService: HealthConnectSyncer
) : RetryableCallable{

    /**
     * Gives static access to the client without passing it around.
     */
    companion object {
        @JvmStatic
        var instance: CloudFunctionsClient? = null
            private set
    }

    init {
        instance = this
    }

    /**
     * Signs in anonymously only when no auth record is stored or its type is NONE; otherwise the
     * existing session is reused. Feature methods call this before their callable so a Firebase
     * user is present.
     */
    suspend fun ensureAnonymousSignIn() {
        val userAuth = userAuthRepository.getUserAuth().value
        if (userAuth == null ||
            userAuth.authType == UserAuthType.NONE) {
            firebaseAnonymousAuthProvider.ensureSignedIn()
        }
    }

    /**
     * Returns the server's creationTime when the device-check call succeeds. Otherwise it
     * estimates the time: ntpTimeMillis plus the elapsed time since the NTP sync, for example
     * 1_000_000 + (8_000 - 5_000) = 1_003_000, or the device wall clock if no NTP sync is
     * recorded. Any failure yields the same estimate instead of an exception.
     */
    suspend fun getServerTimeMillis(): Long {
        return try {
            val callable = functions.getHttpsCallable(baseInputProvider.appendSuffix("analytics-deviceCheckCall"))
            val data = DeviceCheckInput().manualMap()
            // Hash the fields the device check expects hashed before sending
            baseInputProvider.hashFields(data, DeviceCheckInput().fieldsToHash())
            // `callable.call(...).await().data` is the untyped response, converted to
            // DeviceCheckOutput by the JSON round trip below.
            val result = callable.call(data).await().data
            val output = AppUtils.fromJson(DeviceCheckOutput::class.java, AppUtils.toJson(result))
            // Both the parsed output and its creationTime may be null; either case falls through
            // to the local estimate.
            output?.creationTime ?: if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime()-TimeUtils.syncedElapsedMillis) else LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        } catch(_ : Throwable) {
            if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime()-TimeUtils.syncedElapsedMillis) else LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }
    }

    /**
     * Unlike the other feature methods, this records the error and then rethrows it, so callers
     * must handle failures themselves.
     */
    override suspend fun sendGptMessage(
        profileData: ProfileDataModel,
        userMeals: List<DailyProgressModel>,
        userWorkouts: List<ExerciseModel>
    ): GPTResultModel {
        try {
            ensureAnonymousSignIn()
            val result = callWithAuthRetry(GptMessageCallable(this, profileData, userMeals, userWorkouts))
            val message = AppUtils.fromJson(GPTMessageOutput::class.java, AppUtils.toJson(result))
            return GPTResultModel(message.message, message.threadId)
        } catch (error: Throwable) {
            crashlytics.recordException(error)
            throw error
        }
    }

    /**
     * Guards performSync against overlapping runs. It is set before any work and cleared on every
     * exit path: after a server sync, in the no-change branch, and in the catch.
     */
    private var syncInProgress = false

    /**
     * Uploads records changed since the stored last sync date, applies the server's reply locally
     * and advances the date. It returns false when a sync is already running or anything throws.
     * freeTrial decides whether local profiles are included, and talaipNeedSync forces the server
     * call even with no local changes.
     */
    override suspend fun performSync(freeTrial: Boolean, talaipNeedSync:Boolean): Boolean {
        try {
            Log.d("TAGGG","start 1")
            if (syncInProgress) {
                return false
            }
            Log.d("TAGGG","start 2 "+userAuthRepository.getUserAuth().value!!.userId)
            syncInProgress = true
            ensureAnonymousSignIn()
            Log.d("TAGGG","start 3 "+userAuthRepository.getUserAuth().value!!.userId)
            // Defaults to 0 when no sync has been stored yet.
            val lastSyncDate = SyncTracker.repo.getLong("__setLastSyncDate", 0L)

            // Captured before the upload. It becomes the local timestamp passed to syncUserData
            // and a candidate for the new last sync date.
            val currentTimeMs = if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
            } else {
                LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            }
            val userId = userAuthRepository.getUserAuth().value!!.userId
            val authType = userAuthRepository.getUserAuth().value!!.authType.id
            // Profiles are gathered only when freeTrial is true; otherwise an empty list is sent.
            val profiles = if (freeTrial) {
                profileRepository.getProfilesSince(lastSyncDate, userId)
            } else emptyList()
            val plansToDelete = userDietPlanRepository.getDietPlansSince(lastSyncDate, userId)
            val measurements = userMeasurementRepository.getMeasurementsSince(lastSyncDate, userId)
            // Meals are converted to the server model here, with imageHandlerService passed to
            // fromLoggedMeal.
            val meals = userLoggedMealRepository.getLoggedMealsSince(lastSyncDate, userId)
                .map {UserMealLogServerModel.fromLoggedMeal(it, imageHandlerService) }
            val exercises = userLoggedExerciseRepository.getLoggedExercisesSince(lastSyncDate, userId)
            val personalExercises = userCustomExerciseRepository.getCustomExercisesSince(lastSyncDate, userId)
            val plansToUpdate = userDietPlanRepository.getWeeklyPlansSince(lastSyncDate, userId)
            // The server call is skipped when nothing changed and no sync is forced. The Health
            // Connect step below still runs in that case.
            if(talaipNeedSync || plansToUpdate.isNotEmpty() || profiles.isNotEmpty() || plansToDelete.isNotEmpty() || measurements.isNotEmpty() || meals.isNotEmpty() || exercises.isNotEmpty() || personalExercises.isNotEmpty()) {
                Log.d("TAGGG","start 3")
                val result = callWithAuthRetry(
                    SyncUserDataCallable(
                        this,
                        profiles,
                        authType,
                        plansToDelete,
                        plansToUpdate,
                        measurements,
                        meals,
                        exercises,
                        personalExercises,
                        lastSyncDate
                    )
                )
                val output = AppUtils.fromJson(UserDataInternalOutput::class.java, AppUtils.toJson(result))

                val userDataOutput = UserDataInternalOutput.toUserDataOutput(output, imageHandlerService)
                userSyncRepository.syncUserData(userDataOutput, currentTimeMs)

                // Store the earlier of the local time and the server's sync time as the last sync date
                SyncTracker.repo.setLong(
                    minOf(currentTimeMs, output.syncTimeMs),
                    "__setLastSyncDate"
                )
                // The flag is cleared before the nested performSync below, so the guard does not
                // reject that call.
                syncInProgress = false
                // Applies only when freeTrial is false, the case in which no local profiles were
                // uploaded.
                if (!freeTrial && output.profiles.isEmpty()) {
                    // The server returned no profiles: save the local profile again and run another sync
                    profileRepository.save(profileRepository.getProfile().copy(updateTime = 0L))
                    // Its return value is ignored, and the outer call goes on to return true.
                    performSync()
                }
            } else syncInProgress = false
            // Runs whether or not the server call happened. If it throws, the catch returns false
            // even though the data sync has already been applied.
            hcService.syncGrantedPermissions(
                userId,
                readPermissions = hcService.readPermissions,
                writePermissions = hcService.writePermissions
            )
            Log.d("TAGGG","start 4")
            return true
        } catch (e: Throwable) {
            Log.d("TAGGG","start 5 $e")
            syncInProgress = false
            crashlytics.recordException(e)
            return false
        }
    }

    /**
     * Returns true only when the parsed status equals "done". A null output or any exception gives
     * false. No anonymous sign-in or auth retry is done here.
     */
    override suspend fun deleteAccount(): Boolean {
        return try {
            val callable = functions.getHttpsCallable(baseInputProvider.appendSuffix("account-delete"))
            val output = callable.call(EmptyInput().manualMap()).await().data
            return AppUtils.fromJson(DeleteAccountOutput::class.java, AppUtils.toJson(output))?.status == "done"
        } catch (error: Throwable) {
            false
        }
    }
    /**
     * Makes at most one retry. On UNAUTHENTICATED or PERMISSION_DENIED it force-refreshes the ID
     * token and invokes again, letting a second failure propagate. If there is no current user, it
     * skips the refresh but still retries. Other function error codes are rethrown, and exceptions
     * of other types propagate unchanged.
     */
    suspend fun callWithAuthRetry(callable: SelectionCallback): Any?{
        try {
            return callable.invoke()
        }catch (e: FirebaseFunctionsException){
            if(e.code == FirebaseFunctionsException.Code.UNAUTHENTICATED || e.code == FirebaseFunctionsException.Code.PERMISSION_DENIED){
                val user = firebaseAuth.currentUser
                user?.getIdToken(true)?.await()
            }else throw e
        }
        return callable.invoke()
    }

    override suspend fun detectExercise(
        exerciseDescription: String,
    ): CustomExerciseModel? {
        // Unsubscribed users get the paywall and a null result. The cast requires billingService
        // to be a BillingLifecycle, and it sits outside the try.
        if (!billingService.isSubscribed.value) {
            (billingService as BillingLifecycle).maybeShowPaywall("detect_exercise")
            return null
        }
        try {
            ensureAnonymousSignIn()
            val result = callWithAuthRetry(DetectExerciseCallable(this, exerciseDescription))
            // The exercise is attributed to the currently signed-in user.
            return AppUtils.fromJson(DetectExerciseOutputContainer::class.java, AppUtils.toJson(result)).toCustomExerciseModel(userId = userAuthRepository.getUserAuth().value!!.userId)
        }catch(error: Throwable) {
            crashlytics.recordException(error)
            return null
        }
    }

    override suspend fun detectMeal(
        mealType: String,
        mealDescription: String
    ): DetectedMeal? {
        // Unlike the paywall methods, this throws NoSubsAvailable when the user is unsubscribed
        // and SyncTracker.isLogMealDue() is false. The throw sits outside the try, so it reaches
        // the caller.
        if(!billingService.isSubscribed.value  && !SyncTracker.isLogMealDue()) throw BaseDietError.NoSubsAvailable
            try{
            ensureAnonymousSignIn()
            val result = callWithAuthRetry(DetectMealCallable(this, mealType, mealDescription))
            val currentTimeMs = if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
            } else {
                LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            }
            // Written only after the callable returns, so a failed detection leaves
            // "__setLastLogMealDate" unchanged. Subscribers update it too.
            SyncTracker.repo.setLong(currentTimeMs, "__setLastLogMealDate")
            return AppUtils.fromJson(DetectMealOutputContainer::class.java, AppUtils.toJson(result)).toDetectedMeal()
        } catch (error: Throwable) {
            crashlytics.recordException(error)
            return null
        }
    }

    override suspend fun detectMealNutrition(
        mealSlot: String,
        mealSummary: MacroNutrients
    ): DetectedMeal? {
        // Uses the same subscription gate as detectMeal, which throws rather than showing a
        // paywall.
        if(!billingService.isSubscribed.value  && !SyncTracker.isLogMealDue()) throw BaseDietError.NoSubsAvailable
        try{
            ensureAnonymousSignIn()
            val result = callWithAuthRetry(DetectMealNutritionCallable(this, mealSummary, mealSlot))
            val currentTimeMs = if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
            } else {
                LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            }
            SyncTracker.repo.setLong(currentTimeMs, "__setLastLogMealDate")
            val newMeal = AppUtils.fromJson(DetectMealNutritionOutput::class.java, AppUtils.toJson(result)).ingredient.toMealIngredientWithNutrient()
            // The single returned ingredient becomes a one-item meal named after that ingredient.
            return DetectedMeal(newMeal.name, listOf(newMeal))
        } catch (error: Throwable) {
            crashlytics.recordException(error)
            return null
        }
    }

    override suspend fun fillWeekPlan(
        profileData: ProfileDataModel,
        duplicateWeekPlan: UserWeeklyPlanDataModel?
    ): UserWeeklyPlanDataModel? {
        // Unsubscribed users get the "fill_week" paywall and a null result.
        if (!billingService.isSubscribed.value) {
            (billingService as BillingLifecycle).maybeShowPaywall("fill_week")
            return null
        }
        try {
            ensureAnonymousSignIn()
            val result = callWithAuthRetry(FillWeeklyPlanCoroutine(this, profileData, duplicateWeekPlan))
            val newPlan = AppUtils.fromJson(FillWeekPlanOutput::class.java, AppUtils.toJson(result)).weeklyDietaryPlan
            // A duplicate plan keeps its userId and randomId; otherwise the current user's id and
            // a fresh UUID are used.
            val userId = duplicateWeekPlan?.userId ?: userAuthRepository.getUserAuth().value!!.userId
            return UserWeeklyPlanDataModel(
                userId = userId,
                randomId = duplicateWeekPlan?.randomId ?: AppUtils.randomUuid(),
                name = newPlan.name,
                isDeleted = false,
                plans = newPlan.days.mapIndexed { idx, p ->
                    duplicateWeekPlan?.plans?.getOrNull(idx) ?:
                    p?.let {
                        // New day plans take the current user's id even when the week keeps the
                        // duplicate's userId.
                        UserDietPlan(
                            userId = userAuthRepository.getUserAuth().value!!.userId,
                            randomId = AppUtils.randomUuid(),
                            data = p,
                            isDeleted = false
                        )
                    }
                }
            )
        } catch (error: Throwable) {
            crashlytics.recordException(error)
            return null
        }
    }

    override suspend fun replaceDietPlan(
        profileData: ProfileDataModel,
        day: Int,
        dailyPlan: UserWeeklyPlanDataModel?
    ): DietPlan? {
        // Unsubscribed users get the "replace_diet" paywall and a null result.
        if (!billingService.isSubscribed.value) {
            (billingService as BillingLifecycle).maybeShowPaywall("replace_diet")
            return null
        }
        try {
            ensureAnonymousSignIn()
            val result = callWithAuthRetry(ReplaceDayPlanCoroutine(this, profileData, dailyPlan, day))
            // The server's dietaryPlan is returned as is. day and dailyPlan are only passed to the
            // callable.
            return AppUtils.fromJson(ReplaceDietPlanOutput::class.java, AppUtils.toJson(result)).dietaryPlan
        } catch (error: Throwable) {
            crashlytics.recordException(error)
            return null
        }
    }

    override suspend fun replaceDietMeal(
        profileData: ProfileDataModel,
        dailyPlan: DietPlan,
        mealType: MealTypeEnum
    ): Meal? {
        // Unsubscribed users get the "replace_meal" paywall and a null result.
        if (!billingService.isSubscribed.value) {
            (billingService as BillingLifecycle).maybeShowPaywall("replace_meal")
            return null
        }
        try {
            ensureAnonymousSignIn()
            val result = callWithAuthRetry(ReplaceDietMealCoroutine(this, profileData, dailyPlan, mealType))
            // Returns only the replacement meal; the caller decides where it goes in dailyPlan.
            return AppUtils.fromJson(ReplaceDietMealOutput::class.java, AppUtils.toJson(result)).meal
        } catch (error: Throwable) {
            crashlytics.recordException(error)
            return null
        }
    }
    /**
     * Unlike fillWeekPlan, the result keeps nothing from duplicateWeekPlan: it gets a new
     * randomId, the current user's id and every day from the server. The duplicate is only passed
     * to the callable.
     */
    override suspend fun replaceWeekPlan(
        profileData: ProfileDataModel,
        duplicateWeekPlan: UserWeeklyPlanDataModel?
    ): UserWeeklyPlanDataModel? {
        if (!billingService.isSubscribed.value) {
            (billingService as BillingLifecycle).maybeShowPaywall("replace_week")
            return null
        }
        try {
            ensureAnonymousSignIn()
            val result = callWithAuthRetry(SuggestWeeklyPlanCoroutine(this, profileData, duplicateWeekPlan))
            val newPlan = AppUtils.fromJson(ReplaceWeekPlanOutput::class.java, AppUtils.toJson(result)).weeklyDietaryPlan
            val userId = userAuthRepository.getUserAuth().value!!.userId
            return UserWeeklyPlanDataModel(
                userId = userId,
                randomId = AppUtils.randomUuid(),
                name = newPlan.name,
                isDeleted = false,
                plans = newPlan.days.map { plan ->
                    plan?.let {
                        UserDietPlan(
                            userId = userAuthRepository.getUserAuth().value!!.userId,
                            randomId = AppUtils.randomUuid(),
                            data = plan,
                            isDeleted = false
                        )
                    }
                }
            )
        } catch (error: Throwable) {
            // Any failure, including a parse of an unexpected response, is recorded and turned
            // into null.
            crashlytics.recordException(error)
            return null
        }
    }
}
