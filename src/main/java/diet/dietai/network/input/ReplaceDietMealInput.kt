/*
 * Builds the request map for replacing a single meal. It adds the profile and the current plan,
 * each serialized with AppUtils.toJson2, to the base map, along with which meal to swap.
 */
package diet.dietai.network.input

import androidx.annotation.Keep
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.DietPlan
import diet.dietai.network.model.ProfileDataInput

@Keep
data class ReplaceDietMealInput(
    val profile: ProfileDataInput,
    val dietaryPlan: DietPlan,
    val meal: MealTypeEnum
) : BaseInput() {

    override fun manualMap(): MutableMap<String, Any> {
        return super.manualMap().apply {
            put("profile", AppUtils.toJson2(profile))
            put("dietaryPlan", AppUtils.toJson2(dietaryPlan))
            // Only the enum's id is sent, not the enum itself.
            put("meal", meal.id)
        }
    }
}
