package billinghelpers

import com.android.billingclient.api.ProductDetails
import productutils.pricingPhase

/** The offers' prices as the introductory screen compares them. */
object OfferPricing {
    /** The offer's first pricing phase: the price a buyer pays first (see productutils.pricingPhase). */
    @JvmStatic
    fun pricingPhase(offer: ProductDetails.SubscriptionOfferDetails): ProductDetails.PricingPhase = offer.pricingPhase()
}
