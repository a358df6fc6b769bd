/*
 * Builds the request map for one sync upload of profiles, diet plans, weekly plans, measurements,
 * meal logs, exercise logs and custom exercises. manualMap starts from the base map and stores
 * each list as a JSON value from AppUtils.toJson2. It then adds syncTimeMs and a constant version.
 * billingRegion is added only when the provider's cached purchase region is non-null.
 */
package diet.dietai.network.input

import androidx.annotation.Keep
import diet.dietai.app.di.AppInfoProvider
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserLoggedExerciseModel
import diet.dietai.domain.model.UserMeasurementModel
import diet.dietai.domain.model.UserWeeklyPlan
import diet.dietai.network.model.ProfileDataInput
import diet.dietai.network.model.UserMealLogServerModel

@Keep
data class UserSyncInput(
    val profiles: List<ProfileDataInput>,
    val dietaryPlans: List<UserDietPlan>,
    val weeklyDietaryPlans: List<UserWeeklyPlan>,
    val measurementLogs: List<UserMeasurementModel>,
    val mealLogs: List<UserMealLogServerModel>,
    val exerciseLogs: List<UserLoggedExerciseModel>,
    val customExercises: List<ExerciseModel.CustomExerciseModel>,
    val syncTimeMs: Long
) : BaseInput() {
    override fun manualMap(): MutableMap<String, Any> {
        // Base entries go in first, so any same key set below replaces them.
        val map = super.manualMap()
        map["profiles"] = AppUtils.toJson2(profiles)
        map["dietaryPlans"] = AppUtils.toJson2(dietaryPlans)
        map["weeklyDietaryPlans"] = AppUtils.toJson2(weeklyDietaryPlans)
        map["measurementLogs"] = AppUtils.toJson2(measurementLogs)
        map["mealLogs"] = AppUtils.toJson2(mealLogs)
        map["exerciseLogs"] = AppUtils.toJson2(exerciseLogs)
        map["customExercises"] = AppUtils.toJson2(customExercises)
        // Stored as a raw Long, not JSON-encoded like the lists.
        map["syncTimeMs"] = syncTimeMs
        map["version"] = 2
        ((provider as AppInfoProvider).billingConfig.cachedPurchaseRegion.value as String?)?.let { region ->
            map["billingRegion"] = region
        }
        return map
    }
}
