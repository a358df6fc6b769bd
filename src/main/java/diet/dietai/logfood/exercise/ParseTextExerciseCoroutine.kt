/*
 * Shows the new-exercise dialog flag while the cloud client detects an exercise from the event's
 * free text, then stores the result as the exercise being edited and clears the flag.
 */
package diet.dietai.logfood.exercise

import diet.dietai.network.callables.CloudFunctionsClient

class ParseTextExerciseCoroutine(
    private val vm: ExerciseLogScreenModel,
    private val event: ExerciseLogScreenEvents
) {
    suspend operator fun invoke() {
        vm.newExerciseDialogVisible.value = true
        // The event must be `NEW_EXERCISE_FROM_TEXT`; any other subtype makes this cast throw.
        val text = (event as ExerciseLogScreenEvents.NEW_EXERCISE_FROM_TEXT).description
        val detectExercise = (vm.callableService as CloudFunctionsClient).detectExercise(text)
        vm._editingExercise.value = detectExercise
        vm.newExerciseDialogVisible.value = false
    }
}
