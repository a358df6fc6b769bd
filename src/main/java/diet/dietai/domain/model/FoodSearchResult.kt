package diet.dietai.domain.model

import diet.dietai.domain.model.ServingFilter as EllipsisLayoutUtils

import androidx.annotation.Keep

import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientUnit

@Keep
data class FoodSearchResult(
    val id: Long,
    val name: String,
    val nutrientsCore: AllNutrientsCore,
    private val servings: List<IngredientServing>,
    val unit: LogUnits
) {
    /** The food's name, under the name the search-result chips read it by. */
    val title: String get() = name

    /**
     * Only the first serving marked isDefault counts, and only among the servings left after
     * filtering by metricSystem.
     */
    fun getSelectedServing(metricSystem: MetricSystem): Pair<NutrientUnit, Double> {
        val serving = getServings(metricSystem).find { it.isDefault }

        return serving?.let {
            Pair(it.unit, it.amount)
        } ?: Pair(
            if (unit == LogUnits.ML) NutrientUnit.ML else NutrientUnit.GRAM,
            1.0
        ) // Fall back to the food's own unit (ML or GRAM) and an amount of 1 if no default serving is found
    }

    fun getSelectedUnit(metricSystem: MetricSystem): NutrientUnit = getSelectedServing(metricSystem).first

    /**
     * A null filter result becomes an empty list, so callers never receive null.
     */
    fun getServings(metricSystem: MetricSystem): List<IngredientServing> =
        EllipsisLayoutUtils.filterByMetricSystem(servings, metricSystem) ?: emptyList()
}
