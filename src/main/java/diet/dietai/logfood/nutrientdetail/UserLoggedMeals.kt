/*
 * Forwards every logged meal entry list the repository emits for the given user id into the
 * collector, passing false as the second argument.
 */
package diet.dietai.logfood.nutrientdetail

import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun NutrientDetailScreenModel.userLoggedMeals(collector: FlowCollector<Any?>, model: UserAuthModel) {
    val userId = model.userId
    collector.emitAll(loggedMealRepository.observeLoggedMealEntries(userId, false))
}
