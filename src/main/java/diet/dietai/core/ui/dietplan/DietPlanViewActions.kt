/*
 * Declares a sealed Action subtype grouping diet plan view actions.
 */
package diet.dietai.core.ui.dietplan

import app.state.Action

sealed class DietPlanViewActions : Action()
