package app.runner

import diet.dietai.dbilling.BillingLifecycle

/**
 * Recomputes the premium flag from the purchases taken in: it holds only while some purchase token
 * passes the stored verification state (getPurchaseTokenData), so a purchase counts only through
 * that check.
 */
fun BillingLifecycle.refreshState() {
    isSubscribed.value = getPurchaseTokenData().isNotEmpty()
}
