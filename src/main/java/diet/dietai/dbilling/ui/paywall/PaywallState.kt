/*
 * Holds the PaywallScreenParams that the paywall screen model reads on open and close.
 */
package diet.dietai.dbilling.ui.paywall

import diet.dietai.domain.model.PaywallScreenParams

class PaywallState(
    val params: PaywallScreenParams
) {
}
