/*
 * Receives screen-model actions as a flow collector; on EXERCISES_LOGGED it pops the current
 * screen off the Voyager navigator, which returns to the previous screen.
 */
package diet.dietai.logfood.exercise

import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.FlowCollector

internal class ExerciseLoggedCollector(
    private val navigator: Navigator,
) : FlowCollector<ExerciseLogScreenModelActions> {

    override suspend fun emit(value: ExerciseLogScreenModelActions) {
        when (value) {
            ExerciseLogScreenModelActions.EXERCISES_LOGGED -> {
                navigator.pop()
            }
        }
    }

}
