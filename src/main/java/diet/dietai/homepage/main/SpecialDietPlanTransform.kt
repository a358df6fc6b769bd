/*
 * Emits the active diet plan for a profile, or a single null when the profile has no active plan.
 */
package diet.dietai.homepage.main

import diet.dietai.domain.model.ProfileDataModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<Any?>.specialDietPlanTransform(
    model: ProfileDataModel,
    viewModel: HomePageMainScreenModel
) {

    val activePlan = model.activePlan

    // When activePlan is null, flowOf(null) emits exactly one null and then completes, so
    // downstream still receives a value.
    emitAll(
        (
                activePlan?.let { id ->
                    viewModel.dietPlanRepository.dietPlanDao.observeActivePlan(model.userId, id)
                } ?: flowOf(null)
                )
    )

}
