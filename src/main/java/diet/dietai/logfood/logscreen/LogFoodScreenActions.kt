/*
 * Defines the actions the log-food screen emits; MEAL_DETECTED carries an optional logged-meal
 * result.
 */
package diet.dietai.logfood.logscreen

import diet.dietai.logfood.detected.LoggedMealSharedData
import app.state.Action

sealed class LogFoodScreenActions : Action() {
    data class MEAL_DETECTED(val result: LoggedMealSharedData?) : LogFoodScreenActions()
}
