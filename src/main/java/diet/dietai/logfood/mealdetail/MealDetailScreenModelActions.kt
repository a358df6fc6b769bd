/*
 * Actions the meal detail screen model emits; only MEAL_LOGGED exists, handled by ActionCollector.
 */
package diet.dietai.logfood.mealdetail

import app.state.Action

sealed class MealDetailScreenModelActions : Action() {
    data object MEAL_LOGGED : MealDetailScreenModelActions()
}
