/*
 * Re-runs the day's meal query each time viewModel.dateFlow emits a new yyyyMMdd string.
 */
package diet.dietai.homepage.main

import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<Any?>.specialLoggedMealFlowTransform(
    userAuth: UserAuthModel,
    viewModel: HomePageMainScreenModel
) {
    // transformLatest cancels the meal collection for the previous date before it collects the new
    // one, so an old day's meals are never emitted after the date changes.
    emitAll(
        viewModel.dateFlow.transformLatest { yyyyMMdd ->
            loggedMealFlowInnerTransform(yyyyMMdd, viewModel, userAuth)
        }
    )
}
