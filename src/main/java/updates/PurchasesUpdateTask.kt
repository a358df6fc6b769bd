package updates

import diet.dietai.app.di.scope
import diet.dietai.dbilling.BillingLifecycle
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch

/**
 * Case 16: hands the updated purchases' product ids to the lifecycle's purchase events (posted on
 * the main looper, emitted in the app scope).
 */
class PurchasesUpdateTask(
    private val lifecycle: BillingLifecycle,
    private val kind: Int,
    private val productIDs: List<String>?,
    private val purchases: List<Purchase>?,
) : Runnable {
    override fun run() {
        when (kind) {
            16 -> {
                val ids = productIDs ?: emptyList()
                lifecycle.coroutineScope.scope().launch { lifecycle.purchaseEvents.emit(ids) }
            }
            else -> throw IllegalArgumentException("PurchasesUpdateTask case $kind")
        }
    }
}
