package gp

import app.billing.PriceFormatter
import com.android.billingclient.api.ProductDetails

/** The discount in percent the tagged offer gives against the product's base offer. */
fun getOfferValue(productDetails: ProductDetails, offerTag: String): Int =
    PriceFormatter.calculateDiscountPercent(productDetails, offerTag)
