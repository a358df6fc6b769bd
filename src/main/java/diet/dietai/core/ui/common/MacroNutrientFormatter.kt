/*
 * Maps a macronutrient choice to its formatted amount: null gives the kcal total, and each enum
 * value gives its own gram figure.
 */
package diet.dietai.core.ui.common

import diet.dietai.core.common.enums.MacroNutrientsEnum
import diet.dietai.core.common.enums.UnitTypes

class MacroNutrientFormatter(
    val proteinGrams: Double,
    val carbsGrams: Double,
    val fatGrams: Double,
    val kcal: Double
) : (MacroNutrientsEnum?) -> Any {
    override fun invoke(mne: MacroNutrientsEnum?): Any {
        // The when has no else branch, so a new MacroNutrientsEnum value stops this from compiling
        // until a branch is added for it.
        return when (mne) {
            null -> UnitTypes.KCAL.unitFormat(kcal, 0)
            MacroNutrientsEnum.PROTEIN -> UnitTypes.GR.unitFormat(proteinGrams, 0)
            MacroNutrientsEnum.CARBS -> UnitTypes.GR.unitFormat(carbsGrams, 0)
            MacroNutrientsEnum.FAT -> UnitTypes.GR.unitFormat(fatGrams, 0)
        }
    }
}
