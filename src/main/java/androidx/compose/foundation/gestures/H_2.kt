package androidx.compose.foundation.gestures

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import diet.dietai.dbilling.BillingLifecycle

/**
 * A holder the shrinker made of several of the app's one-argument lambdas, each keyed by [id] and
 * closing over [a], [c] and [d]. Case 20 (BillingLifecycle.launchPurchaseFlow): a = the lifecycle,
 * c = the activity, d = the offer id; given the product's details it launches the purchase flow.
 */
class H_2(
    @JvmField val a: Any?,
    @JvmField val id: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            20 -> {
                val lifecycle = a as BillingLifecycle
                val details = p1 as ProductDetails
                // A subscription takes the offer with the given id, else its base plan; a one-time
                // product has no offer token.
                val offers = details.subscriptionOfferDetails
                val offer = offers?.firstOrNull { d != null && it.offerId == d }
                    ?: offers?.firstOrNull { it.offerId == null }
                    ?: offers?.firstOrNull()
                val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .apply { if (offer != null) setOfferToken(offer.offerToken) }
                    .build()
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productParams))
                    .build()
                return lifecycle.billingClient.launchBillingFlow(c as Activity, flowParams)
            }
            else -> throw IllegalStateException("H_2 case $id")
        }
    }
}
