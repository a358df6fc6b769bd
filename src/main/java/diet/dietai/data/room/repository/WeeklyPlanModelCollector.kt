/*
 * Builds one weekly plan model from each emitted list of diet plans and forwards it downstream,
 * resolving the weekly plan's ids against that list.
 */
package diet.dietai.data.room.repository

import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel

import kotlinx.coroutines.flow.FlowCollector

class WeeklyPlanModelCollector(
    private val `$plans`: FlowCollector<UserWeeklyPlanDataModel>, private val `$getWeeklyPlan`: UserWeeklyPlan,
    private val `$profile`: ProfileDataModel,
) : FlowCollector<List<UserDietPlan>> {
    override suspend fun emit(plans: List<UserDietPlan>) {
        // The user id comes from the profile and everything else from the weekly plan. With plan
        // ids [a, b, c] and stored plans for a and c only, the list is [plan a, null, plan c]. A
        // duplicated id takes its first match.
        val emit = UserWeeklyPlanDataModel(
            `$profile`.userId,
            `$getWeeklyPlan`.randomId,
            `$getWeeklyPlan`.name,
            // One entry per plan id, in the weekly plan's order; ids with no stored plan give null
            `$getWeeklyPlan`.planIds.map { planId -> plans.find { it.randomId == planId } },
            `$getWeeklyPlan`.isDeleted,
            `$getWeeklyPlan`.creationTime,
            `$getWeeklyPlan`.updateTime
        )
        `$plans`.emit(emit)
    }
}
