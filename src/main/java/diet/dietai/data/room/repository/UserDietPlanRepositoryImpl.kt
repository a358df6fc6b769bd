package diet.dietai.data.room.repository

import androidx.room.util.performSuspending

import diet.dietai.data.room.dao.ChatDao
import diet.dietai.data.room.dao.WeeklyPlanRowsWrite
import diet.dietai.data.room.dao.DietDao
import diet.dietai.data.room.dao.DietPlanStore
import diet.dietai.data.room.tables.UserDietaryPlanEntity
import diet.dietai.data.room.tables.UserWeeklyDietaryPlanEntity
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.UserDietPlan

import network.retry.ProfileModelRepository
import network.retry.UserAuthRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Q0_2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class UserDietPlanRepositoryImpl(
    val userAuthRepository: UserAuthRepository, profileModelRepository: ProfileModelRepository,
    dao: DietDao, weeklyDao: ChatDao
) {
    val profileFlow = (profileModelRepository as UserProfileRepositoryImpl).profileState
    val dao = dao
    val weeklyDao = weeklyDao
    val dietDao: DietDao get() = dao
    /** The diet plan DAO under the name the home page's transforms read it by. */
    val dietPlanDao: DietDao get() = dao
    val authRepository: UserAuthRepository get() = userAuthRepository
    fun getCurrentWeeklyDietPlan(
        scope: CoroutineScope,
    ): StateFlow<UserWeeklyPlanDataModel?> {
        // transformLatest cancels the previous profile's inner flow when a new profile arrives.
        // The state stays null until the first model.
        return profileFlow
            .transformLatest(WeeklyDietPlanFlatMapLatest(null, this))
            .stateIn(scope, Q0_2.a, null)
    }

    suspend fun saveWeeklyPlan(model: UserWeeklyPlanDataModel) {
        // Null entries, which are plan ids with no stored plan, are dropped, so only found plans
        // are written.
        dao.insertAll(model.plans.filterNotNull().map { plan ->
            UserDietaryPlanEntity.toEntity(plan)
        })
        val inner = model.toUserWeeklyPlan()
        val p = weeklyDao as DietPlanStore
        // The plans are written before the weekly plan row, in a separate writable transaction.
        performSuspending(
            p.database,
            false,
            true,
            WeeklyPlanRowsWrite(p, arrayOf(UserWeeklyDietaryPlanEntity.toEntity(inner)))
        )
    }

    /** The active plan as a flow kept in [scope], under the name the screen models read it by. */
    fun observeCurrentWeeklyDietPlan(scope: CoroutineScope): StateFlow<UserWeeklyPlanDataModel?> =
        getCurrentWeeklyDietPlan(scope)

    /** Writes [data] as the plan [randomId] of [userId], keeping its creation time when it is stored. */
    suspend fun upsertDietPlan(userId: String, randomId: String, data: DietPlan) {
        val stored = dao.observeDietaryPlans(userId).firstOrNull { it.randomId == randomId }
        val plan = stored?.copy(data = data, updateTime = TimeUtils.currentTimeMillis())
            ?: UserDietPlan(userId = userId, randomId = randomId, data = data, isDeleted = false)
        dao.insertAll(listOf(UserDietaryPlanEntity.toEntity(plan)))
    }

    /** The user's live diet plans, newest first. */
    fun observePlanSettings(userId: String) = dao.observeUserPlans(userId)

    /** Plans changed after [time], deleted ones included, for the sync. */
    suspend fun getDietPlansSince(time: Long, userId: String) = dao.getDietaryPlansSince(time, userId)

    /** Weekly plans changed after [time], deleted ones included, for the sync. */
    suspend fun getWeeklyPlansSince(time: Long, userId: String) = (weeklyDao as DietPlanStore).getPlansSince(time, userId)
}
