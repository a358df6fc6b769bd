/*
 * Response carrying a filled weekly diet plan under weeklyDietaryPlan.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

import diet.dietai.domain.model.WeekDietPlan

@Keep
data class FillWeekPlanOutput(
    val weeklyDietaryPlan: WeekDietPlan,
) : BaseOutput()
