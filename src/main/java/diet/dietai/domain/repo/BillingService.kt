package diet.dietai.domain.repo

import diet.dietai.domain.model.IntroductoryScreenParams
import diet.dietai.domain.model.TokenProductData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The billing service (BillingLifecycle implements it through [DietRepository]): the premium flag,
 * the paywall and introductory offer, the legal pages, the purchase query and the purchase tokens
 * sent to the backend.
 */
interface BillingService {
    /** True while a purchase or subscription is active. */
    val isSubscribed: MutableStateFlow<Boolean>

    fun getIntroductoryParams(from: String, fromWorkout: Boolean): IntroductoryScreenParams?

    fun openTermsOfService()

    fun openPrivacyPolicy()

    fun maybeShowPaywall(from: String)

    fun showPaywall(from: String, forceShowPlans: Boolean = false, hasFreeEligible: Boolean = false)

    fun queryExistingPurchases(onComplete: ((String) -> Unit)?)

    fun getPurchaseTokenData(): ArrayList<TokenProductData>
}
