package diet.dietai.work.works

import diet.dietai.core.common.utils.LoggedFoodTryConfig
import diet.dietai.domain.model.MealIngredientWithNutrients
import mappers.toIngredients

/** The "loggedFoodTry" setting as the meal worker reads it: how many detection attempts a meal gets. */
internal object LoggedFoodTries {
    fun maxRetries(): Number = LoggedFoodTryConfig.INSTANCE.read() as Number
}

/** A product found by barcode as the worker turns it into a meal's ingredients. */
internal object IngredientLists {
    fun toIngredients(ingredient: MealIngredientWithNutrients): List<MealIngredientWithNutrients> = ingredient.toIngredients()
}
