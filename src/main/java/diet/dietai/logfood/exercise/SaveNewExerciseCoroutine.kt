/*
 * Handles a save-new-exercise event by inserting the custom exercise on the IO dispatcher. It then
 * puts an item built from the event's level, minutes and calories at the front of the selected
 * exercises, marked true.
 */
package diet.dietai.logfood.exercise

import diet.dietai.data.room.repository.CustomExerciseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SaveNewExerciseCoroutine(
    private val vm: ExerciseLogScreenModel,
    private val event: ExerciseLogScreenEvents
) {
    suspend operator fun invoke() {
        // Any event other than `SAVE_NEW_EXERCISE` makes this cast throw before anything is saved.
        val saveEvent = event as ExerciseLogScreenEvents.SAVE_NEW_EXERCISE
        val exercise = saveEvent.exercise
        val customExerciseRepository = vm.customExerciseRepository as CustomExerciseRepository
        withContext(Dispatchers.IO) {
            customExerciseRepository.insertCustomExercise(exercise)
        }
        // The new item is prepended without an id check against items already selected.
        vm.selectedExercises.update { currentList ->
            listOf(ExerciseItemData(exercise, saveEvent.levelEnums, saveEvent.minute, saveEvent.calorie.toDouble(), true)) + currentList
        }
    }
}
