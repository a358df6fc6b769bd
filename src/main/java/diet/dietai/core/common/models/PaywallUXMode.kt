/*
 * Holds two integer paywall settings, both defaulting to 0.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep

@Keep
data class PaywallUXMode(
    val hardPaywall: Int = 0,
    val hardPaywallBeforeResult: Int = 0
)
