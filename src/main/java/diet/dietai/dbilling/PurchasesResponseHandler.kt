/*
 * Routes purchase answers from the billing client into BillingLifecycle. Both the query listener
 * and a feed onPurchasesUpdated, where kind picks subscription handling (0) or in-app handling
 * (any other value). Each path ends by passing the matching type string to the optional callback.
 */
package diet.dietai.dbilling

import android.util.Log
import M4.i_2
import M4.a
import M4.c
import crashlytics.reportException
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

class PurchasesResponseHandler(
    val billingLifecycle: BillingLifecycle,
    val callback: ((String) -> Unit)?,
    val kind: Int,
) : PurchasesResponseListener {

    /** The purchases query's answer. */
    override fun onQueryPurchasesResponse(billingResult: i_2, purchaseList: MutableList<Purchase>) =
        onPurchasesUpdated(billingResult, purchaseList)

    fun a(billingResult: i_2, purchaseList: List<Purchase>) = onPurchasesUpdated(billingResult, purchaseList)

    fun onPurchasesUpdated(billingResult: i_2, purchaseList: List<Purchase>) {
        when (kind) {
            0-> {
                // Purchases are handed over before the result is checked, so they are handled even
                // when billingResult.a is non-zero; the callback also runs in both cases.
                billingLifecycle.handlePurchases(purchaseList)
                if (billingResult.a != 0) {
                    Log.d("BillingLifecycle", "Purchases ${billingResult.a} ${billingLifecycle.contextProvider.getDeviceId()} ${billingResult.c}")

                    val ce = Exception("${billingResult.a} ${billingLifecycle.contextProvider.getDeviceId()} ${billingResult.c}")
                    billingLifecycle.crashlytics.reportException(ce)
                } else {
                    // Duplicate a() values collapse, so two purchases that share one value yield a
                    // single entry.
                    val action = purchaseList.map { purchase -> purchase.a() }.distinct()
                    billingLifecycle.postPurchasesUpdate(purchaseList, action)
                }
                callback?.invoke("subs")
            }

            else -> {
                billingLifecycle.handlePurchases(purchaseList)
                if (billingResult.a == 0) {
                    val action = purchaseList.map { purchase -> purchase.a() }.distinct()
                    billingLifecycle.postPurchasesUpdate(purchaseList, action)
                } else {
                    // Unlike kind 0, a non-zero result here is only logged and not reported.
                    Log.d("BillingLifecycle", "Purchases2 ${billingResult.a} ${billingLifecycle.contextProvider.getDeviceId()} ${billingResult.c}")
                }
                callback?.invoke("inapp")
            }
        }
    }
}
