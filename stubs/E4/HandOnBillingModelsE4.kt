// Hand-on layer: E4.g is the shrunk QueryProductDetailsParams.Product.Builder of Play Billing.
@file:JvmName("HandOnBillingModelsE4")
@file:Suppress("UNUSED_PARAMETER")

package E4

import com.android.billingclient.api.QueryProductDetailsParams

/** Product.Builder: b = product id, c = product type, a() = build. */
class g(kind: Int) {
    @JvmField var b: String? = null
    @JvmField var c: String? = null

    fun a(): QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder()
        .setProductId(b!!)
        .setProductType(c!!)
        .build()
}
