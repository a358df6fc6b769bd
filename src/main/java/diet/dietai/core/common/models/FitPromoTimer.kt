/*
 * Holds five availability flags defaulting to true plus an intro-page show count defaulting to 3;
 * @Keep shields it from code shrinking.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep

@Keep
data class FitPromoTimer(
    val profileAvailable: Boolean = true,
    val promoAvailable: Boolean = true,
    val bannerAvailable: Boolean = true,
    val settingsAvailable: Boolean = true,
    val introductoryAvailable: Boolean = true,
    val countShowIntroPage: Int = 3,
)
