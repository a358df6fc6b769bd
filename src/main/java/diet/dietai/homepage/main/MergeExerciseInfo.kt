/*
 * Joins logged exercises to their exercise definitions by id and drops any entry whose id has no
 * definition. A missing profile is filled in from the screen model's current profile.
 */
package diet.dietai.homepage.main

import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import diet.dietai.domain.model.UserLoggedExerciseWithProfileModel

class MergeExerciseInfo(
    private val customExInfoList: List<ExerciseModel>,
    private val screenModel: HomePageMainScreenModel,
) {
    fun merge(exerciseList: List<UserLoggedExerciseWithProfileModel>): List<UserLoggedExerciseWithInfoModel> {
        val filteredList = exerciseList.mapNotNull { profileModel ->
            val findExInfo =
                customExInfoList.firstOrNull { it.id == profileModel.exercise.exerciseId }
            findExInfo?.let { exInfo ->
                val profileData = if (profileModel.profile != null) {
                    profileModel.profile
                } else {
                    screenModel.profileState.value
                }
                UserLoggedExerciseWithInfoModel(
                    profileModel.exercise,
                    exercise = exInfo,
                    profile = profileData,
                )
            }
        }
        return filteredList
    }
}
