/*
 * Passes every logged-meal value that the repository observes for the user, keyed only by the user
 * id, to the collector.
 */
package diet.dietai.homepage.main

import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.specialLoggedMealsTransform(
    userAuth: UserAuthModel,
    viewModel: HomePageMainScreenModel
) {
    emitAll(viewModel.loggedMealRepository.observeLoggedMeals(userAuth.userId))
}
