package diet.dietai.data.room.repository

import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The transformLatest block of UserDietPlanRepositoryImpl.getCurrentWeeklyDietPlan: for each
 * profile, the plan its activePlan names (constructed with the coroutine completion it ignores).
 */
class WeeklyDietPlanFlatMapLatest(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val repository: UserDietPlanRepositoryImpl,
) : suspend (FlowCollector<UserWeeklyPlanDataModel?>, ProfileDataModel) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UserWeeklyPlanDataModel?>, profile: ProfileDataModel) {
        repository.emitCurrentWeeklyDietPlan(collector, profile)
    }
}

/** The diet plan DAO's row (read untyped by its query callable) as a one-plan week. */
internal fun Any.toUserWeeklyPlan(profile: ProfileDataModel): UserWeeklyPlanDataModel =
    (this as UserDietPlan).toUserWeeklyPlan(profile)
