/*
 * Wraps a single diet plan in a week-shaped model before forwarding it, or forwards null when no
 * plan arrives.
 */
package diet.dietai.data.room.repository

import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.flow.FlowCollector

internal class UserWeeklyPlanFlowMapper(
    private val upstream: FlowCollector<UserWeeklyPlanDataModel?>,
    private val profile: ProfileDataModel
) : FlowCollector<UserDietPlan?> {
    override suspend fun emit(value: UserDietPlan?) {
        val plan =
            if (value != null) {
                // The weekday is computed in the device's default time zone, so the same
                // creationTime can map to different days on different devices.
                val dow = Instant.ofEpochMilli(value.creationTime)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime().dayOfWeek
                // DayOfWeek.entries runs Monday to Sunday, giving seven slots. A plan created on a
                // Wednesday sits at index 2, and the other six slots are null.
                UserWeeklyPlanDataModel(
                    profile.userId, AppUtils.randomUuid(), "", DayOfWeek.entries
                        .map { v -> if (v == dow) value else null }, false
                )
            } else {
                null
            }
        return upstream.emit(plan)
    }
}
