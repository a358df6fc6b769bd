/*
 * Parcelable meal that pairs a name with ingredients carrying their nutrient values.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DetectedMeal(
    val name: String,
    val ingredients: List<MealIngredientWithNutrients>
) : Parcelable
