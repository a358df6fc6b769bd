package diet.dietai.core.common.enums

import androidx.annotation.StringRes
import diet.dietai.core.common.R

/**
 * Foods the user leaves out. [value] is the stored form; [hasFreeText], where given, is the
 * placeholder of a free-text field for details.
 */
enum class RestrictionsEnum(
    val value: String,
    @StringRes val text: Int,
    @StringRes val emoji: Int,
    @StringRes val hasFreeText: Int?,
) {
    NONE("none", R.string.restriction_none, R.string.restriction_none_emoji, null),
    VEGETARIAN("vegetarian", R.string.restriction_vegetarian, R.string.restriction_vegetarian_emoji, null),
    VEGAN("vegan", R.string.restriction_vegan, R.string.restriction_vegan_emoji, null),
    GLUTEN_FREE("gluten_free", R.string.restriction_gluten_free, R.string.restriction_gluten_free_emoji, null),
    LACTOSE_FREE("lactose_free", R.string.restriction_lactose_free, R.string.restriction_lactose_free_emoji, null),
    NUT_ALLERGY("nut_allergy", R.string.restriction_nut_allergy, R.string.restriction_nut_allergy_emoji, null),
    OTHER("other", R.string.restriction_other, R.string.restriction_other_emoji, R.string.restriction_other_hint);
}
