package diet.dietai.logfood.mealdetail

import diet.dietai.domain.model.MealIngredientWithNutrients

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend block that calls callback(newMeal, v) only when the block runs, for example
 * after being launched in a coroutine scope.
 */
internal fun MealIngredientUpdateLambda(
    callback: (MealIngredientWithNutrients, String) -> Unit,
    newMeal: MealIngredientWithNutrients,
    v: String
): suspend CoroutineScope.() -> Unit = {
    callback(newMeal, v)
}
