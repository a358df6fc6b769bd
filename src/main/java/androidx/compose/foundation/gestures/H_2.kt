package androidx.compose.foundation.gestures

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import diet.dietai.app.di.ScopeFactory
import diet.dietai.dbilling.BillingLifecycle
import kotlinx.coroutines.launch
import network.retry.CallableAnalyticService
import kotlin.jvm.internal.Ref

/**
 * A holder the shrinker made of several of the app's one-argument lambdas, each keyed by [id] and
 * closing over [a], [c] and [d].
 * - 14: CampaignTracker's referrer handler, run once the install referrer was read (or needed no
 *   reading): unless the user installed before attribution existed (a, the legacy flag), the
 *   device is registered with the backend (d, CallableAnalyticService) in a new scope of c
 *   (ScopeFactory), which sends the attribution just stored. The argument is not read.
 * - 20 (BillingLifecycle.launchPurchaseFlow): a = the lifecycle, c = the activity, d = the offer
 *   id; given the product's details it launches the purchase flow.
 */
class H_2(
    @JvmField val a: Any?,
    @JvmField val id: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            14 -> {
                val isLegacyUser = a as Ref.BooleanRef
                if (!isLegacyUser.element) {
                    val callable = d as CallableAnalyticService
                    (c as ScopeFactory).createScope().launch { callable.registerDevice() }
                }
                return Unit
            }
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
