/*
 * Turns a list of logged ingredient pairs into LazyListScope content, and invoking an instance on
 * a scope adds one BaseComposeRenderer row per pair.
 */
package diet.dietai.logfood.nutrientdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.Color
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal

/**
 * Every row shares the same callback, nutrient, color, metric system and time flag, and only the
 * pair differs.
 */
class ExerciseSelection(
    private val items: ArrayList<Pair<UserLoggedMeal, MealIngredientWithNutrients>>,
    private val onSelected: (Pair<UserLoggedMeal, MealIngredientWithNutrients>) -> Unit,
    private val nutrient: NutrientEnum,
    private val color: Color,
    private val metricSystem: MetricSystem,
    private val showTime: Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Rows are added in list order without explicit keys, so items are identified by position.
        scope.items(items) { pair ->
            BaseComposeRenderer(pair, onSelected, nutrient, color, metricSystem, showTime)
        }
    }
}
