/*
 * Screen model for the introductory offer. Construction stores the services, takes the profile
 * flow from the repository, logs the buy-pro open event with true and calls getIntroductoryParams.
 * The screen writes two boolean flows: selected, through onSwitchChanged or EmitBooleanLambda, and
 * eligible, through _eligibleForFreeTrial. onClose logs the close event, and when both flags are
 * true it sets the winback preference; it can also chain to the paywall. Services are cast to
 * concrete types, so other implementations throw ClassCastException.
 */
package diet.dietai.dbilling.ui.introductory

import app.billing.GpPreferences
import app.navigation.NavigationScreenModel
import app.provider.ProfileDataReader
import app.state.ScreenModel
import diet.dietai.app.di.AnalyticsLogger
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.dbilling.BillingSkus
import diet.dietai.domain.model.PaywallScreenParams
import diet.dietai.domain.repo.DietRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import network.retry.EventService
import network.retry.NavigationService
import network.retry.ProfileModelRepository

class IntroductoryOfferViewModel : ScreenModel {

    val dataProvider: BillingSkus

    val billingService: DietRepository
    val navigationService: NavigationService
    val gpPreferences: GpPreferences
    val eventService: EventService

    val offerState: IntroductoryOfferState
    val contentProviderService: ProfileDataReader


    val profileState: StateFlow<*>

    constructor(
        dataProvider: BillingSkus,
        billingService: DietRepository,
        navigationService: NavigationService,
        gpPreferences: GpPreferences,
        eventService: EventService,
        offerState: IntroductoryOfferState,
        profileModelRepository: ProfileModelRepository,
        dfContentProviderService: ProfileDataReader
    ) : super() {
        this.dataProvider = dataProvider
        this.billingService = billingService
        this.navigationService = navigationService
        this.gpPreferences = gpPreferences
        this.eventService = eventService
        this.offerState = offerState
        this.contentProviderService = dfContentProviderService

        // Flows created but never kept
        MutableStateFlow(LinkedHashMap<Any, Any>())

        // Only UserProfileRepositoryImpl passes this cast; any other repository aborts
        // construction. The flow stays untyped here and is narrowed by profile.
        profileState = (profileModelRepository as UserProfileRepositoryImpl).profileState

        MutableSharedFlow<Any>()
        MutableStateFlow(0)

        (eventService as AnalyticsLogger).logBuyProOpen(offerState.params.from, true)

        (billingService as BillingLifecycle).getIntroductoryParams(offerState.params.from, false)
    }

    /**
     * The close event carries the isSubscribed value at the moment of closing, before the
     * preference write and any navigation.
     */
    override fun onClose() {
        (eventService as AnalyticsLogger).logBuyProClose(
            offerState.params.from,
            true,
            (billingService as BillingLifecycle).isSubscribed.value
        )

        // Both flags must be true: selected true with eligible false leaves the preference
        // untouched. Nothing in this class resets the written 1.
        if (selected.value && eligible.value) {
            gpPreferences.dontShowCancellationWinback = 1
        }
        // The paywall opens with the same from value and all three flags false.
        if (offerState.params.openPaywall) {
            (navigationService as NavigationScreenModel).showPaywall(
                PaywallScreenParams(
                    offerState.params.from,
                    false,
                    false,
                    false
                )
            )
        }
    }

    /**
     * Starts false. eligible is its read-only view, and _eligibleForFreeTrial hands out this same
     * writable instance, so writes through either name show in eligible.
     */
    val mutableEligible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val eligible: StateFlow<Boolean> = mutableEligible.asStateFlow()

    val mutableSelected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val selected: StateFlow<Boolean> = mutableSelected.asStateFlow()

    /** The offer's sources as the screen reads them. */
    val billingConfig: BillingSkus
        get() = dataProvider
    val billingRepository: DietRepository
        get() = billingService
    val experimentVariants: GpPreferences
        get() = gpPreferences
    val profileDataProvider: ProfileDataReader
        get() = contentProviderService
    /**
     * The cast is unchecked because the element type is erased, so a flow of another type passes
     * here and fails only where a value is read as ProfileDataModel.
     */
    @Suppress("UNCHECKED_CAST")
    val profile: StateFlow<diet.dietai.domain.model.ProfileDataModel>
        get() = profileState as StateFlow<diet.dietai.domain.model.ProfileDataModel>

    /** The outcome of a purchase made from this screen, and whether it is to be shown. */
    val purchaseResult: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * Starts false, independent of purchaseResult; no method in this class changes either flow.
     */
    val showPurchaseResult: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Whether the user may take the offer's free trial (emitFlag sets it). */
    val _eligibleForFreeTrial: MutableStateFlow<Boolean>
        get() = mutableEligible

    /** Whether the cancellation winback reached its show limit (the screen sets it as it draws). */
    val winbackLimitReached: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun updateWinbackLimitReached(reached: Boolean) {
        winbackLimitReached.update { reached }
    }

    /**
     * Has the same effect as EmitBooleanLambda but does not suspend. For example,
     * onSwitchChanged(true) with eligible true makes onClose write the winback preference.
     */
    fun onSwitchChanged(enabled: Boolean) {
        mutableSelected.update { enabled }
    }
}
