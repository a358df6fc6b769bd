package S8

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.TextFieldValue
import diet.dietai.feature.steps.content.StepContentKt

/**
 * A restart lambda the shrinker merged: it runs a composable again with its captured arguments
 * when its scope is invalidated. kind 4 is the log-food prompt of the steps (StepContentKt.LogFoodPrompt).
 */
class d_2(
    private val changed: Int,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            4 -> StepContentKt.LogFoodPrompt(
                third as Boolean,
                first as TextFieldValue,
                second as (Any?) -> Any?,
                composer,
                androidx.compose.runtime.b_2.C(changed or 1),
            )
        }
    }
}
