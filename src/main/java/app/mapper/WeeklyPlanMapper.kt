/*
 * Maps a weekly diet plan to its Room entity. planIds is cast to List<String> before it is stored,
 * and the other fields are copied as is.
 */
package app.mapper

import diet.dietai.data.room.tables.UserWeeklyDietaryPlanEntity
import diet.dietai.domain.model.UserWeeklyPlan

object WeeklyPlanMapper {

    @JvmStatic
    fun toEntity(plan: UserWeeklyPlan) = UserWeeklyDietaryPlanEntity(
        userId = plan.userId,
        randomId = plan.randomId,
        name = plan.name,
        planIds = plan.planIds as List<String>,
        isDeleted = plan.isDeleted,
        creationTime = plan.creationTime,
        updateTime = plan.updateTime,
    )

}
