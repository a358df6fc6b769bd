/*
 * Macronutrient display data: a title, two drawables and a colour taken from the matching
 * NutrientEnum entry, so both enums show the same colour for each nutrient.
 */
package diet.dietai.core.common.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import diet.dietai.core.common.R

/** The three macronutrients as shown on the diet result and the nutrient chips. */
enum class MacroNutrientsEnum(
    @StringRes val title: Int,
    @DrawableRes val bigDrawable: Int,
    @DrawableRes val smallIcon: Int,
    val color: Color,
) {
    /**
     * bigDrawable and smallIcon point to the same drawable in every entry.
     */
    PROTEIN(R.string.nutrient_protein, R.drawable.macro_protein, R.drawable.macro_protein, NutrientEnum.PROTEIN.color),
    FAT(R.string.nutrient_fat, R.drawable.macro_fat, R.drawable.macro_fat, NutrientEnum.FAT.color),
    CARBS(R.string.nutrient_carbs, R.drawable.macro_carbs, R.drawable.macro_carbs, NutrientEnum.CARBS.color);
}
