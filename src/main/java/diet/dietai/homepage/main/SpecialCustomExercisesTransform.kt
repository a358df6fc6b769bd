/*
 * Passes every value that customExerciseRepository observes for the user's id, unchanged, to the
 * collector until that flow ends.
 */
package diet.dietai.homepage.main

import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.specialCustomExercisesTransform(
    userAuth: UserAuthModel,
    viewModel: HomePageMainScreenModel
) {
    emitAll(viewModel.customExerciseRepository.observeUserExercises(userAuth.userId))
}
