package tasks

import diet.dietai.dbilling.BillingLifecycle
import com.android.billingclient.api.Purchase

/**
 * Case 26: takes the purchases the client reported into the lifecycle (posted on the main looper).
 * The premium flag follows the purchase tokens the backend has not refuted (getPurchaseTokenData),
 * so a purchase counts only through that check.
 */
class PurchasesTask(
    private val kind: Int,
    private val purchases: List<Purchase>?,
    private val lifecycle: BillingLifecycle,
) : Runnable {
    override fun run() {
        when (kind) {
            26 -> {
                lifecycle.purchases.value = purchases ?: emptyList()
                lifecycle.isSubscribed.value = lifecycle.getPurchaseTokenData().isNotEmpty()
            }
            else -> throw IllegalArgumentException("PurchasesTask case $kind")
        }
    }
}
