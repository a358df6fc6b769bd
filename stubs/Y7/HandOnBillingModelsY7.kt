// Hand-on layer: Y7.a_2 is the shrunk PendingPurchasesParams of Play Billing, built by case.
@file:JvmName("HandOnBillingModelsY7")

package Y7

import com.android.billingclient.api.PendingPurchasesParams

/** The pending purchases params: case 6 enables pending one-time products. */
class a_2(kind: Int) {
    val params: PendingPurchasesParams = when (kind) {
        6 -> PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        else -> PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build()
    }
}
