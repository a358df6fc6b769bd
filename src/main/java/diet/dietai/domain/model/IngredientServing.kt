/*
 * One serving option as an amount and a unit; FoodSearchResult takes the first one flagged
 * isDefault among those matching the metric system.
 */
package diet.dietai.domain.model

import android.os.Parcelable

import androidx.annotation.Keep

import diet.dietai.core.common.enums.NutrientUnit

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class IngredientServing(
    val unit: NutrientUnit,
    val amount: Double,
    val isDefault: Boolean
) : Parcelable
