/*
 * Wraps a single ingredient with its nutrients as a BaseOutput.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

import diet.dietai.network.model.IngredientWithNutrient

@Keep
data class DetectMealNutritionOutput(
    val ingredient: IngredientWithNutrient,
) : BaseOutput()
