/*
 * Parcelable meal whose getters return nutrient amounts with NaN read as 0.0, while macroNutrients
 * returns the stored object unchanged.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class Meal(
    val name: String,
    val nutrients: MacroNutrients,
    val ingredients: List<String>,
    val preparationTime: Float,
    val preparation: String,
    val benefit: String
) : Parcelable {
    /**
     * NaN becomes 0.0, so sums over meals stay numeric; carbs, fat and protein follow the same
     * rule.
     */
    val calories: Double
        get() = if (nutrients.calorie.isNaN()) 0.0 else nutrients.calorie

    val carbs: Double
        get() = if (nutrients.carbohydrate.isNaN()) 0.0 else nutrients.carbohydrate

    val fat: Double
        get() = if (nutrients.fat.isNaN()) 0.0 else nutrients.fat

    val macroNutrients: MacroNutrients
        get() = nutrients

    /**
     * Gives the name, then a newline, then ingredients joined by ", "; an empty list leaves only
     * "name\n".
     */
    val mealText: String
        get() = "$name\n${ingredients.joinToString(separator = ", ")}"

    val protein: Double
        get() = if (nutrients.protein.isNaN()) 0.0 else nutrients.protein
}
