/*
 * Holds the meal detail screen's state, which is only the read-only params given at construction.
 */
package diet.dietai.logfood.mealdetail

import diet.dietai.domain.model.MealDetailScreenParams

class MealDetailScreenState(
    val params: MealDetailScreenParams
)
