/*
 * Sealed set of diet plan events, each a data class that carries its own inputs, so equal payloads
 * compare equal.
 */
package diet.dietai.core.ui.dietplan

import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import java.time.DayOfWeek

sealed class DietPlanViewModelEvents {
    data class DAY_SELECTION(val dayOfWeek: DayOfWeek) : DietPlanViewModelEvents()
    data class WEEK_SELECTION(val isWeeklySelected: Boolean) : DietPlanViewModelEvents()
    /**
     * Replaces one meal within a single-day UserDietPlan; the plan may be null.
     */
    data class REPLACE_MEAL(val dietPlan: UserDietPlan?, val profileDataModel: ProfileDataModel, val mealTypeEnum: MealTypeEnum, val buttonId: String) : DietPlanViewModelEvents()
    /**
     * Identifies the day by a numeric dayIndex, not the DayOfWeek used by DAY_SELECTION.
     */
    data class REPLACE_DIET(val dietPlan: UserWeeklyPlanDataModel?, val dayIndex: Int, val profileDataModel: ProfileDataModel, val buttonId: String) : DietPlanViewModelEvents()
    data class REPLACE_WEEK(val dietPlan: UserWeeklyPlanDataModel?, val profileDataModel: ProfileDataModel, val buttonId: String) : DietPlanViewModelEvents()
    /**
     * Carries the same fields as REPLACE_WEEK and differs only by type.
     */
    data class FILL_WEEK(val dietPlan: UserWeeklyPlanDataModel?, val profileDataModel: ProfileDataModel, val buttonId: String) : DietPlanViewModelEvents()
}
