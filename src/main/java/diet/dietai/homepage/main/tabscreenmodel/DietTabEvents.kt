/*
 * Diet tab events; DETECT_MEAL bundles meal type, timestamp, text and macronutrients, and as a
 * data class compares by all four.
 */
package diet.dietai.homepage.main.tabscreenmodel

import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.MacroNutrients
import java.time.LocalDateTime

sealed class DietTabEvents {
    data class DETECT_MEAL(
        val type: MealTypeEnum,
        val date: LocalDateTime,
        val text: String,
        val macroNutrients: MacroNutrients,
    ) : DietTabEvents()
}
