/*
 * Keeps the signed-in user's diet profile in two stores, a per-user JSON string in key-value
 * storage and Room rows keyed by user and date, and exposes it as a flow. profileState switches to
 * a fresh observeProfile flow on each auth emission and starts from readStoredProfile. saveProfile
 * normalises the model, writes the JSON at once, upserts Room in the background and schedules
 * reminders. readStoredProfile turns the JSON back into enums, using defaults for unknown values.
 * The current userId in authState picks both the storage key and the database query, so all of
 * these follow whichever user is signed in when they are called.
 */
package diet.dietai.data.user.profile

import network.retry.UserAuthRepository
import network.retry.ProfileModelRepository as UserProfileRepository
import storage.KeyValueStorage

import androidx.compose.material3.internal.P_2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import diet.dietai.app.di.AlarmNotificationService
import diet.dietai.app.di.AppCoroutineScope
import diet.dietai.app.di.scope
import diet.dietai.auth.UserAuthRepositoryImpl
import diet.dietai.auth.authState
import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.DietPreferEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.HealthConditionEnum
import diet.dietai.core.common.enums.HoldingReasonEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.RestrictionsEnum
import diet.dietai.core.common.enums.SmartReminderModel
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.utils.DateUtils
import diet.dietai.core.common.utils.JsonUtils
import diet.dietai.data.room.dao.MeasurementLogDao
import diet.dietai.data.room.dao.ProfileMergeTransform
import diet.dietai.data.room.dao.UserProfileResolver
import diet.dietai.data.room.dao.UserProfileQueryBlock
import diet.dietai.data.room.dao.UserProfileResolverImpl
import diet.dietai.data.room.repository.CombinedProfileFlow
import diet.dietai.data.room.repository.MeasurementRepository
import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.domain.model.ProfileDataModel

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of [UserProfileRepository] for managing the user's profile.
 *
 * The profile is kept as JSON in key-value storage and in the local Room database,
 * and is exposed as a [StateFlow] that follows the signed-in user.
 *
 * @param userAuthRepository Provides the current user's authentication state.
 * @param userServerRepository Key-value storage holding the profile JSON.
 * @param coroutineScope Provides the scope used to launch background work.
 * @param userProfileDao Data Access Object for `UserProfileEntity` (Room).
 * @param userMeasurementDao Data Access Object for measurements (Room).
 * @param userMeasurementRepository Repository for the user's measurements.
 * @param alarmNotificationService Service responsible for scheduling reminders.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class UserProfileRepositoryImpl(
    val userAuthRepository: UserAuthRepository,
    private val userServerRepository: KeyValueStorage,
    private val coroutineScope: AppCoroutineScope,
    val userProfileDao: UserProfileResolver,
    val userMeasurementDao: MeasurementLogDao,
    val userMeasurementRepository: MeasurementRepository,
    private val alarmNotificationService: AlarmNotificationService
) : UserProfileRepository {

    /**
     * The `StateFlow` holding the current state of the user's profile data.
     * It follows the signed-in user and starts with the stored profile.
     */
    override val profileState: StateFlow<ProfileDataModel> =
        (userAuthRepository as UserAuthRepositoryImpl).authState
            .flatMapLatest { auth ->
                observeProfile(auth.userId, DateUtils.getCurrentDate().format(DateUtils.getDateFormatter()))
            }
            .stateIn(coroutineScope.scope(), SharingStarted.Eagerly, readStoredProfile())

    /**
     * Builds two database flows from the same db, table list, user and date that differ only in
     * the last UserProfileQueryBlock argument. It merges them through CombinedProfileFlow and
     * ProfileMergeTransform, then passes the result, together with this repository, to P_2.
     */
    override fun observeProfile(user: String, yyyyMMdd: String): Flow<ProfileDataModel> {
        // The cast requires the injected resolver to be UserProfileResolverImpl, because db is
        // read from it; any other implementation throws ClassCastException here.
        val dao = userProfileDao as UserProfileResolverImpl
        val db = dao.db
        val primaryFlow = androidx.work.impl.model.f.p(
            db, false, arrayOf("UserProfileEntity"), UserProfileQueryBlock(user, yyyyMMdd, dao, 3)
        )
        val secondaryFlow = androidx.work.impl.model.f.p(
            db, false, arrayOf("UserProfileEntity"), UserProfileQueryBlock(user, yyyyMMdd, dao, 1)
        )
        val combined = CombinedProfileFlow(primaryFlow, secondaryFlow, ProfileMergeTransform(null))
        return P_2(combined, this, 2)
    }

    /**
     * A Room row for this user and date wins. Without one, the fallback ignores both arguments and
     * returns the current user's stored JSON profile, dated today.
     */
    override suspend fun getProfile(userId: String, date: String): ProfileDataModel {
        return userProfileDao.getProfile(userId, date)?.toDataModel() ?: readStoredProfile()
    }

    /**
     * Builds the profile from the JSON kept in key-value storage, or an empty profile
     * for the current user and date when nothing is stored.
     */
    fun readStoredProfile(): ProfileDataModel {
        // userId and date are read at call time, not taken from the stored JSON, so a stored
        // profile always comes back under the current user and today's date.
        val userId = (userAuthRepository as UserAuthRepositoryImpl).authState.value.userId
        val date = DateUtils.getCurrentDate().format(DateUtils.getDateFormatter())
        // A null result means nothing has been saved under this user's key, which leads to the
        // empty profile at the end.
        val json = userServerRepository.getString(profileKey(), null)
        if (json != null) {
            val model = JsonUtils.fromJson(ProfileBaseModel::class.java, json)
            // Each stored enum is matched by its value string, and an unmatched or missing value
            // falls back to a default, e.g. an unknown gender string yields MALE.
            val gender = Gender.entries.firstOrNull { it.value == model.gender } ?: Gender.MALE
            val heightCm = model.heightCm
            // MetricSystem is matched by id rather than value, mirroring how saveProfile writes
            // it.
            val metricSystem = MetricSystem.entries.firstOrNull { it.id == model.metricSystem } ?: MetricSystem.KGCM
            val weightKg = model.weightKg
            val dietGoal = DietaryGoalsEnum.entries.firstOrNull { it.value == model.dietGoal }
                ?: DietaryGoalsEnum.WEIGHT_LOSS
            val targetStartDate = model.targetStartDate
            val targetStartDateWeightKg = model.targetStartDateWeightKg
            val targetEndWeightKg = model.targetEndWeightKg
            val age = model.age
            val event = SpecificEventsEnum.entries.firstOrNull { it.value == model.event }
                ?: SpecificEventsEnum.VACATION
            // Keys that match no event all become VACATION, and when several keys collapse that
            // way, mapKeys keeps only the value of the last one.
            val eventFreeText = model.eventFreeText.mapKeys { entry ->
                SpecificEventsEnum.entries.firstOrNull { it.value == entry.key } ?: SpecificEventsEnum.VACATION
            }
            val eventTime = model.eventTime
            val weightSpeed = model.weightSpeed
            val activityType = DailyActivityEnum.entries.firstOrNull { it.value == model.activityType }
                ?: DailyActivityEnum.SEDENTARY
            // Unknown values become NONE, and toSet collapses any duplicates, so two unknown
            // restrictions leave a single NONE.
            val restriction = model.restriction.map { value ->
                RestrictionsEnum.entries.firstOrNull { it.value == value } ?: RestrictionsEnum.NONE
            }.toSet()
            val restrictionFreeText = model.restrictionFreeText.mapKeys { entry ->
                RestrictionsEnum.entries.firstOrNull { it.value == entry.key } ?: RestrictionsEnum.NONE
            }
            val dietPrefer = DietPreferEnum.entries.firstOrNull { it.value == model.dietPrefer } ?: DietPreferEnum.AI
            val healthCondition = model.healthCondition.map { value ->
                HealthConditionEnum.entries.firstOrNull { it.value == value } ?: HealthConditionEnum.NONE
            }.toSet()
            val healthConditionFreeText = model.healthConditionFreeText.mapKeys { entry ->
                HealthConditionEnum.entries.firstOrNull { it.value == entry.key } ?: HealthConditionEnum.NONE
            }
            // nutrientTarget may be absent from the JSON, and then the profile gets an empty map.
            // Keys are matched by NutrientEnum id.
            val nutrientTarget = model.nutrientTarget?.mapKeys { entry ->
                NutrientEnum.entries.firstOrNull { it.id == entry.key } ?: NutrientEnum.KCAL
            } ?: emptyMap()
            val name = model.name
            val updateTime = model.updateTime
            val creationTime = model.creationTime
            val stepsCompleted = model.stepsCompleted
            val burnToggle = model.burnToggle
            val extraText = model.extraText ?: ""
            val activePlan = model.activePlan
            // Reminders are stored as a nested JSON string. The TypeToken gives Gson the full
            // List<SmartReminderModel> type, so each element is parsed as a SmartReminderModel.
            val reminders: List<SmartReminderModel>? = if (model.reminders != null) {
                val listType = object : TypeToken<List<SmartReminderModel>>() {}.type
                Gson().fromJson(model.reminders, listType)
            } else {
                null
            }
            val otherApp = model.otherApp
            // Unlike the other enums, holdingReason has no default and stays null when the stored
            // value matches no entry.
            val holdingReason = HoldingReasonEnum.entries.firstOrNull { it.value == model.holdingReason }
            // Arguments are positional, so their order must follow the ProfileDataModel
            // constructor exactly.
            return ProfileDataModel(
                userId, date, gender, heightCm, metricSystem, weightKg, dietGoal, targetStartDate,
                targetStartDateWeightKg, targetEndWeightKg, age, event, eventFreeText, eventTime, weightSpeed,
                activityType, restriction, restrictionFreeText, dietPrefer, healthCondition,
                healthConditionFreeText, nutrientTarget, name, stepsCompleted, updateTime, creationTime, false,
                activePlan, burnToggle, extraText, reminders, otherApp, holdingReason
            )
        }
        return ProfileDataModel.empty(userId, date)
    }

    /** The stored profile, as the profile flows' collectors fall back to it. */
    fun buildProfile(): ProfileDataModel = readStoredProfile()

    /**
     * The key embeds the current userId, so each user reads and writes a separate entry, and a
     * change of user switches entries automatically.
     */
    fun profileKey(): String {
        return "~~user_profilee_${(userAuthRepository as UserAuthRepositoryImpl).authState.value.userId}"
    }

    override fun saveProfile(profileDataModel: ProfileDataModel) {
        val date = DateUtils.getCurrentDate().format(DateUtils.getDateFormatter())
        // The new weight is compared with the currently emitted profile rather than with storage.
        // E.g. 70.0 against 70.5 gives 0.5, which is above 0.0001f, so SaveWeightLambda runs. A
        // difference below the tolerance is treated as unchanged and skips it.
        val weightDelta = abs(profileDataModel.weightKg - profileState.value.weightKg)
        if (weightDelta > 0.0001f) {
            // This launch is not awaited, so the weight work may finish after saveProfile returns.
            coroutineScope.scope().launch {
                SaveWeightLambda(this@UserProfileRepositoryImpl, profileDataModel).invoke(this)
            }
        }
        // The same timestamp is written as updateTime to both the JSON and the Room entity.
        val now = DateUtils.getCurrentTimeMillis()
        // Free texts are only kept for the options that are still selected.
        val healthConditionFreeText = profileDataModel.healthConditionFreeText
            .filterKeys { profileDataModel.healthCondition.contains(it) }
        val restrictionFreeText = profileDataModel.restrictionFreeText
            .filterKeys { profileDataModel.restriction.contains(it) }
        // Only the selected event's free text survives. E.g. with event VACATION and free texts
        // for VACATION and another event, only the VACATION entry is kept.
        val eventFreeText = profileDataModel.eventFreeText
            .filterKeys { profileDataModel.event == it }
        // copy overwrites yyyymmdd with today's date, so any profile saved here is stored under
        // today whatever date it carried.
        val model = profileDataModel.copy(
            yyyymmdd = date,
            eventFreeText = eventFreeText,
            restrictionFreeText = restrictionFreeText,
            healthConditionFreeText = healthConditionFreeText,
            updateTime = now
        )
        val key = profileKey()
        val reminders = model.reminders
        // Enums are written by value, while metricSystem and nutrient keys are written by id.
        // These are the same fields readStoredProfile matches on when reading back.
        val baseModel = ProfileBaseModel(
            model.gender.value,
            model.heightCm,
            model.metricSystem.id,
            model.weightKg,
            model.dietGoal.value,
            model.targetStartDate,
            model.targetStartDateWeightKg,
            model.targetWeightKg,
            model.age,
            model.event.value,
            model.eventFreeText.mapKeys { it.key.value },
            model.eventTime,
            model.weightSpeed,
            model.activityType.value,
            model.restriction.map { it.value }.toSet(),
            model.restrictionFreeText.mapKeys { it.key.value },
            model.dietPrefer.value,
            model.healthCondition.map { it.value }.toSet(),
            model.healthConditionFreeText.mapKeys { it.key.value },
            model.nutrientTarget.mapKeys { it.key.id },
            model.name,
            model.stepsCompleted,
            model.activePlan,
            model.burnToggle,
            model.extraText,
            if (reminders != null) JsonUtils.toJson(reminders) else null,
            model.otherApp,
            model.holdingReason?.value,
            model.updateTime,
            model.creationTime
        )
        // The key-value write is synchronous, so a readStoredProfile call right after this sees
        // the new JSON even before the Room upsert below finishes.
        userServerRepository.putString(key, JsonUtils.toJson(baseModel))
        // The Room upsert is launched without being awaited, so database observers may update
        // after this method has already returned.
        coroutineScope.scope().launch {
            userProfileDao.upsert(UserProfileEntity.fromDataModel(model))
        }
        // Reminders are rescheduled on every save, including when model.reminders is null.
        alarmNotificationService.scheduleReminders(1, model.reminders)
    }

    /**
     * The profiles a Health Connect import brought in: today's is saved as the current profile (saveProfile dates
     * what it saves today), a past day's is stored under its own date.
     */
    override suspend fun rescheduleReminders(profiles: List<ProfileDataModel>) = profiles.forEach {
        // Each profile's date string is compared with today's formatted date. A match goes through
        // saveProfile, which also writes key-value storage and reschedules reminders. Any other
        // date is only upserted into Room on the IO dispatcher, under its own date.
        if (it.yyyymmdd == DateUtils.getCurrentDate().format(DateUtils.getDateFormatter())) saveProfile(it)
        else withContext(Dispatchers.IO) { userProfileDao.upsert(UserProfileEntity.fromDataModel(it)) }
    }

    /**
     * coroutineScope makes this call wait until every child coroutine started by
     * DailyProfileListLambda has completed before it returns.
     */
    override suspend fun getProfilesSince(time: Long, userId: String): List<ProfileDataModel> =
        kotlinx.coroutines.coroutineScope { DailyProfileListLambda(this@UserProfileRepositoryImpl, time, userId).invoke(this) }

    /**
     * The list is untyped and is handed straight to insertAll. The call suspends until the insert
     * on the IO dispatcher completes.
     */
    override suspend fun saveHealthConnectRecords(list: List<*>) {
        withContext(Dispatchers.IO) {
            userMeasurementDao.insertAll(list)
        }
    }

    /** The signed-in user's profile for today, as the chat reads it (see [profileState]). */
    val profileData: StateFlow<ProfileDataModel>
        get() = profileState
}

