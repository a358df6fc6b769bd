/*
 * Expands one weekly plan into a stream of data models by loading its dietary plans; a null plan
 * yields a single null.
 */
package diet.dietai.data.room.repository

import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserWeeklyPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal suspend fun UserDietPlanRepositoryImpl.emitWeeklyDietPlan(
    flowCollector: FlowCollector<UserWeeklyPlanDataModel?>,
    plan: UserWeeklyPlan?,
    profile: ProfileDataModel,
) {
    val planFlow = if (plan != null) {
        // Each batch of fetched dietary plans is merged into the weekly plan together with the
        // profile.
        dietDao.fetchDietaryPlans(profile.userId, plan.planIds.toMutableList()).map { dietPlans ->
            plan.withDietPlans(dietPlans, profile)
        }
    } else {
        flow<UserWeeklyPlanDataModel?> { emit(null) }
    }
    flowCollector.emitAll(planFlow)
}
