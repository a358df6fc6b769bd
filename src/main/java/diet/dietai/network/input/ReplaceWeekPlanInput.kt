/*
 * Builds the request map for replacing a whole week's plan. It adds the serialized profile to the
 * base map, and the converted weekly plan only when one is given.
 */
package diet.dietai.network.input

import androidx.annotation.Keep
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import diet.dietai.network.model.ProfileDataInput

@Keep
data class ReplaceWeekPlanInput(
    val profile: ProfileDataInput,
    val weeklyDietaryPlan: UserWeeklyPlanDataModel?,
) : BaseInput() {

    override fun manualMap(): MutableMap<String, Any> {
        return super.manualMap().apply {
            put("profile", AppUtils.toJson2(profile))
            // With a null plan, the map carries no weeklyDietaryPlan key at all.
            weeklyDietaryPlan?.let {
                put("weeklyDietaryPlan", AppUtils.toJson2(it.toWeeklyPlan()))
            }
        }
    }
}
