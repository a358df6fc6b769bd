/*
 * Root sealed type for this screen's actions, extending Action.
 */
package diet.dietai.logfood.nutrientdetail

import app.state.Action

sealed class NutrientDetailScreenModelActions : Action()
