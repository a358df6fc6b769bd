package diet.dietai.network.openfood

import android.os.Bundle
import com.google.firebase.analytics.a

import network.retry.EventService as AnalyticsTracker

import diet.dietai.app.di.AnalyticsLogger
import diet.dietai.core.common.enums.OpenFoodFactsCompletion
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.MealIngredientWithNutrients

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

object OpenFoodFetcher {
    /** The one fetcher, under the name the workers reach it by. */
    @JvmStatic
    val instance: OpenFoodFetcher get() = this

    /** The Open Food Facts host; runs and tests point it at a local replacement. */
    @JvmStatic
    var host: String = "https://world.openfoodfacts.org"

    /** Looks the barcode up on the host; [ingredientName] is sent as the app version. */
    private suspend fun fetchOpenFoodProduct(barcodeValue: Long, ingredientName: String): MealIngredientWithNutrients? =
        OpenFoodProductFetcher(barcodeValue, ingredientName).fetch()

    /** [pickProductName] as the product fetcher calls it. */
    @JvmName("productName")
    fun pickProductName(product: JsonObject, barcode: Long): String = product.pickProductName(barcode)

    /**
     * analyticsTracker must be an AnalyticsLogger. Null means either no product or a thrown
     * lookup; the logged FOUND, NOT_FOUND or FAILED tells them apart.
     */
    suspend fun fetchNutrients(
        barcode: Long,
        analyticsTracker: AnalyticsTracker,
        ingredientName: String,
    ): MealIngredientWithNutrients? {
        try {
            val logger = analyticsTracker as AnalyticsLogger
            logger.setUserProperties()
            val bundle = Bundle()
            bundle.putLong("barcode", barcode)
            logger.firebaseAnalytics.a(bundle, "open_food_facts_started")
            // The lookup runs on the IO dispatcher so the caller's thread is not held while it
            // runs.
            val result = withContext(Dispatchers.IO) {
                fetchOpenFoodProduct(
                    barcodeValue = barcode,
                    ingredientName = ingredientName
                )
            }
            (analyticsTracker as AnalyticsLogger).logOpenFoodFactsCompleted(
                barcode,
                if (result == null) OpenFoodFactsCompletion.NOT_FOUND else OpenFoodFactsCompletion.FOUND
            )
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (analyticsTracker as AnalyticsLogger).logOpenFoodFactsCompleted(barcode, OpenFoodFactsCompletion.FAILED)
        }
        return null
    }

    // Localized name first, then the generic one, then any other non-empty product_name variant, else the barcode.
    fun JsonObject.pickProductName(barcode: Long): String {
        // With language "de", the first key tried is "product_name_de".
        var s = AppUtils.getLocale().language
        return get("product_name_$s")?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotEmpty() }
            ?: get("product_name")?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotEmpty() }
            ?: this.entries.firstOrNull { (k, v) ->
                k.startsWith("product_name") && !v.jsonPrimitive.contentOrNull.isNullOrEmpty()
            }?.value?.jsonPrimitive?.contentOrNull ?: barcode.toString()
    }
}
