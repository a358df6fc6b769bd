/*
 * Holds what was shared into meal logging: an ingredient list, text and an image Uri, each
 * possibly null.
 */
package diet.dietai.logfood.detected

import android.net.Uri

import androidx.annotation.Keep

import diet.dietai.domain.model.MealIngredientWithNutrients

@Keep
data class LoggedMealSharedData(
    val searchIngredients: List<MealIngredientWithNutrients>?,
    val text : String?,
    val image : Uri?,
)
