/*
 * Calls the "user-detectExercise" server function, with its name passed through appendSuffix,
 * sending the given text and waiting up to 120 seconds, then returns the function's result data to
 * the caller without typing it.
 */
package diet.dietai.network.callables

import diet.dietai.app.di.AppInfoProvider
import diet.dietai.network.input.DetectExerciseInput
import com.google.firebase.functions.setTimeout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await

class DetectExerciseCallable(
    private val container: AppContainer,
    private val text: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The cast throws ClassCastException unless baseInputProvider is an AppInfoProvider.
        val baseInputProvider = (container.baseInputProvider as AppInfoProvider)
        val callable = (container.functions.getHttpsCallable(baseInputProvider.appendSuffix("user-detectExercise")))
        callable.setTimeout(120L, TimeUnit.SECONDS)
        val resultTask = callable.call(
            DetectExerciseInput(
                text = text
            ).manualMap()
        )
        return resultTask.await().data
    }
}
