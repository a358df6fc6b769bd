/*
 * Streams the profile's active plan as a weekly plan model: ids prefixed "weekly:" follow a stored
 * weekly plan, and any other id follows one dietary plan converted by toUserWeeklyPlan.
 */
package diet.dietai.data.room.repository

import diet.dietai.auth.AuthStateHolder
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserWeeklyPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun UserDietPlanRepositoryImpl.emitCurrentWeeklyDietPlan(
    flowCollector: FlowCollector<UserWeeklyPlanDataModel?>,
    profile: ProfileDataModel,
) {
    val activePlanId = profile.activePlan
    // Only an id with the "weekly:" prefix takes this path, and a null id goes to the dietary
    // branch.
    val flow = if (activePlanId != null && activePlanId.startsWith("weekly:")) {
        val parsedId = activePlanId.removePrefix("weekly:")
        val userId = (authRepository as AuthStateHolder).userAuth.value.userId
        // transformLatest cancels the inner load for an older plan when a newer one arrives, so
        // stale results are not emitted.
        weeklyDao.observePlan(userId, parsedId).transformLatest<UserWeeklyPlan?, UserWeeklyPlanDataModel?> { plan ->
            emitWeeklyDietPlan(this, plan, profile)
        }
    } else {
        dietDao.observeDietaryPlans(profile.userId, profile.activePlan ?: "").map { dietPlan ->
            dietPlan?.toUserWeeklyPlan(profile)
        }
    }
    flowCollector.emitAll(flow)
}
