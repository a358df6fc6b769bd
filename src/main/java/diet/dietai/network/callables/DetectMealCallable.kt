/*
 * Sends a text and an image string to the "user-detectMeal" server function, with its name passed
 * through appendSuffix, and suspends until its result data arrives, which is returned unparsed.
 */
package diet.dietai.network.callables

import diet.dietai.app.di.AppInfoProvider
import diet.dietai.network.input.DetectMealInput
import com.google.firebase.functions.setTimeout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await

class DetectMealCallable(
    private val container: AppContainer,
    private val text: String,
    private val image: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val callable = (container.functions.getHttpsCallable((container.baseInputProvider as AppInfoProvider).appendSuffix("user-detectMeal")))
        // Must come before call(); a request running past 120 seconds makes the task fail, so
        // await() throws instead of returning data.
        callable.setTimeout(120L, TimeUnit.SECONDS)
        val resultTask = callable.call(
            DetectMealInput(
                text = text,
                image = image
            ).manualMap()
        )
        return resultTask.await().data
    }
}
