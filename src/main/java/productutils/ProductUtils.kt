package productutils

import billing.getSubscriptionPeriod
import com.android.billingclient.api.ProductDetails
import diet.dietai.dbilling.core.SubscriptionPeriod

/** The offer's first pricing phase: the price a buyer pays first (an introductory price if any). */
fun ProductDetails.SubscriptionOfferDetails.pricingPhase(): ProductDetails.PricingPhase =
    pricingPhases.pricingPhaseList.first()

/** The plan length the offer renews at. */
fun ProductDetails.SubscriptionOfferDetails.subscriptionPeriod(): SubscriptionPeriod = getSubscriptionPeriod()
