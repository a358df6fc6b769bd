/*
 * Holds extra meal ingredients and maps them to domain ingredient models.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.network.model.IngredientWithNutrient

@Keep
data class DetectMealAdditionalOutput(val ingredients: List<IngredientWithNutrient>) : BaseOutput() {
    /**
     * Keeps order and count; an empty list yields an empty list.
     */
    fun toMealIngredients(): List<MealIngredientWithNutrients> {
        return ingredients.map { it.toMealIngredientWithNutrient() }
    }
}
