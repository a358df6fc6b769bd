package U

import androidx.compose.runtime.Composer
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.logfood.detected.IngredientList
import diet.dietai.logfood.detected.LoggedMealInternal

/**
 * Restart lambdas of the app the shrinker merged into this package; case picks the function run
 * again with the captured arguments and the caller's flags (force bit set).
 * 7: LoggedMealComposables.IngredientList(system, internal, onIngredientEvent, onDeleted, onSoftDeleted).
 */
class g(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val changed: Int,
    private val case: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        when (case) {
            7 -> IngredientList(first as MetricSystem, second as LoggedMealInternal, third as (Any?, Any?) -> Any?,
                fourth as (Any?) -> Any?, fifth as (Any?) -> Any?, composer, androidx.compose.runtime.b_2.C(changed or 1))
            else -> throw IllegalStateException("U.g case $case")
        }
    }
}
