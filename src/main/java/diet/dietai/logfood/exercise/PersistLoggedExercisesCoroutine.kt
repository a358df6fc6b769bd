/*
 * Writes the given logged exercises through the repository on the IO dispatcher, then emits
 * `EXERCISES_LOGGED` on the screen model's event flow.
 */
package diet.dietai.logfood.exercise

import diet.dietai.domain.model.UserLoggedExerciseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersistLoggedExercisesCoroutine(
    private val itemsToUpdate: List<UserLoggedExerciseModel>,
    private val vm: ExerciseLogScreenModel
) {
    suspend operator fun invoke() {
        // An empty list skips the database write, yet the logged action below is still emitted.
        if (itemsToUpdate.isNotEmpty()) {
            val coroutineContext = Dispatchers.IO
            val repository = vm.logExerciseRepository
            withContext(coroutineContext) {
                repository.insertLoggedExercises(itemsToUpdate)
            }
        }
        // Emission happens after `withContext` returns, so listeners see it only once the insert
        // has finished.
        vm.eventFlow.emit(ExerciseLogScreenModelActions.EXERCISES_LOGGED)
    }
}
