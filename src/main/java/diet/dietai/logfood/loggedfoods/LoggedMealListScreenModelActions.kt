/*
 * Actions the logged-meal list screen model emits; the only one is MEAL_COPIED.
 */
package diet.dietai.logfood.loggedfoods

import app.state.Action

sealed class LoggedMealListScreenModelActions : Action() {

    data object MEAL_COPIED : LoggedMealListScreenModelActions()
}
