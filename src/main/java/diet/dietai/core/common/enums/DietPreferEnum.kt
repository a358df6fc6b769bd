/*
 * Diet styles offered in onboarding, each tying its stored string to name, emoji and info texts,
 * plus an optional crossed-out emoji for styles that leave something out.
 */
package diet.dietai.core.common.enums

import androidx.annotation.StringRes
import diet.dietai.core.common.R

/**
 * The diet style chosen in onboarding; it sets the macronutrient ratios. [value] is the stored
 * form; [emojiCross], where given, is shown crossed out beside the emoji.
 */
enum class DietPreferEnum(
    val value: String,
    @StringRes val text: Int,
    @StringRes val emoji: Int,
    @StringRes val info: Int,
    @StringRes val emojiCross: Int?,
) {
    /**
     * AI, BALANCED, MEDITERRANEAN and HIGH_PROTEIN pass null for emojiCross, so they have no
     * crossed-out emoji.
     */
    AI("ai", R.string.diet_prefer_ai, R.string.diet_prefer_ai_emoji, R.string.diet_prefer_ai_info, null),
    BALANCED("balanced", R.string.diet_prefer_balanced, R.string.diet_prefer_balanced_emoji, R.string.diet_prefer_balanced_info, null),
    MEDITERRANEAN("mediterranean", R.string.diet_prefer_mediterranean, R.string.diet_prefer_mediterranean_emoji, R.string.diet_prefer_mediterranean_info, null),
    /**
     * KETO, PALEO, DASH, LOW_CARB and LOW_FAT each carry their own crossed-out emoji string.
     */
    KETO("keto", R.string.diet_prefer_keto, R.string.diet_prefer_keto_emoji, R.string.diet_prefer_keto_info, R.string.diet_prefer_keto_cross),
    PALEO("paleo", R.string.diet_prefer_paleo, R.string.diet_prefer_paleo_emoji, R.string.diet_prefer_paleo_info, R.string.diet_prefer_paleo_cross),
    DASH("dash", R.string.diet_prefer_dash, R.string.diet_prefer_dash_emoji, R.string.diet_prefer_dash_info, R.string.diet_prefer_dash_cross),
    LOW_CARB("low_carb", R.string.diet_prefer_low_carb, R.string.diet_prefer_low_carb_emoji, R.string.diet_prefer_low_carb_info, R.string.diet_prefer_low_carb_cross),
    HIGH_PROTEIN("high_protein", R.string.diet_prefer_high_protein, R.string.diet_prefer_high_protein_emoji, R.string.diet_prefer_high_protein_info, null),
    /**
     * Each value string is the constant name in lower case; changing one changes what is stored
     * for that choice.
     */
    LOW_FAT("low_fat", R.string.diet_prefer_low_fat, R.string.diet_prefer_low_fat_emoji, R.string.diet_prefer_low_fat_info, R.string.diet_prefer_low_fat_cross);
}
