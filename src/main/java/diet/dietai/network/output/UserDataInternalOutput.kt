/*
 * Holds the user data the sync callable returns in its network form and converts it into the
 * domain UserDataOutput. Profiles are mapped with toProfileDataModel, and meal logs with
 * toUserLoggedMeal, which gets the image handler service and false. The remaining lists, the sync
 * time and the nullable discount pass through unchanged.
 */
package diet.dietai.network.output

import androidx.annotation.Keep
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserLoggedExerciseModel
import diet.dietai.domain.model.UserMeasurementModel
import diet.dietai.domain.model.UserWeeklyPlan
import diet.dietai.network.model.ProfileDataInput
import diet.dietai.network.model.UserMealLogServerModel
import diet.dietai.network.model.toProfileDataModel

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
     * This empty companion gives toUserDataOutput a receiver, so it is called as
     * UserDataInternalOutput.toUserDataOutput(output, service) and takes the instance as a
     * parameter, not as this.
     */
    companion object
}

/** What the sync callable returned, as the app's models: meals with their image Uris. */
fun UserDataInternalOutput.Companion.toUserDataOutput(
    output: UserDataInternalOutput,
    imageHandlerService: network.retry.ImageHandlerService
): diet.dietai.domain.model.UserDataOutput = diet.dietai.domain.model.UserDataOutput(
    profiles = output.profiles.map { it.toProfileDataModel() },
    dietaryPlans = output.dietaryPlans,
    weeklyDietaryPlans = output.weeklyDietaryPlans,
    measurementLogs = output.measurementLogs,
    mealLogs = output.mealLogs.map { it.toUserLoggedMeal(imageHandlerService, false) },
    exerciseLogs = output.exerciseLogs,
    customExercises = output.customExercises,
    syncTimeMs = output.syncTimeMs,
    dietDiscount = output.dietDiscount
)
