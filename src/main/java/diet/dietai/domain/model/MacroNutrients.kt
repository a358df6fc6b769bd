/*
 * Parcelable holder of four Double nutrient amounts, kept exactly as given, including NaN.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class MacroNutrients(
    val calorie: Double,
    val protein: Double,
    val carbohydrate: Double,
    val fat: Double
) : Parcelable
