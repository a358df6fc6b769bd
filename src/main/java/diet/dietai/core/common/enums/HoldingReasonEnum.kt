package diet.dietai.core.common.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import diet.dietai.core.common.R

/** What has held the user back so far (the HOLDING step). [value] is the stored form. */
enum class HoldingReasonEnum(val value: String, @StringRes val text: Int, @DrawableRes val vector: Int) {
    MOTIVATION("motivation", R.string.holding_motivation, R.drawable.holding_reason),
    TIME("time", R.string.holding_time, R.drawable.holding_reason),
    KNOWLEDGE("knowledge", R.string.holding_knowledge, R.drawable.holding_reason),
    CRAVINGS("cravings", R.string.holding_cravings, R.drawable.holding_reason),
    SUPPORT("support", R.string.holding_support, R.drawable.holding_reason);
}
