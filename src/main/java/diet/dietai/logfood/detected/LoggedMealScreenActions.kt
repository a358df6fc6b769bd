/*
 * Defines this screen's only action, a signal that the meal was updated.
 */
package diet.dietai.logfood.detected

import app.state.Action

sealed class LoggedMealScreenActions : Action() {
    data object MEAL_UPDATED : LoggedMealScreenActions()
}
