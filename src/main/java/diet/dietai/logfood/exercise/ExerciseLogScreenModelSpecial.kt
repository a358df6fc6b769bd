/*
 * Adds two builders to ExerciseLogScreenModel, each forwarding a repository flow into the caller's
 * collector through emitAll: one streams a user's custom exercises, the other the profile for the
 * local day of a timestamp.
 */
package diet.dietai.logfood.exercise

import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.UserAuthModel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// Emits the custom exercises stored for the given user.
internal suspend fun ExerciseLogScreenModel.exercisesForUser(
  collector: FlowCollector<List<ExerciseModel>>,
  model: UserAuthModel
) {
  val userId = model.userId
  val flow = customExerciseRepository.observeUserExercises(userId)
  // Each emitted collection becomes a List before forwarding.
  collector.emitAll(flow.map { exercises -> exercises.toList() })
}

// Emits the current user's profile for the day of the given epoch time.
internal suspend fun ExerciseLogScreenModel.profileForEpochMillis(
  collector: FlowCollector<Any?>,
  epochMillis: Long
) {
  // The user id is read once, so later auth changes do not redirect this flow.
  val userId = userAuthRepository.userAuth.value.userId
  // Uses the device zone, so an instant near midnight may fall on a different day elsewhere.
  val date = Instant.ofEpochMilli(epochMillis)
    .atZone(ZoneId.systemDefault())
    .toLocalDateTime()
  // Profiles are keyed by an eight-digit year-month-day string, dropping the time of day.
  val formatter = DateTimeFormatter.ofPattern("yyyyMMdd", AppUtils.getLocale())
  val profile = profileRepository.observeProfile(userId, date.format(formatter))
  collector.emitAll(profile)
}
