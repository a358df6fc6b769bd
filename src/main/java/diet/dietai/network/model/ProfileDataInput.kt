/*
 * Holds one user's profile and diet settings as a single immutable record of strings, numbers,
 * flags, enum-value pairs and two long timestamps; only activePlan, reminders, otherApp and
 * holdingReason may be null.
 */
package diet.dietai.network.model

import androidx.annotation.Keep
import diet.dietai.core.common.enums.SmartReminderModel

@Keep
data class ProfileDataInput(
    val userId: String,
    val yyyymmdd: String,
    val stepsDone: Boolean,
    val userType: String,
    val activePlan: String?,
    val chosenMetricSystem: String,
    val name: String,
    val gender: String,
    val age: Int,
    val chosenHeightCm: Float,
    val chosenWeightKg: Float,
    val targetStartDate: String,
    val targetStartWeightKg: Float,
    val targetEndWeightKg: Float,
    val burnToggle: Boolean,
    val dietGoal: String,
    val event: EnumWithValue<String>,
    val eventDate: String,
    val weightSpeedKg: Float,
    val activityLevel: String,
    val dietaryRestrictions: List<EnumWithValue<String>>,
    val dietKind: String,
    val healthConditions: List<EnumWithValue<String>>,
    val nutrientTarget: List<EnumWithFloatValue<String>>,
    val extraText: String,
    val reminders: List<SmartReminderModel>?,
    val otherApp: Boolean?,
    val holdingReason: String?,
    val creationTime: Long,
    val updateTime: Long,
) {
    /**
     * The empty companion lets other code declare extension functions called as
     * ProfileDataInput.name().
     */
    companion object
}
