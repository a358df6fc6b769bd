// Hand-on layer for Play Billing's models under M4 (billing 7.1).
@file:JvmName("HandOnBillingProductDetails")
@file:Suppress("unused")

package M4

import com.android.billingclient.api.ProductDetails

/** ProductDetails' one-time purchase offer (null for a subscription). */
fun ProductDetails.a(): ProductDetails.OneTimePurchaseOfferDetails? = oneTimePurchaseOfferDetails

/** A pricing phase's price in micros. */
val ProductDetails.PricingPhase.b: Long get() = priceAmountMicros
