/*
 * Each entry fixes a nutrient's key, label, chart colour, unit, category and limit flag. The 24
 * entries are declared grouped by category: MACRO, HEART, CONTROL, VITAMIN, then MINERAL. So
 * iterating the entries and filtering by category keeps this declaration order inside each group.
 * Only the seven entries with isDailyLimit true are to be stayed under.
 */
package diet.dietai.core.common.enums

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import diet.dietai.core.common.R

/**
 * The tracked nutrients. [id] keys the profile's nutrient targets, [descriptionId] names the
 * nutrient's detail strings (`str_nutrient_detail_desc<n>_<descriptionId>`). A daily-limit
 * nutrient is one to stay under rather than to reach.
 */
enum class NutrientEnum(
    val id: String,
    @StringRes val text: Int,
    val color: Color,
    val unitTypes: UnitTypes,
    val category: NutrientCategory,
    val isDailyLimit: Boolean,
    val descriptionId: String,
) {
    /**
     * In every entry, id and descriptionId are the same string. Changing one without the other
     * would split the profile key from the detail-string name. KCAL is the only entry in the KCAL
     * unit.
     */
    KCAL("kcal", R.string.nutrient_kcal, Color(0xFFFF8A3D), UnitTypes.KCAL, NutrientCategory.MACRO, false, "kcal"),
    PROTEIN("protein", R.string.nutrient_protein, Color(0xFFE5484D), UnitTypes.GR, NutrientCategory.MACRO, false, "protein"),
    FAT("fat", R.string.nutrient_fat, Color(0xFFF5B83D), UnitTypes.GR, NutrientCategory.MACRO, false, "fat"),
    CARBS("carbs", R.string.nutrient_carbs, Color(0xFF3E8EF7), UnitTypes.GR, NutrientCategory.MACRO, false, "carbs"),
    /**
     * Cholesterol, saturated fat and sodium are the HEART nutrients with a daily limit. In that
     * group, omega3 and fiber are targets to reach.
     */
    CHOLESTEROL("cholesterol", R.string.nutrient_cholesterol, Color(0xFFB5651D), UnitTypes.MILLIGRAM, NutrientCategory.HEART, true, "cholesterol"),
    OMEGA3("omega3", R.string.nutrient_omega3, Color(0xFF2BB3A3), UnitTypes.MILLIGRAM, NutrientCategory.HEART, false, "omega3"),
    SATURATED_FAT("saturated_fat", R.string.nutrient_saturated_fat, Color(0xFFD9822B), UnitTypes.GR, NutrientCategory.HEART, true, "saturated_fat"),
    SODIUM("sodium", R.string.nutrient_sodium, Color(0xFF8E7CC3), UnitTypes.MILLIGRAM, NutrientCategory.HEART, true, "sodium"),
    FIBER("fiber", R.string.nutrient_fiber, Color(0xFF4CAF50), UnitTypes.GR, NutrientCategory.HEART, false, "fiber"),
    /**
     * WATER is the only entry measured in ML, and it opens the CONTROL group. All other CONTROL
     * entries are daily limits.
     */
    WATER("water", R.string.nutrient_water, Color(0xFF29B6F6), UnitTypes.ML, NutrientCategory.CONTROL, false, "water"),
    SUGAR("sugar", R.string.nutrient_sugar, Color(0xFFEC407A), UnitTypes.GR, NutrientCategory.CONTROL, true, "sugar"),
    TRANS_FAT("trans_fat", R.string.nutrient_trans_fat, Color(0xFF8D6E63), UnitTypes.GR, NutrientCategory.CONTROL, true, "trans_fat"),
    CAFFEINE("caffeine", R.string.nutrient_caffeine, Color(0xFF795548), UnitTypes.MILLIGRAM, NutrientCategory.CONTROL, true, "caffeine"),
    ALCOHOL("alcohol", R.string.nutrient_alcohol, Color(0xFF9C27B0), UnitTypes.GR, NutrientCategory.CONTROL, true, "alcohol"),
    /**
     * The VITAMIN group mixes units. Vitamins D, B12, B9 and A are in micrograms, while vitamin C
     * is in milligrams.
     */
    VIT_D("vit_d", R.string.nutrient_vit_d, Color(0xFFFFC107), UnitTypes.MICROGRAM, NutrientCategory.VITAMIN, false, "vit_d"),
    VIT_B12("vit_b12", R.string.nutrient_vit_b12, Color(0xFFE91E63), UnitTypes.MICROGRAM, NutrientCategory.VITAMIN, false, "vit_b12"),
    VIT_C("vit_c", R.string.nutrient_vit_c, Color(0xFFFF9800), UnitTypes.MILLIGRAM, NutrientCategory.VITAMIN, false, "vit_c"),
    VIT_B9("vit_b9", R.string.nutrient_vit_b9, Color(0xFF8BC34A), UnitTypes.MICROGRAM, NutrientCategory.VITAMIN, false, "vit_b9"),
    VIT_A("vit_a", R.string.nutrient_vit_a, Color(0xFFFF7043), UnitTypes.MICROGRAM, NutrientCategory.VITAMIN, false, "vit_a"),
    IRON("iron", R.string.nutrient_iron, Color(0xFF9E9E9E), UnitTypes.MILLIGRAM, NutrientCategory.MINERAL, false, "iron"),
    CALCIUM("calcium", R.string.nutrient_calcium, Color(0xFF90A4AE), UnitTypes.MILLIGRAM, NutrientCategory.MINERAL, false, "calcium"),
    /**
     * The constant name stands as written. Its id and descriptionId are "magnesium", and those
     * strings, not the constant name, are what profile targets and detail strings use.
     */
    MANGESIUM("magnesium", R.string.nutrient_magnesium, Color(0xFF7E57C2), UnitTypes.MILLIGRAM, NutrientCategory.MINERAL, false, "magnesium"),
    ZINC("zinc", R.string.nutrient_zinc, Color(0xFF607D8B), UnitTypes.MILLIGRAM, NutrientCategory.MINERAL, false, "zinc"),
    POTASSIUM("potassium", R.string.nutrient_potassium, Color(0xFF26A69A), UnitTypes.MILLIGRAM, NutrientCategory.MINERAL, false, "potassium");
}
