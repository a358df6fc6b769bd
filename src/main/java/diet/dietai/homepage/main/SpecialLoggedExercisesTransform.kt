/*
 * Chains changes to the exercise enums and the date: each new exerciseEnumsState list restarts
 * loggedExercisesTransform, which in turn restarts the per-day query on each date.
 */
package diet.dietai.homepage.main

import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<Any?>.specialLoggedExercisesTransform(
    userAuth: UserAuthModel,
    viewModel: HomePageMainScreenModel
) {
    // A new list cancels the running date collection and starts it again with the updated list.
    emitAll(
        viewModel.exerciseEnumsState.transformLatest { list ->
            loggedExercisesTransform(list, viewModel, userAuth)
        }
    )
}
