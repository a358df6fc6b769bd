/*
 * Parcelable navigation destination carrying one PaywallScreenParams; two instances compare equal
 * when their params do.
 */
package app.navigation

import diet.dietai.domain.model.PaywallScreenParams
import diet.dietai.navigation.SharedScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaywallScreen(
    val paywallParams: PaywallScreenParams
) : SharedScreen()
