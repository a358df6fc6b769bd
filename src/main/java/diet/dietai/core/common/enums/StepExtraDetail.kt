package diet.dietai.core.common.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import diet.dietai.core.common.R

/** Whether the user wants to add more about themselves (the extra text step follows YES). */
enum class StepExtraDetail(
    @StringRes val text: Int,
    @DrawableRes val imageMale: Int,
    @DrawableRes val imageFemale: Int,
) {
    YES(R.string.extra_detail_yes, R.drawable.extra_yes_male, R.drawable.extra_yes_female),
    NONE(R.string.extra_detail_none, R.drawable.extra_none_male, R.drawable.extra_none_female);
}
