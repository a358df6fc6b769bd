package diet.dietai.core.common.enums

import androidx.annotation.StringRes
import diet.dietai.core.common.R

/**
 * Units the user reads: kilograms and centimetres, or pounds and feet/inches. [id] is the stored
 * form, [value] the name shown.
 */
enum class MetricSystem(val id: String, @StringRes val value: Int) {
    KGCM("kgcm", R.string.metric_system_kgcm),
    LBFT("lbft", R.string.metric_system_lbft);
}
