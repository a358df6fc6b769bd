package diet.dietai.logfood.detected

import androidx.compose.runtime.Composer
import diet.dietai.core.common.enums.MealTypeEnum

/**
 * The logged meal screen's composables under the holder name the restart lambdas of core/ui/common call
 * (LoggedMealComposables): each hands on to the decompiled composable of LoggedMealComposables.kt.
 */
object LoggedMealComposables {
    /** The meal type's title bar ([MealTypeTitle]): type, water flag, title tap, back. */
    @JvmStatic
    fun MealTypeSelector(
        mealType: MealTypeEnum, isWater: Boolean, onMealTypeClick: () -> Any?, onBack: () -> Any?, composer: Composer,
        changed: Int,
    ) = MealTypeTitle(mealType, isWater, onMealTypeClick, onBack, composer, changed)
}
