/*
 * Sealed Action type whose single subtype, MEAL_DETECTED, carries no data.
 */
package diet.dietai.homepage.main.tabscreenmodel

import app.state.Action

sealed class DietTabScreenActions : Action() {
    data object MEAL_DETECTED : DietTabScreenActions()
}
