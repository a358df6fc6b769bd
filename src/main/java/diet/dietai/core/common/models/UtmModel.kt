/*
 * Holds the five UTM campaign parameters, each nullable, plus the raw data string.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep

@Keep
data class UtmModel(
    val utmSource: String?,
    val utmMedium: String?,
    val utmCampaign: String?,
    val utmTerm: String?,
    val utmContent: String?,
    val rawData: String?,
)
