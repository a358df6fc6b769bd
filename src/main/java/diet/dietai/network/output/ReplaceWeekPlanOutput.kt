/*
 * Response carrying a replacement WeekDietPlan, shaped like FillWeekPlanOutput.
 */
package diet.dietai.network.output

import androidx.annotation.Keep

import diet.dietai.domain.model.WeekDietPlan

@Keep
data class ReplaceWeekPlanOutput(
    val weeklyDietaryPlan: WeekDietPlan,
) : BaseOutput()
