/*
 * Maps each emitted list of exercise-with-profile rows into models before passing it downstream.
 * It pairs each exercise, converted with its row's hcAppId, with the profile model, which is null
 * if absent.
 */
package diet.dietai.data.room.dao

import diet.dietai.data.room.models.UserLoggedExerciseWithProfile
import diet.dietai.domain.model.UserLoggedExerciseWithProfileModel
import kotlinx.coroutines.flow.FlowCollector

public class ProfileMappingCollector(
  @JvmField public val `$downstream`: FlowCollector<List<UserLoggedExerciseWithProfileModel>>,
) : FlowCollector<Any?> {
  public override suspend fun emit(`value`: Any?) {
    // The list cast is unchecked for element type, so a wrong row type fails inside map.
    `$downstream`.emit((`value` as List<UserLoggedExerciseWithProfile>).map { profile ->
      UserLoggedExerciseWithProfileModel(
        profile.userLoggedExerciseEntity.toLoggedExercise(profile.hcAppId),
        profile.userProfileEntity?.toDataModel(),
      )
    })
  }
}
