/*
 * Screen model for the paywall. Construction logs the buy-pro open event with false. onClose logs
 * the close with the subscription status and, when the params ask for it, shows the introductory
 * offer. Two small flows hold screen state: the pager page in mutableCount and a purchasing flag
 * that introductoryShown also reads. The billing and navigation services must be BillingLifecycle
 * and NavigationScreenModel, or the casts throw.
 */
package diet.dietai.dbilling.ui.paywall

import app.navigation.NavigationScreenModel
import app.state.ScreenModel
import diet.dietai.app.di.AnalyticsLogger
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.dbilling.BillingSkus
import diet.dietai.domain.repo.DietRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import network.retry.EventService
import network.retry.NavigationService

class PaywallViewModel : ScreenModel {

    val dataProvider: BillingSkus

    val navigationService: NavigationService
    val billingService: DietRepository
    val eventService: EventService

    val paywallState: PaywallState


    constructor(
        dataProvider: BillingSkus,
        navigationService: NavigationService,
        billingService: DietRepository,

        eventService: EventService,
        paywallState: PaywallState
    ) : super() {
        this.dataProvider = dataProvider
        this.navigationService = navigationService
        this.billingService = billingService
        this.eventService = eventService
        this.paywallState = paywallState

        // Flows created but never kept
        MutableStateFlow(LinkedHashMap<Any, Any>())
        MutableSharedFlow<Any>()

        (eventService as AnalyticsLogger).logBuyProOpen(paywallState.params.from, false)
    }

    override fun onClose() {
        val from = paywallState.params.from
        val billing = billingService as BillingLifecycle
        (eventService as AnalyticsLogger).logBuyProClose(
            from,
            false,
            billing.isSubscribed.value
        )
        // The introductory screen is shown only when getIntroductoryParams returns non-null; a
        // null result closes without navigating.
        if (paywallState.params.openIntroductoryEnd) {
            billing.getIntroductoryParams(
                paywallState.params.from,
                false
            )?.let { (navigationService as NavigationScreenModel).showIntroductory(it) }
        }
    }

    val mutableCount: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * One flag backs two names. markPurchasing and markIntroductoryShown both set it to true, so
     * purchasing and introductoryShown always read the same value, and nothing here sets it back
     * to false.
     */
    val mutablePurchasing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val purchasing: StateFlow<Boolean> = mutablePurchasing.asStateFlow()

    fun markPurchasing() {
        mutablePurchasing.update { true }
    }

    /** The products' source and the billing service, as the screen reads them. */
    val billingConfig: BillingSkus
        get() = dataProvider
    val billingRepository: BillingLifecycle
        get() = billingService as BillingLifecycle

    /** Whether the introductory offer was shown from this paywall (set once, see [markPurchasing]). */
    val introductoryShown: StateFlow<Boolean>
        get() = purchasing

    fun markIntroductoryShown() = markPurchasing()

    /** The plans pager's page, kept in [mutableCount]. */
    val selectedPage: StateFlow<Int> = mutableCount.asStateFlow()

    /**
     * Stores the page as given, with no range check against the number of plans.
     */
    fun onPageChanged(page: Int) {
        mutableCount.update { page }
    }
}
