package androidx.compose.animation.core

import androidx.compose.runtime.Composer
import diet.dietai.logfood.detected.LoggedMealInternal
import diet.dietai.logfood.detected.MealTotalsRow

/**
 * Restart lambdas of the app the shrinker merged into this package; case picks the function run
 * again with the captured arguments and the caller's flags (force bit set).
 * 14: LoggedMealComposables.MealTotalsRow(internal, onAddItems).
 */
class g0_2(
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val case: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        when (case) {
            14 -> MealTotalsRow(first as LoggedMealInternal, second as () -> Any?, composer,
                androidx.compose.runtime.b_2.C(changed or 1))
            else -> throw IllegalStateException("g0_2 case $case")
        }
    }
}
