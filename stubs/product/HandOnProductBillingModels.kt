// Hand-on layer: Play Billing's product types and members under the invented package product.
@file:JvmName("HandOnProductBillingModels")

package product

import com.android.billingclient.api.ProductDetails as BillingProductDetails

/** One pricing phase of an offer (its price, currency and period). */
typealias PriceInfo = BillingProductDetails.PricingPhase

/** One subscription offer of a product. */
typealias ProductOffer = BillingProductDetails.SubscriptionOfferDetails

/** The product's subscription offers (null for a one-time product). */
val BillingProductDetails.subscriptionOffers: List<BillingProductDetails.SubscriptionOfferDetails>?
    get() = subscriptionOfferDetails

/** The offer's tags. */
val BillingProductDetails.SubscriptionOfferDetails.offerIds: List<String>
    get() = offerTags

/** The offer's own id: null on the base plan itself (the shrunk build's name for it). */
val BillingProductDetails.SubscriptionOfferDetails.basePlanId: String?
    get() = offerId
