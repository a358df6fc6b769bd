package diet.dietai.dbilling.ui.paywall

import diet.dietai.core.common.models.ProFeatureV2

/** The feature's image address for the device language (see [ProFeatureV2.getImageUrl]). */
val ProFeatureV2.imageUrl: String
    get() = getImageUrl()
