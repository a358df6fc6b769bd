package app.billing

import android.content.Context
import dev.dorderen.android.spreferences.SPreferences.SaveMode
import prefs.BasePreferences
import prefs.IntPreference
import prefs.LongPreference
import prefs.MapPreference
import prefs.StringPreference
import product.ProductDetails
import product.subscriptionOffers
import diet.dietai.core.common.utils.QueryCacheSetting
import diet.dietai.dbilling.BillingSkus
import diet.dietai.domain.model.TokenProductData

class GpPreferences(
    context: Context,
    val billing: BillingSkus
) : BasePreferences(context, "gplib", SaveMode.COMMIT) {

    val tokenLatestVerification by MapPreference(LongPreference())
    private val tokenLatestVerificationAsk by MapPreference(LongPreference())
    val tokenLatestVerificationResult by MapPreference(IntPreference(-1))
    private val skuSubsDetailsLocal by MapPreference(StringPreference())
    val tokenLatestQuery by MapPreference(LongPreference())

    /** When each token was last verified and last sent for verification, under the names the purchase sync reads. */
    val verifiedTimes get() = tokenLatestVerification
    val sentTimes get() = tokenLatestVerificationAsk


    /**
     * Entries joined by "~~", fields by "____": token____productId, optionally ____autoRenew.
     */
    var purchasedTokens by StringPreference()


    fun isTokenVerified(token: String?): Boolean {
        // Null or blank tokens share the "invalid_token" key, the same placeholder
        // parsePurchasedTokens stores for blank tokens.
        val purchaseToken = if (token.isNullOrBlank()) "invalid_token" else token
        // A token with no stored result reads the default -1, so it counts as verified just like
        // result 1.
        return getVerificationResult(purchaseToken) == -1 || getVerificationResult(
            purchaseToken
        ) == 1
    }

    fun getVerificationResult(token: String): Int {
        val purchaseToken = if (token.isBlank()) "invalid_token" else token
        return tokenLatestVerificationResult[purchaseToken].toInt()
    }

    /**
     * Keeps tokens queried within the last QueryCacheSetting seconds, e.g. now 1000, last query
     * 900, setting 300: 100 < 300, kept.
     */
    fun getTokensToVerify(nowInSec: Long): List<TokenProductData> {
        val list = parsePurchasedTokens()
            .filter {
                val purchaseToken =
                    if (it.purchaseToken.isNullOrBlank()) "invalid_token" else it.purchaseToken
                (nowInSec - tokenLatestQuery[purchaseToken].toLong()) <
                        (QueryCacheSetting.setting.read() as Number).toLong()
            }
        return list
    }

    /**
     * Example: "abc____s1~~def____s2____false" gives two entries, the second with autoRenew false.
     * Entries with any other field count are dropped.
     */
    fun parsePurchasedTokens(): List<TokenProductData> {
        return purchasedTokens
            .split("~~")
            .filter { it.isNotBlank() }
            .map {
                val split = it.split("____")
                when {
                    split.size == 2 -> TokenProductData(
                        purchaseToken = split[0].ifBlank { "invalid_token" },
                        product = split[1],
                        isRenewing = true
                    )
                    split.size == 3 -> {

                        var autoR = true
                        try {
                            // Any third field other than "true", ignoring case, gives false.
                            autoR = split[2].toBoolean()
                        } catch (_: Throwable) {
                        }

                        TokenProductData(
                            purchaseToken = split[0].ifBlank { "invalid_token" },
                            product = split[1],
                            isRenewing = autoR
                        )
                    }
                    else -> null
                }
            }
            .filterNotNull()
    }

    // Rebuilds the locally cached product details of the given skus, keeping only those with a pricing phase.
    fun getLocalSkuDetails(skus: List<String>): LinkedHashMap<String, ProductDetails> {
        val result = LinkedHashMap<String, ProductDetails>()
        for (sku in skus) {
            if (skuSubsDetailsLocal[sku].isNullOrBlank()) continue
            val details = try {
                // Rebuilt from the stored JSON through ProductDetails' String constructor; entries
                // that fail to parse are skipped.
                ProductDetails::class.java
                    .getDeclaredConstructor(String::class.java)
                    .newInstance(skuSubsDetailsLocal[sku])
            } catch (_: Throwable) {
                continue
            }
            val productId = details.productId ?: continue
            val offers = details.subscriptionOffers
            try {
                // Kept only with a non-blank productId and a first offer holding at least one
                // pricing phase; the result follows the order of skus.
                if (productId.isBlank() || offers.isNullOrEmpty() || offers[0] == null) continue
                val phases = offers[0]?.pricingPhases?.pricingPhaseList
                if (!phases.isNullOrEmpty() && offers[0]?.pricingPhases?.pricingPhaseList?.get(0) != null) {
                    result[sku] = details
                }
            } catch (_: Throwable) {
            }
        }
        return result
    }

    var cancellationWinbackShownTimes by IntPreference(0)
    var dontShowCancellationWinback by IntPreference(0)
    /**
     * Any non-zero flag suppresses the winback.
     */
    fun shouldShowCancellationWinback(): Boolean = dontShowCancellationWinback == 0

    /** The stored product details of the given skus (BillingLifecycle seeds its flows with them). */
    fun getProductDetails(skus: List<String>): Map<String, ProductDetails> = getLocalSkuDetails(skus)

    fun saveProductDetails(details: Map<String, ProductDetails>) = saveSkuDetails(LinkedHashMap(details))

    /** The backend's last verification result of a token (-1 while unknown, 1 when valid). */
    fun getTokenState(token: String): Int = getVerificationResult(token)

    /** A token counts as active until the backend's verification refutes it. */
    fun isTokenActive(token: String?): Boolean = isTokenVerified(token)

    /** The stored tokens still inside the query cache window at the given time (ms: the query times and queryCache are ms). */
    fun getTokensValidAt(timeMillis: Long): List<TokenProductData> = getTokensToVerify(timeMillis)

    /** How often the cancellation winback was shown (the introductory screen counts it up). */
    var winbackShowCount: Int
        get() = cancellationWinbackShownTimes
        set(value) {
            cancellationWinbackShownTimes = value
        }

    fun isWinbackOfferEnabled(): Boolean = shouldShowCancellationWinback()

    /** The introductory (winback) offer is on until the user chose not to see it again. */
    fun isIntroductoryOfferEnabled(): Boolean = shouldShowCancellationWinback()

    /** Whether a cancellation winback may still be shown (the user didn't turn it off). */
    fun canShowWinback(): Boolean = shouldShowCancellationWinback()

    fun saveSkuDetails(skuDetails: LinkedHashMap<String, ProductDetails>) {

        skuDetails.forEach { (sku, details) ->

            val raw = try {
                // Reads the raw JSON from the private field "a". On failure it falls back to the
                // toString text from '{' through the '}' before the closing quote, braces
                // included.
                val declaredProperty = ProductDetails::class.java.getDeclaredField("a")
                declaredProperty.isAccessible = true
                val value = declaredProperty.get(details) as String
                value
            } catch (_: Throwable) {
                val str = details.toString()
                str.substring(
                    startIndex = str.indexOf("'{") + 1,
                    endIndex = str.indexOf("}'") + 1
                )
            }

            skuSubsDetailsLocal[sku] = raw
        }
    }


}
