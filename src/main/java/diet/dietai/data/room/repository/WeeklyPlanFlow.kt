/*
 * A cold flow that pairs each list of stored diet plans with one weekly plan and one profile, both
 * fixed at construction. Every collect subscribes to the plans flow anew and emits one weekly
 * model per list.
 */
package diet.dietai.data.room.repository

import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WeeklyPlanFlow(
    private val plansFlow: Flow<List<UserDietPlan>>,
    private val weeklyPlan: UserWeeklyPlan,
    private val profile: ProfileDataModel,
) : Flow<UserWeeklyPlanDataModel> {
    override suspend fun collect(collector: FlowCollector<UserWeeklyPlanDataModel>) {
        plansFlow.collect(WeeklyPlanModelCollector(collector, weeklyPlan, profile))
    }
}
