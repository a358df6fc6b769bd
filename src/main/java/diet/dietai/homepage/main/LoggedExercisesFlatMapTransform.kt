/*
 * Re-runs the logged-exercise query for each date that viewModel.dateFlow emits, passing the given
 * exercise list through unchanged to every run.
 */
package diet.dietai.homepage.main

import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<Any?>.loggedExercisesTransform(
    list: List<*>,
    viewModel: HomePageMainScreenModel,
    userAuth: UserAuthModel
) {
    // transformLatest cancels the previous date's inner collection when a new date arrives, so
    // only results for the latest date reach the collector.
    emitAll(
        viewModel.dateFlow.transformLatest { yyyyMMdd ->
            loggedExercisesInnerTransform(yyyyMMdd, viewModel, userAuth, list)
        }
    )
}
