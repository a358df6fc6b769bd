package diet.dietai.network.output

import androidx.annotation.Keep
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserLoggedExerciseModel
import diet.dietai.domain.model.UserMeasurementModel
import diet.dietai.domain.model.UserWeeklyPlan
import diet.dietai.network.model.ProfileDataInput
import diet.dietai.network.model.UserMealLogServerModel

/**
 * Keeps this class and its properties from being removed or renamed by code shrinking, so the
 * declared names stay as written.
 */
@Keep
data class UserDataInternalOutput(
    val profiles: List<ProfileDataInput>,
    val dietaryPlans: List<UserDietPlan>,
    val measurementLogs: List<UserMeasurementModel>,
    val mealLogs: List<UserMealLogServerModel>,
    val exerciseLogs: List<UserLoggedExerciseModel>,
    val customExercises: List<ExerciseModel.CustomExerciseModel>,
    val weeklyDietaryPlans: List<UserWeeklyPlan>,
    val syncTimeMs: Long,
    val dietDiscount: Int?
) : BaseOutput() {
    /**
     * An empty companion gives a receiver for extension functions declared as
     * UserDataInternalOutput.Companion members.
     */
    companion object
}
