package diet.dietai.core.ui.common

import androidx.compose.runtime.Composer
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.logfood.detected.MealTypeTitle

/**
 * Restart lambdas of the app's shared composables; case picks the function run again with the
 * captured arguments and the caller's flags (force bit set).
 * 5: LoggedMealComposables.MealTypeTitle(mealType, isWater, onMealTypeClick, onBack).
 */
class RecomposeLambda(
    private val changed: Int,
    private val case: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        when (case) {
            5 -> MealTypeTitle(second as MealTypeEnum, fourth as Boolean, third as () -> Any?, first as () -> Any?,
                composer, androidx.compose.runtime.b_2.C(changed or 1))
            else -> throw IllegalStateException("RecomposeLambda case $case")
        }
    }
}
