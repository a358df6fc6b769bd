package diet.dietai.app.notification

import diet.dietai.app.di.ScopeFactory
import diet.dietai.core.common.utils.LogFirebasePurchasesConfig
import diet.dietai.dbilling.BillingLifecycle
import kotlinx.coroutines.launch
import quanovel.app.PurchaseEventLogger

/** The purchase logger of the billing's campaign tracker, in the form the messaging service calls it. */
val BillingLifecycle.purchaseEventLogger: VerifiedPurchaseLog
    get() = VerifiedPurchaseLog(PurchaseEventLogger(socAppAnalytics), coroutineScope)

/**
 * Logs a purchase the backend verified (a "subsVerify" push) through the campaign tracker's
 * PurchaseEventLogger, on a scope of its own since the push handler does not suspend. The push
 * carries no category, brand, affiliation, tax or shipping: those go out empty and 0.
 */
class VerifiedPurchaseLog(private val logger: PurchaseEventLogger, private val scopeFactory: ScopeFactory) {

    fun logPurchase(
        purchaseTime: Long,
        transactionId: String,
        currency: String,
        itemSku: String,
        itemName: String,
        purchaseType: Int?,
        paymentState: Int,
        freeTrial: Boolean,
        renew: Boolean,
        newPurchase: Boolean,
        conversion: Boolean,
        itemVariant: String,
        logToFirebase: Boolean,
        itemId: Int,
        cost: Double,
        costRaw: Double,
    ) {
        // The logger reads the setting's bits (1 sends the event, 2 adds the flags), so the
        // setting itself is handed on when logging is on.
        val logFirebase = if (logToFirebase) (LogFirebasePurchasesConfig.INSTANCE.get() as Number).toInt() else 0
        scopeFactory.createScope().launch {
            logger.logPurchase(
                transactionId = transactionId,
                purchaseType = purchaseType,
                paymentState = paymentState,
                value = cost,
                valueRaw = costRaw,
                logFirebase = logFirebase,
                itemSku = itemSku,
                itemName = itemName,
                itemCategory = "",
                itemVariant = itemVariant,
                itemBrand = "",
                affiliation = "",
                currency = currency,
                tax = 0.0,
                shipping = 0.0,
                isFreeTrial = freeTrial,
                isRenew = renew,
                isNewPurchase = newPurchase,
                isConversion = conversion,
                logItemId = itemId > 0,
            )
        }
    }
}
