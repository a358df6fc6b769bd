/*
 * Shows a time-limited introductory, winback or one-time offer for the SKU and offer id in params.
 * It builds its texts from the store products held by BillingManager and pops itself when there is
 * nothing to show or the user already owns a purchase. Content reads the billing flows, picks the
 * matching product and offer, and turns them into an IntroductoryDataProcessed. It then applies
 * the leave rules, counts this showing once per entry, and hands the data and callbacks to
 * IntroductoryOfferContent. The screen saves only params to a Parcel and rebuilds itself from
 * them.
 */
@file:OptIn(cafe.adriel.voyager.core.annotation.ExperimentalVoyagerApi::class)

package diet.dietai.dbilling.ui.introductory

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import billinghelpers.OfferPricing
import M4.a
import M4.b
import M4.c
import M4.e
import M4.h
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.transitions.ScreenTransition
import diet.dietai.core.common.utils.FitPromoTimerConfig
import diet.dietai.core.common.utils.NumberUtils
import diet.dietai.core.common.utils.ProFeaturesConfig
import diet.dietai.core.common.utils.WinbackShowLimitConfig
import diet.dietai.dbilling.BillingManager
import diet.dietai.dbilling.ui.common.IntroductoryDataProcessed
import diet.dietai.domain.BaseScreen
import navigation.DefaultScreenTransition
import navigation.IntroductoryOfferScreenParams
import navigation.offerData
import preferences.AppPreferences
import app.billing.PriceFormatter
import textutils.parseHtml
import textutils.toAnnotatedString
import java.util.Locale
import java.util.UUID

class IntroductoryOfferScreen(val params: IntroductoryOfferScreenParams) : BaseScreen, ScreenTransition, Parcelable {

    private val delegate: ScreenTransition = DefaultScreenTransition()

    @Composable
    override fun Content() {

        val navigator = LocalNavigator.currentOrThrow

        val context = LocalContext.current

        // The model's starting state is built from the offer data passed in params, so every model
        // created for this screen starts from the same offer.
        val model = getScreenModel<IntroductoryOfferScreenModel, IntroductoryOfferScreenModelFactory> { factory ->
            factory.create(IntroductoryOfferState(params.offerData))
        }

        val experimentVariants = model.experimentVariants

        val billingConfig = model.billingConfig

        // Collected only to keep these flows observed while the screen is shown
        (model.billingRepository as BillingManager).billingState.collectAsState()

        val billingManager = model.billingRepository as BillingManager

        billingManager.purchasesState.collectAsState()

        val subscriptionProducts by billingManager.subscriptionProducts.collectAsState()

        val inAppProducts by billingManager.inAppProducts.collectAsState()

        // True only when the config allows the intro, the profile data exists and is complete, and
        // the stored show count is below the config limit; for example, a count of 2 with a limit
        // of 3 gives true.
        val hasFitAI = if (FitPromoTimerConfig.entry.get().introductoryAvailable) {
            val data = model.profileDataProvider.getData()
            if (data != null && data.isComplete()) {
                AppPreferences.repo.prefs.getInt("__setShowFitIntroPage", 0) <
                        FitPromoTimerConfig.entry.get().countShowIntroPage
            } else {
                false
            }
        } else {
            false
        }

        // Subscription products come before in-app ones, so if both maps hold the same c value,
        // the subscription is the one found below.
        val productList = subscriptionProducts.values.toList() + inAppProducts.values.toList()

        val timer by billingManager.offerTimerSeconds.collectAsState()

        val sku = params.offerData.sku
        // The isBlank check keeps a blank SKU from matching a blank winback SKU.
        val isWinback = sku == billingConfig.winbackSku() && !sku.isBlank()

        val hasCancelled = billingManager.hasCancelledSubscription()

        val profileModel by model.profile.collectAsState()

        val offerTitle = ProFeaturesConfig.entry.get().getOfferTitle(context)

        val product = productList.firstOrNull {
            it.c == params.offerData.sku
        }

        // A null result here, from no matching product, no comparison plan, or a null product.a(),
        // makes the screen pop further down.
        val processedData = if (product == null) {
            null
        } else run {
            val offerId = params.offerData.offerId
            val name = profileModel.name
            val offers = product.h

            // If the product has no offers list, or no entry's e holds the offer id, the one-time
            // branch below is used instead.
            val offer = offers?.firstOrNull {
                it.e.contains(offerId)
            }

            var price = ""
            var basePrice = ""
            var badgeText = ""
            var discountText = ""
            var title: String? = null
            var titleHtml: AnnotatedString? = null
            var subscriptionOfferId: String? = null

            if (offer != null) {
                // Plan the offer price is compared with: the base plan, or else an offer with at most one tag
                val basePlan = offers?.firstOrNull {
                    it.b == null
                } ?: offers?.firstOrNull {
                    it.e.size <= 1
                } ?: return@run null

                price = PriceFormatter.formatOfferPrice(offer)
                val basePlanPrice = PriceFormatter.formatOfferPrice(basePlan)
                subscriptionOfferId = offer.b
                val offerPhase = OfferPricing.pricingPhase(offer)
                // The discount is 100 minus the offer's share of the base value; for example,
                // offer b 300 and base b 1000 give 100 − 30 = 70.
                val discountPercent = 100.0 - offerPhase.b * 1.0 / OfferPricing.pricingPhase(basePlan).b * 100.0
                val roundedPercent = NumberUtils.roundToInt(discountPercent)
                // Locale.ROOT makes the lowercasing the same whatever the device language is.
                val period = stringResource(2131886380).lowercase(Locale.ROOT)
                basePrice = "$basePlanPrice/$period"
                badgeText = stringResource(2131886308)
                discountText = stringResource(2131886323, roundedPercent)

                // In every branch, exactly one of title and titleHtml is set. When a name is
                // present, it goes into an HTML string shown as titleHtml. Otherwise, a plain
                // title is used.
                if (isWinback) {
                    if (hasCancelled) {
                        if (!name.isNullOrBlank()) {
                            titleHtml = Html.fromHtml(stringResource(2131886377, name), Html.FROM_HTML_MODE_COMPACT)
                                .toAnnotatedString()
                        } else {
                            title = stringResource(2131886376)
                        }
                    } else {
                        if (!name.isNullOrBlank()) {
                            titleHtml = Html.fromHtml(stringResource(2131886379, name), Html.FROM_HTML_MODE_COMPACT)
                                .toAnnotatedString()
                        } else {
                            title = stringResource(2131886378)
                        }
                    }
                } else {
                    // For non-winback offers, a configured offer title takes priority over the
                    // name-based text.
                    if (!offerTitle.isNullOrBlank()) {
                        titleHtml = Html.fromHtml(offerTitle, Html.FROM_HTML_MODE_COMPACT).toAnnotatedString()
                    } else if (!name.isNullOrBlank()) {
                        titleHtml = Html.fromHtml(stringResource(2131886325, name), Html.FROM_HTML_MODE_COMPACT)
                            .toAnnotatedString()
                    } else {
                        title = stringResource(2131886324)
                    }
                }
            } else {
                // Only the price, discount and badge texts are set here; basePrice and
                // subscriptionOfferId keep their empty or null starting values.
                val oneTimeOffer = product.a() ?: return@run null

                price = PriceFormatter.formatOneTimePrice(oneTimeOffer)
                discountText = stringResource(2131886339)
                badgeText = stringResource(2131886320)
                if (!name.isNullOrBlank()) {
                    titleHtml = Html.fromHtml(stringResource(2131886322, name), Html.FROM_HTML_MODE_COMPACT)
                        .toAnnotatedString()
                } else {
                    title = stringResource(2131886321)
                }
            }

            // The return-promo text is built only for non-winback offers when hasFitAI is true; it
            // stays null otherwise.
            val isPromoTimeToCameBack = if (!isWinback && hasFitAI) {
                if (!name.isNullOrBlank()) {
                    stringResource(2131886940, name)
                } else {
                    stringResource(2131886941)
                }
            } else {
                null
            }

            IntroductoryDataProcessed(
                price,
                basePrice,
                badgeText,
                discountText,
                title,
                titleHtml,
                isPromoTimeToCameBack?.let { it.parseHtml().toAnnotatedString() },
                subscriptionOfferId
            )
        }

        val purchaseResult by model.purchaseResult.collectAsState()
        val showPurchaseResult by model.showPurchaseResult.collectAsState()

        // The limit applies only to a cancelled-subscription winback; for example, a show count of
        // 3 against a configured 3 gives true.
        val winbackLimitReached = if (hasCancelled && isWinback) {
            experimentVariants.winbackShowCount >= WinbackShowLimitConfig.entry.get()
        } else {
            false
        }

        // This runs on every recomposition, so the model always receives the value that was worked
        // out last.
        model.updateWinbackLimitReached(winbackLimitReached)

        // A cancelled-subscription winback leaves at once when the experiment turns the winback
        // offer off.
        if (hasCancelled && isWinback && !experimentVariants.isWinbackOfferEnabled()) {
            navigator.pop()
        }

        val purchases = billingManager.activePurchases()
        // A winback stays open unless an active purchase is renewing, while any other offer closes
        // as soon as any active purchase exists.
        if (isWinback) {
            val productIsRenew = purchases.firstOrNull {
                it.isRenewing
            }

            if (productIsRenew != null) {
                navigator.pop()
            }
        } else if (purchases.isNotEmpty()) {
            navigator.pop()
        }

        var showConnectionDialog by remember { mutableStateOf(false) }

        var isConnected by remember { mutableStateOf<Boolean?>(null) }

        // The first callback is the retry, which checks connectivity again and reopens the dialog;
        // the second only closes it.
        billingManager.ConnectionDialog(
            showConnectionDialog,
            isConnected,
            {
                showConnectionDialog = false
                isConnected = isNetworkAvailable(context)
                showConnectionDialog = true
            },
            {
                showConnectionDialog = false
            }
        )

        if (processedData != null) {

            // timerFinished makes sure the screen pops just once when the countdown reaches zero
            // or less, even if composition runs again.
            var timerFinished by remember { mutableStateOf(false) }

            if (timer <= 0L && !timerFinished) {
                timerFinished = true
                navigator.pop()
            }

            // Keyed on Unit, this runs once each time the data branch enters composition, so each
            // showing adds one to the winback count and one to the stored intro count. For
            // example, a stored 2 becomes 3, and hasFitAI is then false the next time if the limit
            // is 3.
            LaunchedEffect(Unit) {
                if (hasCancelled && isWinback) {
                    model.experimentVariants.winbackShowCount += 1
                }
                if (hasFitAI) {
                    AppPreferences.repo.putInt(
                        AppPreferences.repo.prefs.getInt("__setShowFitIntroPage", 0) + 1,
                        "__setShowFitIntroPage"
                    )
                }
            }

            // The purchase result reaches the UI only while the model's show flag is set.
            val shownPurchaseResult = if (showPurchaseResult) purchaseResult else null

            val isPromoSku = billingConfig.promoSkus().contains(params.offerData.sku)

            var countersDescription: String? = null

            // The counters text is two strings joined by a newline and is built only for a
            // cancelled-subscription winback.
            if (hasCancelled && isWinback) {
                countersDescription = stringResource(2131886294) + "\n" + stringResource(2131886295)
            }

            // The callbacks are passed in this order: close, purchase, terms, privacy, connection
            // check, then the switch change.
            IntroductoryOfferContent(
                isWinback,
                hasCancelled,
                timer,
                shownPurchaseResult,
                processedData,
                isPromoSku,
                countersDescription,
                {
                    navigator.pop()
                },
                {
                    (model.billingRepository as BillingManager).launchPurchase(
                        context as Activity,
                        params.offerData.sku,
                        processedData.offerId
                    )
                },
                {
                    (model.billingRepository as BillingManager).openTermsPage()
                },
                {
                    (model.billingRepository as BillingManager).openPrivacyPolicy()
                },
                {
                    isConnected = isNetworkAvailable(context)
                    showConnectionDialog = true
                },
                { enabled ->
                    model.onSwitchChanged(enabled)
                }
            )

        } else {

            // Without processed data there is nothing to show, so the screen leaves.
            navigator.pop()

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only params is written; the delegate and key are not stored and are built again when the
        // screen is recreated.
        dest.writeParcelable(params, flags)
    }

    /**
     * A random UUID is created for each instance, so a screen rebuilt from a Parcel gets a new
     * key.
     */
    override val key: String = "Screen#${UUID.randomUUID()}"

    /**
     * The enter, exit and zIndex transitions are all handed to the default transition object.
     */
    override fun enter(lastEvent: StackEvent): EnterTransition? = delegate.enter(lastEvent)

    override fun exit(lastEvent: StackEvent): ExitTransition? = delegate.exit(lastEvent)

    override fun zIndex(lastEvent: StackEvent): Float? = delegate.zIndex(lastEvent)

    companion object {

        /**
         * The connection dialog's retry (IntroductoryScreenLambda kind 0), as Content's own retry
         * lambda: the dialog closes, connectivity is read again, the dialog reopens with it.
         * isConnected is the class's first state (the checked result, as the camera permission
         * in its kind 4), showDialog its second.
         */
        @JvmStatic
        fun checkNetworkAndUpdate(
            context: Context,
            isConnected: androidx.compose.runtime.MutableState<Boolean?>,
            showDialog: androidx.compose.runtime.MutableState<Boolean>,
        ): Any {
            showDialog.value = false
            // Its result is the Unit returned by checkNetworkOnline.
            return checkNetworkOnline(context, isConnected, showDialog)
        }

        /**
         * The offer's connection check (IntroductoryScreenLambda kind 1), as Content's own lambda:
         * connectivity is read and the dialog shows it.
         */
        @JvmStatic
        fun checkNetworkOnline(
            context: Context,
            isConnected: androidx.compose.runtime.MutableState<Boolean?>,
            showDialog: androidx.compose.runtime.MutableState<Boolean>,
        ): Any {
            isConnected.value = isNetworkAvailable(context)
            showDialog.value = true
            return Unit
        }

        /** The offer's products asked of the store again (IntroductoryOfferLambda). */
        @JvmStatic
        fun refreshProducts(viewModel: IntroductoryOfferViewModel): Any {
            (viewModel.billingRepository as BillingManager).refresh()
            return Unit
        }

        /** The store's purchases restored (IntroductoryOfferLambda). */
        @JvmStatic
        fun restorePurchases(viewModel: IntroductoryOfferViewModel): Any {
            (viewModel.billingRepository as BillingManager).restorePurchases()
            return Unit
        }

        /** The offer's close action: the navigator pops the screen (NavigationLambda). */
        @JvmStatic
        fun popScreen(navigator: cafe.adriel.voyager.navigator.Navigator): Any {
            navigator.pop()
            return Unit
        }
        // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<IntroductoryOfferScreen> = object : Parcelable.Creator<IntroductoryOfferScreen> {
            // The !! throws if the Parcel gives back null for params.
            override fun createFromParcel(parcel: Parcel): IntroductoryOfferScreen =
                IntroductoryOfferScreen(parcel.readParcelable(IntroductoryOfferScreenParams::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<IntroductoryOfferScreen?> = arrayOfNulls(size)
        }
    }
}

// True when the active network goes over Wi-Fi or cellular
private fun isNetworkAvailable(context: Context): Boolean {
    // An active network that has neither Wi-Fi nor cellular transport, such as Ethernet alone,
    // counts as unavailable.
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = manager.activeNetwork ?: return false
    val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}
