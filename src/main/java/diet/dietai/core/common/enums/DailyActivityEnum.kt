/*
 * Activity levels for the onboarding choice, each pairing a stored string with label, emoji and
 * info texts, a BMR multiplier and the male and female pictures that Gender.getActivityImage picks
 * between.
 */
package diet.dietai.core.common.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import diet.dietai.core.common.R

/**
 * Everyday activity level; [bmrMultiplier] turns the basal metabolic rate into daily energy use.
 * [value] is the stored form.
 */
enum class DailyActivityEnum(
    val value: String,
    @StringRes val text: Int,
    @StringRes val emoji: Int,
    @StringRes val info: Int,
    val bmrMultiplier: Double,
    @DrawableRes val imageMale: Int,
    @DrawableRes val imageFemale: Int,
) {
    /**
     * Multipliers rise from 1.2 here to 1.9 at VERY_ACTIVE; a BMR of 1500 kcal gives 1500 × 1.2 =
     * 1800 kcal a day at this level.
     */
    SEDENTARY("sedentary", R.string.activity_sedentary, R.string.activity_sedentary_emoji, R.string.activity_sedentary_info, 1.2, R.drawable.activity_male, R.drawable.activity_female),
    LIGHT("light", R.string.activity_light, R.string.activity_light_emoji, R.string.activity_light_info, 1.375, R.drawable.activity_male, R.drawable.activity_female),
    /**
     * Every level shares the same male and female images, so the picture depends only on gender.
     */
    MODERATE("moderate", R.string.activity_moderate, R.string.activity_moderate_emoji, R.string.activity_moderate_info, 1.55, R.drawable.activity_male, R.drawable.activity_female),
    ACTIVE("active", R.string.activity_active, R.string.activity_active_emoji, R.string.activity_active_info, 1.725, R.drawable.activity_male, R.drawable.activity_female),
    VERY_ACTIVE("very_active", R.string.activity_very_active, R.string.activity_very_active_emoji, R.string.activity_very_active_info, 1.9, R.drawable.activity_male, R.drawable.activity_female);
}
