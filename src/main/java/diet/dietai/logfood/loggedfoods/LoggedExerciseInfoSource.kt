package diet.dietai.logfood.loggedfoods

import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

/**
 * The logged exercises with their exercise info, per user, as the list's exercise flat-map reads them
 * (LoggedExerciseFlatMap: `viewModel.loggedExerciseRepository.observeLoggedExercises(userId)`): the user's
 * logged exercises, each matched to its exercise by the model's current exercise options, as the model's own
 * exerciseSummaries does for the signed-in user.
 */
class LoggedExerciseInfoSource(private val model: LoggedMealListScreenModel) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeLoggedExercises(userId: String): Flow<List<UserLoggedExerciseWithInfoModel>> =
        model.userLoggedExerciseRepository.observeLoggedExercisesWithProfile(userId)
            .mapLatest { LoggedExerciseMapping(model.exerciseOptions.value, model).invoke(it) }
}

/** The list model's logged exercises with their info (see [LoggedExerciseInfoSource]). */
val LoggedMealListScreenModel.loggedExerciseRepository: LoggedExerciseInfoSource
    get() = LoggedExerciseInfoSource(this)
