/*
 * Builds the request map for replacing one day of a weekly plan. It adds the serialized profile,
 * the day index and, when a weekly plan is present, that plan to the base map.
 */
package diet.dietai.network.input

import androidx.annotation.Keep
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import diet.dietai.network.model.ProfileDataInput

@Keep
data class ReplaceDietPlanInput(
    val profile: ProfileDataInput,
    val weeklyDietaryPlan: UserWeeklyPlanDataModel?,
    val dayIndex: Int
) : BaseInput() {

    override fun manualMap(): MutableMap<String, Any> {
        return super.manualMap().apply {
            put("profile", AppUtils.toJson2(profile))
            put("dayIndex", dayIndex)
            // A null weekly plan omits the key entirely rather than sending null. Otherwise the
            // plan is converted with toWeeklyPlan before serialization.
            weeklyDietaryPlan?.let {
                put("weeklyDietaryPlan", AppUtils.toJson2(it.toWeeklyPlan()))
            }
        }
    }
}
