/*
 * Request body for filling a weekly plan. The profile is serialized with AppUtils.toJson2, and any
 * existing weekly plan is first converted with toWeeklyPlan() and then serialized the same way.
 */
package diet.dietai.network.input

import androidx.annotation.Keep
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import diet.dietai.network.model.ProfileDataInput

@Keep
data class FillWeekPlanInput(
    val profile: ProfileDataInput,
    val weeklyDietaryPlan: UserWeeklyPlanDataModel?,
) : BaseInput() {
    override fun manualMap(): MutableMap<String, Any> {
        val map = super.manualMap()


        map["profile"] = AppUtils.toJson2(profile)
        // A null plan leaves the weeklyDietaryPlan key out entirely.
        weeklyDietaryPlan?.let {
            map["weeklyDietaryPlan"] = AppUtils.toJson2(it.toWeeklyPlan())
        }

        return map
    }
}
