/*
 * Immutable record of one offered product's display data: its SKU, formatted price texts, a save
 * value, price and billing period units, and an optional free trial and offer ID.
 */
package diet.dietai.dbilling.core

import androidx.annotation.Keep

import app.billing.IsoPeriod

@Keep
data class GPProDialogProductData(
    val sku: String,
    val description: String,
    val mainPriceText: String,
    val totalPriceText: String,
    val nonDiscountPriceText: String,
    val save: Int,
    val pricePeriodUnit: GPUtil.PricePeriodUnit,
    val freeTrialPeriod: IsoPeriod?,
    val offerId: String?,
    val productPeriodUnit: SubscriptionPeriod,
    val nonDiscountProductPriceText: String)
