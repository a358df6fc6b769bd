// Hand-on layer: A4.c_2 is the shrunk QueryProductDetailsParams.Builder of Play Billing.
@file:JvmName("HandOnBillingModelsA4")
@file:Suppress("UNUSED_PARAMETER")

package A4

import com.android.billingclient.api.QueryProductDetailsParams

/** QueryProductDetailsParams.Builder: I = setProductList, y = build. */
class c_2(kind: Int, flag: Boolean) {
    private val builder = QueryProductDetailsParams.newBuilder()

    fun I(products: List<QueryProductDetailsParams.Product>) {
        builder.setProductList(products)
    }

    fun y(): QueryProductDetailsParams = builder.build()
}
