/*
 * Holds colours for PRO badges and buttons as eight-digit hex strings with no leading #, mixing
 * upper and lower case.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep

@Keep
data class PROColors(
    val badgeColor: String = "FF32cd32",
    val paywallBadgeColor: String = "ff0E7832", //dark green
    val promoButtonColor: String = "FF32cd32",
    val promoButtonV3Color: String = "FFFF631C", //orange
    val paywallButtonColor: String = "FF32cd32",
    val upgradeProColor: String = "ffFF7300"
)
