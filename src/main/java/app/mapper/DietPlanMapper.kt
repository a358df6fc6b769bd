/*
 * Turns a domain diet plan into its Room entity, passing the plan payload in data through
 * untouched along with the ids, flags and timestamps.
 */
package app.mapper

import diet.dietai.data.room.tables.UserDietaryPlanEntity
import diet.dietai.domain.model.UserDietPlan

object DietPlanMapper {

    @JvmStatic
    fun toEntity(plan: UserDietPlan): UserDietaryPlanEntity = UserDietaryPlanEntity(
        userId = plan.userId,
        randomId = plan.randomId,
        data = plan.data,
        isDeleted = plan.isDeleted,
        creationTime = plan.creationTime,
        updateTime = plan.updateTime
    )

}
