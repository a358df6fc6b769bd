/*
 * Pairs an ingredient with its portion, a randomId string and a date Long as one immutable value;
 * equals, hashCode and copy come from the data class and cover all four properties.
 */
package diet.dietai.core.ui.common

import diet.dietai.domain.model.MealIngredientWithNutrients

data class PortionedMealIngredient(
    val ingredient: MealIngredientWithNutrients,
    val portion: Double,
    @JvmField // CopyTextAction (Java) reads the field
    val randomId: String,
    val date: Long) {

    /**
     * The text starts with the label MealIngredientWithNutrientsPrivate instead of the class name,
     * followed by all four properties in constructor order.
     */
    override fun toString(): String =
        "MealIngredientWithNutrientsPrivate(ingredient=$ingredient, portion=$portion, randomId=$randomId, date=$date)"
}
