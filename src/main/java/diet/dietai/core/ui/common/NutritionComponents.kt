package diet.dietai.core.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import diet.dietai.core.common.enums.NutrientCategory
import diet.dietai.domain.model.ProfileDataModel

/**
 * The nutrition rows under the names the logged meal screen calls them by, with its composer:
 * MacroSummary is [ComposeComponents.MacroNutrientsRow]; NutrientCategorySection is the nutrient
 * category section (the meals' totals of one category's nutrients against the profile's targets).
 */
object NutritionComponents {
    @JvmStatic
    fun MacroSummary(
        calories: Double, protein: Double, fat: Double, carbs: Double, showCalories: Boolean, spacing: Float,
        arrangement: Arrangement.Horizontal?, composer: Composer, changed: Int, default: Int,
    ) = ComposeComponents.MacroNutrientsRow(calories, protein, fat, carbs, showCalories, spacing, arrangement, composer,
        changed, default)

    @JvmStatic
    fun NutrientCategorySection(
        listState: LazyListState, category: NutrientCategory, profile: ProfileDataModel, meals: List<*>,
        burnedCalories: Double, isPremium: Boolean, onUpgradeClick: () -> Any?, onItemClick: (Any?) -> Any?,
        onItemEdit: ((Any?) -> Any?)?, composer: Composer, changed: Int, default: Int,
    ) = NutritionBridge.nutrientCategorySection(listState, category, profile, meals, burnedCalories, isPremium,
        onUpgradeClick, onItemClick, onItemEdit, composer, default)
}
