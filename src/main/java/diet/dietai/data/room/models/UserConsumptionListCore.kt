/*
 * Groups ingredients with their nutrients under one day string and a portion value.
 */
package diet.dietai.data.room.models

import androidx.annotation.Keep
import diet.dietai.domain.model.MealIngredientWithNutrients

@Keep
class UserConsumptionListCore(
    val yyyymmdd_: String,
    val portion: Double,
    val ingredients: List<MealIngredientWithNutrients>,
)
