/*
 * Builds a purchase event for a transaction for which checkAnalyticsEvent returns false, then
 * records the transaction ID in socPrefs. logPurchase reaches the registrar and the preferences
 * through the shared CampaignTracker, so that tracker's socPrefs must be set first. Amounts become
 * zero for unpaid transactions, and the logFirebase bit mask decides whether the extra flags are
 * added and whether the event is passed on.
 */
package quanovel.app

import android.os.Bundle
import diet.dietai.network.callables.TrackingRegistrar
import com.google.firebase.analytics.a

class PurchaseEventLogger(private val tracker: CampaignTracker) {

    //Log Purchase Events
    suspend fun logPurchase(
        transactionId: String,
        purchaseType: Int?,
        paymentState: Int,
        value: Double,
        valueRaw: Double,
        logFirebase: Int,
        itemSku: String,
        itemName: String,
        itemCategory: String,
        itemVariant: String,
        itemBrand: String,
        affiliation: String,
        currency: String,
        tax: Double,
        shipping: Double,
        isFreeTrial: Boolean,
        isRenew: Boolean,
        isNewPurchase: Boolean,
        isConversion: Boolean,
        logItemId: Boolean
    ) {
        // The cast throws ClassCastException if the object held there is not a TrackingRegistrar.
        val transactionChecker = tracker.transactionChecker.b as TrackingRegistrar
        if (!transactionChecker.checkAnalyticsEvent(transactionId)) {
            // Only purchaseType 0 marks a test, and null or any other value does not; a test adds
            // the _test suffix to the event name.
            var isTestTransaction = purchaseType?.let { it == 0 } ?: false
            var splitId = transactionId.indexOf("..").takeIf { it != -1 }?.let { transactionId.substring(it + 2, transactionId.length) } ?: "-1"
            val orderid = splitId.toInt()
            val isPaid = paymentState == 1
            // Only paymentState 1 counts as paid, so otherwise both amounts become 0.0; for
            // example, value 4.99 with paymentState 0 reports a price of 0.0.
            val adjGross = if (isPaid) value else 0.0
            val adjGrossRaw = if (isPaid) valueRaw else 0.0
            if (logFirebase > 0) {
                val eventName = "purchase" + if (isTestTransaction) "_test" else ""
                val bundle = Bundle()
                bundle.putString("item_id", itemSku)
                bundle.putString("item_name", itemName)
                bundle.putString("item_category", itemCategory)
                bundle.putString("item_variant", itemVariant)
                bundle.putString("item_brand", itemBrand)
                bundle.putLong("quantity", 1)
                bundle.putDouble("price", adjGross)
                bundle.putDouble("price_raw", adjGrossRaw)
                val ecomBundle = Bundle()
                ecomBundle.putString("transaction_id", transactionId)
                ecomBundle.putString("affiliation", affiliation)
                ecomBundle.putString("currency", currency)
                ecomBundle.putDouble("value", adjGross)
                ecomBundle.putDouble("tax", tax)
                ecomBundle.putDouble("shipping", shipping)
                // Bit 2 of logFirebase adds the extra flags, bit 1 sends the event
                if (logFirebase and 2 == 2) {
                    ecomBundle.putLong("is_test", if (isTestTransaction) 1 else 0)
                    ecomBundle.putLong("is_trial", if (isFreeTrial) 1 else 0)
                    ecomBundle.putLong("is_renew", if (isRenew) 1 else 0)
                    ecomBundle.putLong("is_new", if (isNewPurchase) 1 else 0)
                    ecomBundle.putLong("is_conversion", if (isConversion) 1 else 0)
                    // This checks the adjusted amount against 0.01, so an unpaid purchase, or one
                    // of 0.01 or less, gets 0.
                    ecomBundle.putLong("is_paid", if (adjGross > 0.01) 1 else 0)
                    ecomBundle.putDouble("raw_value", adjGrossRaw)
                }
                if (logItemId) {
                    ecomBundle.putString("item_id", itemSku)
                    ecomBundle.putString("item_name", itemName)
                }
                ecomBundle.putParcelableArray("items", arrayOf(bundle))
                // With logFirebase 2 the bundle is built but not passed on, while 1 or 3 passes it
                // on, and 3 also adds the flags.
                if (logFirebase and 1 == 1) tracker.analytics.a(ecomBundle, eventName)
            }
        }

        // This runs on every call, whether or not an event was built or passed on.
        tracker.socPrefs.transactionLogged(transactionId)

    }

}
