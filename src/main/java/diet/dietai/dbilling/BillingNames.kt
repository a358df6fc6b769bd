package diet.dietai.dbilling

import kotlinx.coroutines.CoroutineScope

/** The billing service the screens cast to is the lifecycle. */
typealias BillingManager = BillingLifecycle

/** The paywall check posted to the background executor (maybeShowPaywall). */
typealias ShowPaywallTask = ProductCheckRunnable

/** The introductory offer's countdown. */
typealias IntroductoryTimer = PurchaseCountdownTimer

/** Launched when the user cancels a purchase: tells the paywall through the navigation events. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PurchaseCanceledBlock(billingLifecycle: BillingLifecycle, completion: Any?): suspend CoroutineScope.() -> Unit = {
    EmitCancelActionLambda(billingLifecycle).invoke()
}
