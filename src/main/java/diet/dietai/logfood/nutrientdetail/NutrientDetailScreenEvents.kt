/*
 * Events the nutrient detail screen sends to its screen model: a changed nutrient limit or a
 * selected consumption day.
 */
package diet.dietai.logfood.nutrientdetail

import diet.dietai.core.common.enums.NutrientEnum

sealed class NutrientDetailScreenEvents {

    data class UPDATE_PROFILE(
        val nutrientEnum: NutrientEnum,
        val limit: Float,
        val isDefault: Boolean,
    ) : NutrientDetailScreenEvents()

    data class ON_CONSUMPTION_DAY(val day: Int) : NutrientDetailScreenEvents()
}
