// Hand-on layer: G2.a_2 is the shrunk BillingConfig of Play Billing.
@file:JvmName("HandOnBillingModelsG2")

package G2

import com.android.billingclient.api.BillingConfig

typealias a_2 = BillingConfig

/** BillingConfig's country code. */
val BillingConfig.b: String get() = countryCode
