/*
 * Suspend contract for backend calls on meals, exercises, chat, plans and the account. Two methods
 * carry bodies: execute() forwards to performSync() and parseExercise() to detectExercise().
 * Implementers write only the abstract methods, and these two follow whatever those do.
 */
package network.retry

import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.DetectedMeal
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.GPTMessageModel
import diet.dietai.domain.model.GPTResultModel
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import diet.dietai.domain.model.Meal

interface RetryableCallable {
    /**
     * Positional forwarding: enabled becomes freeTrial and retry becomes talaipNeedSync, so
     * execute(x) always passes x where performSync() called alone would default freeTrial to true.
     */
    suspend fun execute(enabled: Boolean, retry: Boolean = false): Any? = performSync(enabled, retry)

    // The backend's callables (CloudFunctionsClient); see it for what each does.

    /** Sends what changed since the last sync and stores what the server returns. */
    suspend fun performSync(freeTrial: Boolean = true, talaipNeedSync: Boolean = false): Boolean

    /**
     * The nullable results here and in the other detect calls mean callers must handle getting no
     * answer.
     */
    suspend fun detectMeal(mealType: String, mealDescription: String): DetectedMeal?

    suspend fun detectMealNutrition(mealSlot: String, mealSummary: MacroNutrients): DetectedMeal?

    suspend fun detectExercise(exerciseDescription: String): ExerciseModel.CustomExerciseModel?

    /** As [detectExercise]. */
    suspend fun parseExercise(exerciseDescription: String): ExerciseModel.CustomExerciseModel? =
        detectExercise(exerciseDescription)

    /**
     * The return is non-null, so this call cannot report failure as null the way the detect calls
     * can.
     */
    suspend fun sendGptMessage(
        profileData: ProfileDataModel,
        userMeals: List<UserLoggedMeal>,
        userWorkouts: List<GPTMessageModel>
    ): GPTResultModel

    suspend fun deleteAccount(): Boolean

    /**
     * duplicateWeekPlan may be null; replaceWeekPlan takes the same arguments and returns the same
     * type.
     */
    suspend fun fillWeekPlan(profileData: ProfileDataModel, duplicateWeekPlan: UserWeeklyPlanDataModel?): UserWeeklyPlanDataModel?

    suspend fun replaceDietPlan(profileData: ProfileDataModel, day: Int, dailyPlan: UserWeeklyPlanDataModel?): DietPlan?

    suspend fun replaceDietMeal(profileData: ProfileDataModel, dailyPlan: DietPlan, mealType: MealTypeEnum): Meal?

    suspend fun replaceWeekPlan(profileData: ProfileDataModel, duplicateWeekPlan: UserWeeklyPlanDataModel?): UserWeeklyPlanDataModel?
}
