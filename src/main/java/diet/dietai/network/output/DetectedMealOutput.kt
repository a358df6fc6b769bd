package diet.dietai.network.output

import android.os.Parcelable

import androidx.annotation.Keep

import diet.dietai.network.model.IngredientWithNutrient

import kotlinx.parcelize.Parcelize

// Parcelize writes the name, the ingredient count and then each ingredient in order.
@Keep
@Parcelize
data class DetectedMealOutput(
    val name: String,
    val ingredients: List<IngredientWithNutrient>
) : Parcelable
