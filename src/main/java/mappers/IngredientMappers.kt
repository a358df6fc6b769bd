package mappers

import diet.dietai.domain.model.MealIngredientWithNutrients

/** A product found by barcode as a detected meal's ingredient list: the product alone. */
fun MealIngredientWithNutrients.toIngredients(): List<MealIngredientWithNutrients> = listOf(this)
