/*
 * Response carrying one replacement Meal under the meal field.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

import diet.dietai.domain.model.Meal

@Keep
data class ReplaceDietMealOutput(
    val meal: Meal,
) : BaseOutput()
