/*
 * Takes each userAuthFlow value as the leading rows for loggedExerciseFlatMap and emits its merged
 * lists.
 */
package diet.dietai.logfood.loggedfoods

import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Any?>.loggedExerciseFlow(
    model: UserAuthModel,
    viewModel: LoggedMealListScreenModel,
) {
    // flatMapLatest cancels the previous exercise observation whenever userAuthFlow emits, so only
    // the newest list is combined.
    emitAll(
        viewModel.userAuthFlow.flatMapLatest { list ->
            flow<Any?> { loggedExerciseFlatMap(list, model, viewModel) }
        },
    )
}
