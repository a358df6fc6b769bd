package diet.dietai.dbilling.core

import billing.getMainPricingPhase
import billing.getSubscriptionPeriod
import com.android.billingclient.api.ProductDetails
import java.util.Locale
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

/** Prices of the paywall's plans, formatted like the store formats them. */
object PriceUtils {

    fun getOneTimePrice(offer: ProductDetails.OneTimePurchaseOfferDetails): String =
        formatPrice(offer.formattedPrice, offer.priceCurrencyCode, offer.priceAmountMicros / 1E6)

    /** The offer's recurring price, as the store formats it. */
    fun getFullPrice(offer: ProductDetails.SubscriptionOfferDetails): String =
        offer.getMainPricingPhase().formattedPrice

    /**
     * The recurring price; when [normalized], per [unit] (a year's price per month is a twelfth). Amounts of 1000 or more are rounded up to whole units, others down to cents.
     */
    fun getPricePerUnit(
        offer: ProductDetails.SubscriptionOfferDetails,
        normalized: Boolean,
        unit: GPUtil.PricePeriodUnit,
    ): Double {
        val period = offer.getSubscriptionPeriod()
        // The same dividers as PriceFormatter.getNormalizedPrice.
        val divider = if (!normalized) 1.0 else when (unit) {
            GPUtil.PricePeriodUnit.MONTH -> when (period) {
                SubscriptionPeriod.WEEK -> 0.25
                SubscriptionPeriod.MONTH -> 1.0
                SubscriptionPeriod.SIX_MONTH -> 6.0
                SubscriptionPeriod.YEAR -> 12.0
            }
            GPUtil.PricePeriodUnit.WEEK -> when (period) {
                SubscriptionPeriod.WEEK -> 1.0
                SubscriptionPeriod.MONTH -> 4.0
                SubscriptionPeriod.SIX_MONTH -> 26.0
                SubscriptionPeriod.YEAR -> 52.0
            }
            GPUtil.PricePeriodUnit.NONE -> 1.0
        }
        val price = BigDecimal((offer.getMainPricingPhase().priceAmountMicros / (divider * 1_000_000)).toString())
        return if (divider == 1.0 || price.toLong() < 1000) {
            price.setScale(2, RoundingMode.FLOOR).toDouble()
        } else {
            price.setScale(0, RoundingMode.CEILING).toDouble()
        }
    }

    /**
     * [price] written the way the store wrote [storeFormatted]: the currency sign on the same side,
     * no ".00". Without digits in the store text, the currency's symbol leads.
     */
    fun formatPrice(storeFormatted: String, currencyCode: String, price: Double): String {
        var amount = NumberFormat.getNumberInstance(Locale.getDefault())
            .format(BigDecimal(price.toString()).setScale(2, RoundingMode.FLOOR).toDouble())
        if (amount.endsWith(".0") || amount.endsWith(".00")) amount = amount.substring(0, amount.lastIndexOf("."))
        else if (amount.endsWith(",0") || amount.endsWith(",00")) amount = amount.substring(0, amount.lastIndexOf(","))
        val firstDigit = storeFormatted.indexOfFirst { it.isDigit() }
        if (firstDigit != -1) {
            return if (firstDigit == 0) {
                amount + storeFormatted.substring(storeFormatted.indexOfLast { it.isDigit() } + 1)
            } else {
                storeFormatted.substring(0, firstDigit) + amount
            }
        }
        val symbol = Currency.getInstance(currencyCode).symbol
        return symbol + (if (symbol == currencyCode) " " else "") + amount
    }
}
