/*
 * Parcelable navigation destination carrying one IntroductoryScreenParams; equality follows that
 * value, so equal params give equal screens.
 */
package app.navigation

import diet.dietai.domain.model.IntroductoryScreenParams
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntroductoryOfferScreen(
    val introductoryScreenParams: IntroductoryScreenParams
):SharedScreen()
