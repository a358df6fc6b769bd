// Hand-on layer: the shrinker merged Play Billing's product details result into this name.
@file:JvmName("HandOnWorkModelModels")

package androidx.work.impl.model

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

/** A product details query's result: a = the billing result, b = the details. */
class x_2(@JvmField val a: BillingResult?, @JvmField val b: List<ProductDetails>)
