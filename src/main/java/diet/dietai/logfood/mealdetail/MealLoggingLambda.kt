/*
 * Builds a coroutine block that saves the view model's current meal as a new logged entry for the
 * profile's user under a fresh random id, then emits MEAL_LOGGED.
 */
package diet.dietai.logfood.mealdetail

import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedMeal

import diet.dietai.core.common.utils.AppUtils

import kotlinx.coroutines.CoroutineScope

/**
 * profileFlow.value must be a ProfileDataModel, or the cast throws. The event is emitted only
 * after saveLoggedMeal returns, so a failed save skips it.
 */
fun MealLoggingLambda(vm: MealDetailViewModel): suspend CoroutineScope.() -> Unit = {
    vm.loggedMealRepository.saveLoggedMeal(
        UserLoggedMeal(
            AppUtils.randomUuid(),
            (vm.profileFlow.value as ProfileDataModel).userId,
            null,
            null,
            vm.buildLoggedMeal(),
            0,
            true,
            false,
            false
        )
    )
    vm.eventFlow.emit(MealDetailScreenModelActions.MEAL_LOGGED)
}
