/*
 * Asks the "user-detectMealNutrition" server function to work on a text description together with
 * the calorie, protein, carbohydrate and fat values from one MacroNutrients. It returns the
 * untyped result data once the call finishes, or throws if the call fails.
 */
package diet.dietai.network.callables

import diet.dietai.app.di.AppInfoProvider
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.network.input.DetectMealNutritionInput
import com.google.firebase.functions.setTimeout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await

class DetectMealNutritionCallable(
    private val container: AppContainer,
    private val macroNutrients: MacroNutrients,
    private val text: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val callable = (container.functions.getHttpsCallable((container.baseInputProvider as AppInfoProvider).appendSuffix("user-detectMealNutrition")))
        callable.setTimeout(120L, TimeUnit.SECONDS)
        // The four macro values are passed one by one as separate input fields, not as the
        // MacroNutrients object itself.
        val resultTask = callable.call(
            DetectMealNutritionInput(
                text = text,
                calorie = macroNutrients.calorie,
                protein = macroNutrients.protein,
                carbohydrate = macroNutrients.carbohydrate,
                fat = macroNutrients.fat
            ).manualMap()
        )
        return resultTask.await().data
    }
}
