/*
 * Wraps a downstream collector so that each exercise list passing through first adds items to the
 * screen model's selected exercises. Each exercise whose id is not yet selected becomes an item
 * priced with the user's current weight. The one matching the log being edited keeps that log's
 * level, minutes and calories. All others get a moderate level and their default minutes. The
 * incoming list is then forwarded as it came, so downstream sees the same list while
 * `selectedExercises` grows.
 */
package diet.dietai.logfood.exercise

import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ExerciseListFlowCollector(
    val upstream: FlowCollector<Any?>,
    val screenModel: ExerciseLogScreenModel
) : FlowCollector<Any?> {
    // Adds entries for exercises not yet selected, then passes the list on unchanged.
    override suspend fun emit(value: Any?) {
        // The cast checks only that the value is a `List`; element types are not verified until
        // `exercise.id` is read.
        val incomingExerciseList = value as List<ExerciseModel>
        val newItems = incomingExerciseList.mapNotNull { exercise ->
            if (screenModel.selectedExercises.value.find { it.exercise.id == exercise.id } != null) {
                return@mapNotNull null
            }
            // Weight is read per exercise from `profileModelRepository`. If that read throws
            // anything, the code falls back to the `UserProfileRepositoryImpl` profile state.
            val weightInKg = try {
                screenModel.profileModelRepository.profile.value.weightKg
            } catch (e: Throwable) {
                val asyncModelRepository = screenModel.profileRepository as UserProfileRepositoryImpl
                asyncModelRepository.profileState.value.weightKg
            }
            val params = screenModel.screenState.params
            val userLoggedExerciseModel = params.log
            if (userLoggedExerciseModel != null) {
                // Only the exercise whose id matches the edited log takes the logged level and
                // minutes and is marked true; every other exercise in the list falls through to
                // the moderate defaults.
                if (userLoggedExerciseModel.exerciseId == exercise.id) {
                    var calorieField = userLoggedExerciseModel.calorieField.toDouble()
                    // A stored calorie value at or below 1.0E-5 counts as missing. For example, a
                    // log saved with 0 calories is recomputed from weight, logged minutes and
                    // logged level.
                    if (calorieField <= 1.0E-5) {
                        calorieField = exercise.getCalorieBurn(
                            weightInKg,
                            userLoggedExerciseModel.minutes,
                            userLoggedExerciseModel.exerciseLevel
                        )
                    }
                    ExerciseItemData(
                        exercise,
                        userLoggedExerciseModel.exerciseLevel,
                        userLoggedExerciseModel.minutes,
                        calorieField,
                        true
                    )
                } else {
                    ExerciseItemData(
                        exercise,
                        ExerciseLevelEnums.MODERATE,
                        exercise.defaultMin,
                        exercise.getCalorieBurn(
                            weightInKg,
                            exercise.defaultMin,
                            ExerciseLevelEnums.MODERATE
                        ),
                        false
                    )
                }
            } else {
                ExerciseItemData(
                    exercise,
                    ExerciseLevelEnums.MODERATE,
                    exercise.defaultMin,
                    exercise.getCalorieBurn(
                        weightInKg,
                        exercise.defaultMin,
                        ExerciseLevelEnums.MODERATE
                    ),
                    false
                )
            }
        }
        // Skipping the update when nothing is new avoids emitting an identical selection.
        if (newItems.isNotEmpty()) {
            screenModel.selectedExercises.update {
                it + newItems
            }
        }
        // The original list is forwarded, not `newItems`, and only after the selection update has
        // finished.
        upstream.emit(incomingExerciseList)
    }
}
