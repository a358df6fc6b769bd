/*
 * Turns Play billing prices into display strings and works out offer discounts. The public
 * formatters get a floored two-decimal amount from the micros and hand it to
 * formatPriceWithCurrency. That method writes the number in the app locale and takes the currency
 * mark from the store's own formatted string, falling back to the currency's symbol.
 * getNormalizedPrice can also spread a period's price over months or weeks, and
 * calculateDiscountPercent compares the first pricing phases of an offer and its base plan.
 */
package app.billing

import product.PriceInfo
import product.ProductDetails
import product.ProductOffer
import product.basePlanId
import product.offerIds
import product.subscriptionOffers
import productutils.pricingPhase
import productutils.subscriptionPeriod
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.dbilling.core.GPUtil.PricePeriodUnit
import diet.dietai.dbilling.core.SubscriptionPeriod
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

object PriceFormatter {

    /** [calculateDiscountPercent] under the name the alarm receiver calls it by. */
    fun discountPercent(productDetails: ProductDetails, offerId: String): Int =
        calculateDiscountPercent(productDetails, offerId)
    /** The offer's first price, as the store writes it (the phase's own amount, not per month). */
    fun formatOfferPrice(offer: ProductOffer): String = offer.formatMonthlyPrice()

    /** A one-time product's price, as the store writes it. */
    fun formatOneTimePrice(offer: com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails): String =
        formatPriceWithCurrency(
            offer.formattedPrice,
            offer.priceCurrencyCode,
            BigDecimal((offer.priceAmountMicros / 1E6).toString()).setScale(2, RoundingMode.FLOOR).toDouble(),
        )

    // Percentage saved by the offer compared to the base offer.
    @Suppress("SpellCheckingInspection")
    fun calculateDiscountPercent(
        productDetails: ProductDetails,
        offerId: String
    ): Int {

        // A product with no subscription offers, or with no offer carrying offerId, reports no
        // discount.
        val offers = productDetails.subscriptionOffers ?: return 0

        val thisOffer = offers.find { offer ->
            offer.offerIds.any { token -> token == offerId }
        } ?: return 0

        // The base plan is the offer without a basePlanId, or else the first one with at most one
        // offer id.
        val originalOffer = offers.find { it.basePlanId == null }
            ?: offers.find { it.offerIds.size <= 1 }
            ?: return 0

        // The 1.0 factors force floating division. For example, 4_990_000 micros against 9_990_000
        // gives 100 - 49.95 = 50.05 before rounding.
        val apr =
            100 - (thisOffer.pricingPhase().priceAmountMicros * 1.0) /
                    (originalOffer.pricingPhase().priceAmountMicros * 1.0) * 100

        return AppUtils.roundToNearestFive(apr)
    }


    /**
     * normalizedPriceRequired = false keeps the divider at 1.0, so the amount is the phase price
     * floored to cents.
     */
    fun ProductOffer.formatMonthlyPrice(): String {
        return formatPriceWithCurrency(
            pricingPhase().formattedPrice,
            pricingPhase().priceCurrencyCode,
            getNormalizedPrice(
                this,
                normalizedPriceRequired = false,
                PricePeriodUnit.MONTH
            )
        )
    }


    /**
     * For example, 4_999_999 micros becomes 4.999999 and is floored to 4.99.
     */
    fun PriceInfo.formatPrice(): String {
        return formatPriceWithCurrency(
            this.formattedPrice,
            this.priceCurrencyCode,
            BigDecimal((this.priceAmountMicros / 1E6).toString()).setScale(2, RoundingMode.FLOOR).toDouble()
        )
    }

    private fun formatPriceWithCurrency(
        skuFormatted: String,
        currCode: String,
        price: Double
    ): String {

        var amountToShow =
            NumberFormat.getNumberInstance(AppUtils.getLocale())
                .format(BigDecimal(price.toString()).setScale(2, RoundingMode.FLOOR).toDouble())

        // This drops a zero fraction after either decimal separator, so "12,00" in a comma locale
        // shows as "12".
        if (amountToShow.endsWith(".0") || amountToShow.endsWith(".00"))
            amountToShow = amountToShow.substring(0, amountToShow.lastIndexOf("."))
        else if (amountToShow.endsWith(",0") || amountToShow.endsWith(",00"))
            amountToShow = amountToShow.substring(0, amountToShow.lastIndexOf(","))

        try {
            // The text around the store's digits is the currency mark. "$4.99" has its first digit
            // at index 1, so the result is "$" plus the amount. "4,99 €" starts with a digit, so
            // the amount takes the text after the last digit, " €".
            val firstSkuChar = skuFormatted.indexOfFirst { it.isDigit() }
            if (firstSkuChar != -1)
                return if (firstSkuChar == 0) {
                    val lastSkuChar = skuFormatted.indexOfLast { it.isDigit() }
                    amountToShow + skuFormatted.substring(lastSkuChar + 1)
                } else {
                    skuFormatted.substring(0, firstSkuChar) + amountToShow
                }
        } catch (_: Exception) {
        }

        // If the store string has no digit, the currency's own symbol is used instead. A space is
        // added when that symbol is just the code, as in "CHF 12".
        return Currency.getInstance(currCode).symbol + (if (Currency.getInstance(currCode).symbol == currCode) " " else "") + amountToShow
    }


    fun getNormalizedPrice(
        offer: ProductOffer,
        normalizedPriceRequired: Boolean,
        selectedNormalizedPeriod: PricePeriodUnit
    ): Double {
        // A divider of 1.0 leaves the period price as it is.
        var normalizedDivider = 1.0

        if (normalizedPriceRequired) {
            when (selectedNormalizedPeriod) {
                // For example, a yearly 59_990_000 micros with MONTH gives 59.99 / 12 = 4.999…,
                // floored to 4.99. A weekly price with divider 0.25 is multiplied by four.
                PricePeriodUnit.MONTH ->
                    when (offer.subscriptionPeriod()) {
                        SubscriptionPeriod.WEEK -> normalizedDivider = 0.25
                        SubscriptionPeriod.YEAR -> normalizedDivider = 12.0
                        SubscriptionPeriod.SIX_MONTH -> normalizedDivider = 6.0
                        else -> {
                        }
                    }
                PricePeriodUnit.WEEK ->
                    when (offer.subscriptionPeriod()) {
                        SubscriptionPeriod.MONTH -> normalizedDivider = 4.0
                        SubscriptionPeriod.YEAR -> normalizedDivider = 52.0
                        SubscriptionPeriod.SIX_MONTH -> normalizedDivider = 26.0
                        else -> {
                        }
                    }
                else -> {
                }
            }
        }
        val resultPrice = BigDecimal(
            (offer.pricingPhase().priceAmountMicros / (normalizedDivider * 1000000)).toString()
        )

        // Only normalized amounts of 1000 or more round up to whole units. For example,
        // 12_345_000_000 yearly micros / 12 = 1028.75 becomes 1029.0.
        return if (normalizedDivider == 1.0 || resultPrice.toLong() < 1000) {
            resultPrice
                .setScale(2, RoundingMode.FLOOR)
                .toDouble()
        } else {
            resultPrice
                .setScale(0, RoundingMode.CEILING)
                .toDouble()
        }
    }
}
