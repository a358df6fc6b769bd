package diet.dietai.core.common.enums

import androidx.annotation.StringRes
import diet.dietai.core.common.R

/**
 * Intensity of a logged exercise; each exercise maps it to a MET value. [id] is the stored form.
 */
enum class ExerciseLevelEnums(val id: String, @StringRes val text: Int) {
    LOW("low", R.string.exercise_level_low),
    MODERATE("moderate", R.string.exercise_level_moderate),
    HIGH("high", R.string.exercise_level_high),
    VERY_HIGH("very_high", R.string.exercise_level_very_high);
}
