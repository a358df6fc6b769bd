/*
 * Response carrying a replacement DietPlan under the dietaryPlan field.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

import diet.dietai.domain.model.DietPlan

@Keep
data class ReplaceDietPlanOutput(
    val dietaryPlan: DietPlan,
) : BaseOutput()
