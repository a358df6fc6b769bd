/*
 * Parcelable navigation destination carrying one IntroductoryScreenV3Params; equality follows that
 * value, so equal params give equal screens.
 */
package app.navigation

import diet.dietai.domain.model.IntroductoryScreenV3Params
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntroductoryOfferV3Screen(
    val introductoryScreenParams: IntroductoryScreenV3Params
):SharedScreen()
