/*
 * Merges a fixed list of rows with the user's live logged exercises and forwards each merged list.
 */
package diet.dietai.logfood.loggedfoods

import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<Any?>.loggedExerciseFlatMap(
    list: List<LoggedMealItem2>,
    model: UserAuthModel,
    viewModel: LoggedMealListScreenModel,
) {
    // Each repository update emits the given rows first, followed by that update's exercises
    // wrapped as LoggedExerciseItem.
    emitAll(
        viewModel.loggedExerciseRepository
            .observeLoggedExercises(model.userId)
            .map { exercises -> list + exercises.map { LoggedExerciseItem(it) } },
    )
}
