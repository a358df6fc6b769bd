/*
 * Picks which purchase screen to show when run, based on refresh, timeoutMillis and the
 * lifecycle's winback and billing flags.
 */
package diet.dietai.dbilling

import kotlin.jvm.internal.Ref

class ProductCheckRunnable(
    val refresh: Boolean,
    val timeoutMillis: Long,
    val lifecycle: BillingLifecycle,
    val source: String,
    val flagRef: Ref.BooleanRef
) : Runnable {
    override fun run() {
        // With refresh true and timeoutMillis 500, the paywall opens at once; a timeout of 0 falls
        // through to the checks below.
        val isFreeEligible = refresh && timeoutMillis > 0
        if (isFreeEligible) {
            lifecycle.showPaywall(source, false, hasFreeEligible = refresh)
            return
        }
        val winbackEligible = lifecycle.isWinbackEligible()
        val billingEnabled = lifecycle.isBillingEnabled()
        val showIntro = refresh && winbackEligible && billingEnabled
        if (showIntro) {
            val params = lifecycle.getIntroductoryParams(source, true)
            if (params != null) {
                lifecycle.navigationService.showIntroductory(params)
            } else {
                lifecycle.showPaywall(source, false, false)
            }
        } else {
            // When refresh is false, the paywall's first flag comes from flagRef, read when run
            // executes rather than at construction.
            val oldIsFreeEligible = flagRef.element
            lifecycle.showPaywall(source, oldIsFreeEligible, hasFreeEligible = refresh)
        }
    }
}
