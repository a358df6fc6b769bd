package diet.dietai.core.common.enums

import androidx.annotation.StringRes
import diet.dietai.core.common.R

/**
 * Health conditions the plan takes into account. [value] is the stored form; [hasFreeText], where
 * given, is the placeholder of a free-text field for details.
 */
enum class HealthConditionEnum(
    val value: String,
    @StringRes val text: Int,
    @StringRes val emoji: Int,
    @StringRes val hasFreeText: Int?,
) {
    NONE("none", R.string.health_none, R.string.health_none_emoji, null),
    DIABETES("diabetes", R.string.health_diabetes, R.string.health_diabetes_emoji, null),
    HYPERTENSION("hypertension", R.string.health_hypertension, R.string.health_hypertension_emoji, null),
    HEART("heart", R.string.health_heart, R.string.health_heart_emoji, null),
    CHOLESTEROL("cholesterol", R.string.health_cholesterol, R.string.health_cholesterol_emoji, null),
    PREGNANCY("pregnancy", R.string.health_pregnancy, R.string.health_pregnancy_emoji, null),
    OTHER("other", R.string.health_other, R.string.health_other_emoji, R.string.health_other_hint);
}
