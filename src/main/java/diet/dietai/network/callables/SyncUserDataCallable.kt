/*
 * Uploads a snapshot of the user's data (profiles, diet and weekly plans, measurements, meal and
 * exercise logs, and custom exercises) along with a sync timestamp to the "user-syncUserDataCall"
 * server function, and returns its untyped result. Only the profiles are converted here, each with
 * the same userType. Every other list is passed through as given, so callers must supply meals
 * already as UserMealLogServerModel.
 */
package diet.dietai.network.callables

import diet.dietai.app.di.AppInfoProvider
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserLoggedExerciseModel
import diet.dietai.domain.model.UserMeasurementModel
import diet.dietai.domain.model.UserWeeklyPlan
import diet.dietai.network.input.UserSyncInput
import diet.dietai.network.model.ProfileDataInput
import diet.dietai.network.model.toInput
import diet.dietai.network.model.UserMealLogServerModel
import com.google.firebase.functions.setTimeout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await

class SyncUserDataCallable(
    private val container: AppContainer,
    private val profileData: List<ProfileDataModel>,
    private val userType: String,
    private val dietPlans: List<UserDietPlan>,
    private val weekPlans: List<UserWeeklyPlan>,
    private val measurements: List<UserMeasurementModel>,
    private val loggedMeals: List<UserMealLogServerModel>,
    private val loggedExercises: List<UserLoggedExerciseModel>,
    private val customExercises: List<ExerciseModel.CustomExerciseModel>,
    private val lastSyncData: Long,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val callable = (container.functions.getHttpsCallable((container.baseInputProvider as AppInfoProvider).appendSuffix("user-syncUserDataCall")))
        // Allows 180 seconds, 60 more than the detect calls; past that the task fails and await()
        // throws.
        callable.setTimeout(180L, TimeUnit.SECONDS)
        val profileModels = profileData.map {
            ProfileDataInput.toInput(it, userType)
        }
        val resultTask = callable.call(
            UserSyncInput(
                profiles = profileModels,
                dietaryPlans = dietPlans,
                weeklyDietaryPlans = weekPlans,
                measurementLogs = measurements,
                mealLogs = loggedMeals,
                exerciseLogs = loggedExercises,
                customExercises = customExercises,
                syncTimeMs = lastSyncData
            ).manualMap()
        )
        return resultTask.await().data
    }
}
