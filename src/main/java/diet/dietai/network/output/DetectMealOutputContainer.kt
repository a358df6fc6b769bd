/*
 * Wraps a detected meal response and converts it into the domain DetectedMeal model.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

import diet.dietai.domain.model.DetectedMeal

@Keep
data class DetectMealOutputContainer(
    val detectedMeal: DetectedMealOutput
) : BaseOutput() {

    /**
     * Keeps the meal name and converts each ingredient, in order.
     */
    fun toDetectedMeal(): DetectedMeal {
        return DetectedMeal(
            detectedMeal.name,
            detectedMeal.ingredients.map { it.toMealIngredientWithNutrient() }
        )
    }
}
