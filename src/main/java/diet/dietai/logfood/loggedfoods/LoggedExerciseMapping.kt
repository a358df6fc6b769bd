package diet.dietai.logfood.loggedfoods

import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import diet.dietai.domain.model.UserLoggedExerciseWithProfileModel

class LoggedExerciseMapping(
    private val customExInfoList: List<ExerciseModel>,
    private val screenModel: LoggedMealListScreenModel,
) {
    // logged exercises without a matching exercise entry are dropped;
    // a missing profile falls back to the current user's profile
    suspend operator fun invoke(list: List<UserLoggedExerciseWithProfileModel>): List<UserLoggedExerciseWithInfoModel> {
        return list.mapNotNull {
            val exInfo =
                customExInfoList.firstOrNull { k -> k.id == it.exercise.exerciseId }
            if (exInfo != null) {
                UserLoggedExerciseWithInfoModel(
                    it.exercise, exInfo, it.profile ?: screenModel.profileState.value
                )
            } else
                null
        }
    }
}
