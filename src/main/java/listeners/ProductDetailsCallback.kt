package listeners

import M4.a
import M4.o_2
import androidx.work.impl.model.x_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

/**
 * Answers a single-product details query (kind 22: the purchase flow): on success the details of
 * [sku] go to [onDetails]; a failed query or a missing product launches nothing.
 */
class ProductDetailsCallback(
    private val kind: Int,
    private val sku: String,
    private val onDetails: (ProductDetails) -> Any?,
) : o_2 {
    override fun a(billingResult: BillingResult, productDetailsResult: x_2) {
        if (billingResult.a != 0) return
        productDetailsResult.b.firstOrNull { it.productId == sku }?.let(onDetails)
    }
}
