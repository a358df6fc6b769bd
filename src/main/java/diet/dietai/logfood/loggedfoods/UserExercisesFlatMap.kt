/*
 * Passes on every emission of the signed-in user's custom exercises from the repository unchanged.
 */
package diet.dietai.logfood.loggedfoods

import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.userExercisesFlatMap(
    model: UserAuthModel,
    viewModel: LoggedMealListScreenModel,
) {
    emitAll(
        viewModel.customExerciseRepository.observeUserExercises(model.userId),
    )
}
