package billing

import com.android.billingclient.api.ProductDetails
import diet.dietai.dbilling.core.SubscriptionPeriod

/** The recurring phase of an offer: the last one, after any free or introductory phases. */
fun ProductDetails.SubscriptionOfferDetails.getMainPricingPhase(): ProductDetails.PricingPhase =
    pricingPhases.pricingPhaseList.last()

/** The plan length the offer renews at. */
fun ProductDetails.SubscriptionOfferDetails.getSubscriptionPeriod(): SubscriptionPeriod =
    SubscriptionPeriod.fromIso(getMainPricingPhase().billingPeriod)
