/*
 * Shows a subscription paywall: it turns the configured pro features into pager pages and the
 * billing product details into one price card per configured plan, then hands both to
 * PaywallContent together with callbacks. The screen model supplies the billing config, the
 * billing repository and the saved pager page, and the repository's flows recompose the screen
 * when purchases, product details or the timer change. For each plan SKU an offer is chosen and
 * its unit price, full price, monthly-based comparison price, saving percent and trial are derived
 * from it. Close and back go through the companion functions, which show the introductory offer
 * once before the paywall leaves.
 */
@file:OptIn(cafe.adriel.voyager.core.annotation.ExperimentalVoyagerApi::class)

package diet.dietai.dbilling.ui.paywall

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import billing.getMainPricingPhase
import billing.getSubscriptionPeriod
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.transitions.ScreenTransition
import com.android.billingclient.api.ProductDetails
import diet.dietai.core.common.models.ProFeatureV2
import diet.dietai.core.common.models.ProFeaturesContainerV2
import diet.dietai.core.common.utils.NumberUtils
import diet.dietai.dbilling.ProductPlan
import diet.dietai.dbilling.core.FreeTrialPeriod
import diet.dietai.dbilling.core.GPProDialogContentModel
import diet.dietai.dbilling.core.GPProDialogInfoContainer
import diet.dietai.dbilling.core.GPProDialogProductData
import diet.dietai.dbilling.core.GPProDialogProductDataContainer
import diet.dietai.dbilling.core.GPUtil.PricePeriodUnit
import diet.dietai.dbilling.core.PriceUtils
import diet.dietai.dbilling.core.SubscriptionPeriod
import diet.dietai.domain.BaseScreen
import java.util.UUID
import kotlin.math.ceil
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.navigation.PaywallScreen as PaywallScreenParamsHolder
import app.navigation.SlideTransition

/**
 * Parcelable so the navigator can save the screen, which means params has to be parcelable as
 * well.
 */
@Parcelize
class PaywallScreen(
    val params: PaywallScreenParamsHolder
) : BaseScreen, ScreenTransition by SlideTransition() {

    /**
     * The key is not written to the parcel, so the initializer runs again for every instance,
     * including one rebuilt from saved state, and each paywall gets its own fresh key.
     */
    @IgnoredOnParcel
    override val key: ScreenKey = "Screen#" + UUID.randomUUID().toString()

    @Composable
    override fun Content() {
        // A hard paywall cannot go back; this flag also becomes the dismissible argument of the
        // close and back handlers.
        val isHardPaywallMode = params.paywallParams.isHardPaywall
        val canGoBack = !isHardPaywallMode
        val navigator = LocalNavigator.currentOrThrow
        val context: Context = LocalContext.current
        // The factory receives the initial PaywallState built from these params, and
        // getScreenModel keeps the model for this screen's lifetime, so recompositions reuse it.
        val screenModel: PaywallScreenModel =
            getScreenModel<PaywallScreenModel, PaywallScreenModelFactory> { factory ->
                factory.create(PaywallState(params.paywallParams))
            }
        // Read by canClose and by the close handlers, so marking the offer shown changes both the
        // button and what a later back press does.
        val isIntroductoryShown = screenModel.introductoryShown.collectAsState()
        val billingConfig = screenModel.billingConfig
        val billingRepository = screenModel.billingRepository

        val proFeatures: ProFeaturesContainerV2 = billingConfig.proFeatures
        // Missing local image and animation names become empty strings and a missing scale becomes
        // 1.0, so every feature yields a page model.
        val infoContainer = GPProDialogInfoContainer(
            proFeatures.features.map { feature: ProFeatureV2 ->
                GPProDialogContentModel(
                    feature.getTitle(context),
                    feature.imageUrl,
                    feature.localImageName ?: "",
                    feature.localLottiName ?: "",
                    feature.localLottiScale ?: 1.0f,
                    feature.isForFreeTrial,
                    feature.actions
                )
            }
        )

        val isPurchased = billingRepository.isPurchased.collectAsState()
        // The value is discarded; collecting it only makes billing state changes recompose this
        // screen.
        billingRepository.billingState.collectAsState()
        val subsProductDetails = billingRepository.subsProductDetails.collectAsState()
        val inAppProductDetails = billingRepository.inAppProductDetails.collectAsState()
        // Once the repository reports a purchase, the paywall removes itself from the navigator.
        if (isPurchased.value) {
            navigator.pop()
        }

        // This order fixes the card order: yearly first, then six-month, then monthly, and the
        // first card that gets built becomes the default selection.
        val skus = listOf(
            billingConfig.getProductId(ProductPlan.YEARLY),
            billingConfig.getProductId(ProductPlan.SIX_MONTH),
            billingConfig.getProductId(ProductPlan.MONTHLY)
        )
        // Subscription and in-app details are merged so one-time and subscription SKUs are looked
        // up in the same list.
        val allProducts: List<ProductDetails> =
            subsProductDetails.value.values.toList() + inAppProductDetails.value.values.toList()
        val monthlySku = billingConfig.getProductId(ProductPlan.MONTHLY)
        // A SKU counts as one-time only if the config lists it; all others take the subscription
        // branch below.
        val isOneTimeProduct = { sku: String -> screenModel.billingConfig.oneTimeProductIds().contains(sku) }

        val productDataContainer = GPProDialogProductDataContainer()
        // Only the configured plan SKUs take part, so an unrelated weekly product cannot switch
        // the unit.
        val availableProducts = allProducts.filter { skus.contains(it.productId) }
        // Prices are shown per week when any offered plan is weekly, otherwise per month
        val weeklyProduct = availableProducts.firstOrNull { product ->
            product.subscriptionOfferDetails?.get(0)?.getSubscriptionPeriod() == SubscriptionPeriod.WEEK
        }
        // One unit is used for every subscription card so their unit prices can be compared; with
        // yearly and monthly plans only, it is MONTH.
        val pricePeriodUnit = if (weeklyProduct != null) PricePeriodUnit.WEEK else PricePeriodUnit.MONTH

        // A SKU whose details have not loaded, or that has no matching offer, produces no card at
        // all.
        for (sku in skus) {
            if (isOneTimeProduct(sku)) {
                // A one-time card has only a title and the full price; it carries no unit price,
                // no old price, a discount of 0, unit NONE, no trial and no offer id, and records
                // its period as YEAR.
                val oneTimeOffer = allProducts.firstOrNull { it.productId == sku }?.oneTimePurchaseOfferDetails
                if (oneTimeOffer != null) {
                    val price = PriceUtils.getOneTimePrice(oneTimeOffer)
                    productDataContainer.priceData.add(
                        GPProDialogProductData(
                            sku,
                            stringResource(2131886319),
                            "",
                            price,
                            "",
                            0,
                            PricePeriodUnit.NONE,
                            null,
                            null,
                            SubscriptionPeriod.YEAR,
                            ""
                        )
                    )
                }
            } else {
                // Null while the product details for this SKU are missing, which makes every
                // choice below null and skips the card.
                val offers = allProducts.firstOrNull { it.productId == sku }?.subscriptionOfferDetails
                // Prefer a free-trial offer, then a plain base plan, then the first offer
                val selectedOffer = offers?.firstOrNull { it.offerTags.contains("freetrial") }
                    ?: offers?.firstOrNull { it.offerTags.isNullOrEmpty() || it.offerTags.size == 1 }
                    ?: offers?.get(0)
                // The base offer ignores the free-trial tag, so its full price is the plan's price
                // after the trial; without such an offer it equals the selected offer's price.
                val baseOffer = offers?.firstOrNull { it.offerTags.isNullOrEmpty() || it.offerTags.size == 1 }
                    ?: offers?.get(0)

                if (selectedOffer != null) {
                    // Uses the shared unit, so a yearly offer is shown as a per-month or per-week
                    // amount.
                    val pricePerUnit = PriceUtils.getPricePerUnit(selectedOffer, true, pricePeriodUnit)
                    val mainPhase = selectedOffer.getMainPricingPhase()
                    // The amount is formatted with the currency of the main pricing phase, so it
                    // matches the full price shown on the card.
                    val unitPrice = PriceUtils.formatPrice(mainPhase.formattedPrice, mainPhase.priceCurrencyCode, pricePerUnit)
                    val fullPrice = PriceUtils.getFullPrice(selectedOffer)
                    val basePrice = PriceUtils.getFullPrice(baseOffer ?: selectedOffer)

                    // The first offer of the monthly SKU is the reference for both the old price
                    // and the saving.
                    val monthlyOffer = allProducts.firstOrNull { it.productId == monthlySku }
                        ?.subscriptionOfferDetails?.get(0)

                    // Price of the same period when paid with the monthly plan
                    val oldPrice = if (monthlyOffer != null) {
                        // Any failure while deriving the period or the price leaves the old price
                        // empty instead of breaking composition.
                        try {
                            val period = selectedOffer.getSubscriptionPeriod()
                            val monthlyPeriod = monthlyOffer.getSubscriptionPeriod() ?: selectedOffer.getSubscriptionPeriod()
                            val monthlyPrice = PriceUtils.getPricePerUnit(monthlyOffer, false, PricePeriodUnit.MONTH)
                            // The monthly price is scaled by the ratio of week counts; with counts
                            // in a 12:1 ratio, a monthly price of 9.99 gives 119.88.
                            var price = period.weekCount * 1.0 / monthlyPeriod.weekCount * monthlyPrice
                            // Amounts of 1000 and above are rounded up to a whole unit, so 1234.5
                            // becomes 1235; smaller amounts keep their decimals.
                            if (price >= 1000.0) {
                                price = ceil(price)
                            }
                            val pricingPhase = selectedOffer.getMainPricingPhase()
                            PriceUtils.formatPrice(pricingPhase.formattedPrice, pricingPhase.priceCurrencyCode, price)
                        } catch (e: Throwable) {
                            ""
                        }
                    } else {
                        ""
                    }

                    // All four periods are covered, so every subscription card gets a title from
                    // the string resources.
                    val title = when (selectedOffer.getSubscriptionPeriod()) {
                        SubscriptionPeriod.YEAR -> stringResource(2131886381)
                        SubscriptionPeriod.SIX_MONTH -> stringResource(2131886357)
                        SubscriptionPeriod.MONTH -> stringResource(2131886329)
                        SubscriptionPeriod.WEEK -> stringResource(2131886373)
                    }

                    // Without a monthly plan there is nothing to compare with, so the saving is 0.
                    val savePercent = if (monthlyOffer == null) {
                        0.0
                    } else {
                        // If the reference plan is itself weekly, both offers are compared per
                        // week.
                        val unit = if (monthlyOffer.getSubscriptionPeriod() == SubscriptionPeriod.WEEK) {
                            PricePeriodUnit.WEEK
                        } else {
                            PricePeriodUnit.MONTH
                        }
                        // With 2.00 per unit against 5.00 for the monthly plan, the saving is 100
                        // × (1 − 0.4) = 60; for the monthly card itself it is 0.
                        100 * (1.0 - PriceUtils.getPricePerUnit(selectedOffer, true, unit) /
                                PriceUtils.getPricePerUnit(monthlyOffer, true, unit))
                    }
                    val discountPercent = NumberUtils.roundPercent(savePercent)

                    // The free pricing phase of a trial offer gives the trial length
                    val trialPeriod = if (selectedOffer.offerTags.contains("freetrial")) {
                        // The first zero-priced phase gives the trial; a tagged offer that has no
                        // such phase gets no trial.
                        selectedOffer.pricingPhases.pricingPhaseList
                            .firstOrNull { it.priceAmountMicros == 0L }
                            ?.let { FreeTrialPeriod(it.billingPeriod) }
                    } else {
                        null
                    }

                    // Cards are appended in SKU order, and the purchase callback later looks up
                    // the offer id from them by SKU.
                    productDataContainer.priceData.add(
                        GPProDialogProductData(
                            sku,
                            title,
                            unitPrice,
                            fullPrice,
                            oldPrice,
                            discountPercent,
                            pricePeriodUnit,
                            trialPeriod,
                            selectedOffer.offerId,
                            selectedOffer.getSubscriptionPeriod(),
                            basePrice
                        )
                    )
                }
            }
        }

        // remember has no keys, so the first card's SKU is read only on first composition, or
        // "none" when there are no cards yet; later selections come only through the card
        // callback.
        var selectedSku by remember {
            mutableStateOf(productDataContainer.priceData.getOrNull(0)?.sku ?: "none")
        }
        // Follows the same rule as the selection: it is computed once and then kept in step by the
        // selection callback.
        var freeTrialPeriod by remember {
            mutableStateOf<FreeTrialPeriod?>(
                productDataContainer.priceData.firstOrNull { it.sku == selectedSku }?.freeTrialPeriod
            )
        }

        // The saved page from the model opens the pager where it was, and the pager has one page
        // per feature.
        val selectedPage = screenModel.selectedPage.collectAsState().value
        val pagerState = rememberPagerState(initialPage = selectedPage) { infoContainer.list.size }
        // snapshotFlow emits whenever currentPage changes, and the model stores it so the page
        // survives screen-model reuse.
        LaunchedEffect(pagerState) {
            snapshotFlow {
                pagerState.currentPage
            }.collect { page ->
                screenModel.onPageChanged(page)
            }
        }

        var showInternetDialog by remember { mutableStateOf(false) }
        // Null means connectivity has not been checked yet; the dialog receives this value
        // together with the show flag.
        var hasInternet by remember { mutableStateOf<Boolean?>(null) }
        val timerMillis = billingRepository.timerMillis.collectAsState()
        // The introductory screen is pushed only when this discount is present.
        val introductoryDiscount = billingRepository.getIntroductoryDiscount()
        // The retry callback hides the dialog, reads connectivity again and shows the dialog with
        // the new result.
        billingRepository.InternetDialog(
            showInternetDialog,
            hasInternet,
            {
                showInternetDialog = false
                hasInternet = isNetworkAvailable(context)
                showInternetDialog = true
            },
            {
                showInternetDialog = false
            }
        )

        // The offer is looked up only when the params ask for it at the end; otherwise close and
        // back just pop.
        val introductoryOffer: Pair<String, String>? = if (params.paywallParams.openIntroductoryEnd) {
            billingConfig.getIntroductoryOffer(billingRepository.getIntroductoryVariant())
        } else {
            null
        }
        // A soft paywall can always close; a hard paywall enables closing only while the offer has
        // not been shown and both the offer and the discount exist, which is exactly the case
        // where closing leads to the introductory screen.
        val canClose = !(isHardPaywallMode &&
                (isIntroductoryShown.value || introductoryOffer == null || introductoryDiscount == null))

        // On leaving, the introductory offer is shown once before the paywall closes
        BackHandler(enabled = true) {
            // canGoBack is passed both as itself and as dismissible, so a soft paywall pops itself
            // before the introductory screen is pushed, while a hard one stays underneath it.
            handleDismissal(isIntroductoryShown, introductoryOffer, screenModel, canGoBack, navigator, introductoryDiscount, this, canGoBack)
        }

        PaywallContent(
            canClose,
            {
                // The same arguments as the back handler, so the close button and back press reach
                // the same outcome.
                handlePaywallClose(isIntroductoryShown, introductoryOffer, screenModel, canGoBack, navigator, introductoryDiscount, this, canGoBack)
            },
            {
                // The context must be an Activity for the billing flow; the offer id is null for
                // one-time cards and for an unknown SKU.
                screenModel.billingRepository.launchPurchaseFlow(
                    context as Activity,
                    selectedSku,
                    productDataContainer.priceData.firstOrNull { it.sku == selectedSku }?.offerId
                )
            },
            timerMillis.value,
            introductoryDiscount,
            freeTrialPeriod,
            infoContainer.list,
            pagerState,
            productDataContainer,
            selectedSku,
            { sku: String ->
                selectedSku = sku
                // selectedSku is already updated here, so the trial shown always belongs to the
                // card just tapped.
                freeTrialPeriod = productDataContainer.priceData.firstOrNull { it.sku == selectedSku }?.freeTrialPeriod
            },
            {
                screenModel.billingRepository.restorePurchases()
            },
            {
                screenModel.billingRepository.manageSubscriptions()
            },
            {
                // Reads connectivity before opening the dialog so it opens with a current result.
                hasInternet = isNetworkAvailable(context)
                showInternetDialog = true
            },
            {
                // Unlike navigateToIntroductory, this path marks the offer shown and pushes the
                // introductory screen without popping the paywall.
                if (introductoryOffer != null) {
                    screenModel.markIntroductoryShown()
                    if (introductoryDiscount != null) {
                        navigator.push(
                            createIntroductoryScreen(params, introductoryOffer.first, introductoryOffer.second)
                        )
                    }
                }
            }
        )
    }

    /**
     * Each function repeats one of Content's callbacks as a static entry point that takes the
     * captured values as arguments.
     */
    companion object {
        /**
         * The paywall's restore button (PaywallStateAction, any kind but 0), as Content's restore
         * lambda does it: the purchases are restored through the billing repository.
         */
        @JvmStatic
        @JvmName("access\$restorePurchases")
        fun restorePurchases(screenModel: PaywallViewModel): Any {
            screenModel.billingRepository.restorePurchases()
            return Unit
        }

        /**
         * Content's way to the introductory offer, as the shrunk build's holders call it
         * (PaywallPurchaseAction; the close and back handlers below): the offer is marked shown. A
         * soft paywall ([dismissible]) removes itself so the introductory screen takes its place; a
         * hard paywall stays underneath it. Without a discount ([discount]), the offer is only
         * marked as shown: on a hard paywall nothing is pushed, and the next back or close does the
         * rest.
         */
        @JvmStatic
        @JvmName("access\$navigateToIntroductory")
        fun navigateToIntroductory(
            offer: Pair<*, *>?, screenModel: PaywallViewModel, discount: Int?,
            navigator: cafe.adriel.voyager.navigator.Navigator, screen: PaywallScreen, dismissible: Boolean,
        ): Any {
            // Marked first, so once the introductory screen returns, a close or back press on this
            // paywall goes straight to pop.
            screenModel.markIntroductoryShown()
            if (dismissible) {
                navigator.pop()
            }
            if (discount != null && offer != null) {
                navigator.push(createIntroductoryScreen(screen.params, offer.first as String, offer.second as String))
            }
            return Unit
        }

        /**
         * Content's close button (PaywallScreenAction kind 0): the introductory offer comes first
         * while it is there and not yet shown ([introductoryShown]); otherwise the paywall closes.
         * All eight captured values come in, as the merged holder passes them; [canGoBack] is the
         * back handler's.
         */
        @JvmStatic
        @JvmName("access\$handlePaywallClose")
        fun handlePaywallClose(
            introductoryShown: androidx.compose.runtime.State<Boolean>, offer: Pair<*, *>?,
            screenModel: PaywallViewModel, canGoBack: Boolean, navigator: cafe.adriel.voyager.navigator.Navigator,
            discount: Int?, screen: PaywallScreen, dismissible: Boolean,
        ): Any {
            // Example: the offer is present and not yet shown, so the introductory path runs; once
            // it has been shown, or with no offer, the paywall pops.
            if (!introductoryShown.value && offer != null) {
                navigateToIntroductory(offer, screenModel, discount, navigator, screen, dismissible)
            } else {
                navigator.pop()
            }
            return Unit
        }

        /**
         * Content's back handler (PaywallScreenAction kind 1): on leaving, the introductory offer
         * is shown once before the paywall closes. A paywall that can't go back ([canGoBack] false)
         * reacts only while the offer is still to show; then as the close button.
         */
        @JvmStatic
        @JvmName("access\$handleDismissal")
        fun handleDismissal(
            introductoryShown: androidx.compose.runtime.State<Boolean>, offer: Pair<*, *>?,
            screenModel: PaywallViewModel, canGoBack: Boolean, navigator: cafe.adriel.voyager.navigator.Navigator,
            discount: Int?, screen: PaywallScreen, dismissible: Boolean,
        ): Any {
            // On a hard paywall whose offer has already been shown, or that has no offer, back
            // does nothing at all.
            if (canGoBack || !introductoryShown.value && offer != null) {
                handlePaywallClose(introductoryShown, offer, screenModel, canGoBack, navigator, discount, screen, dismissible)
            }
            return Unit
        }

        /**
         * The internet dialog's retry (IntroductoryScreenLambda kind 2), as Content's own retry
         * lambda: the dialog closes, connectivity is read again, the dialog reopens with it.
         * hasInternet is the class's first state (the checked result, as the camera permission
         * in its kind 4), showDialog its second.
         */
        @JvmStatic
        fun updateNetworkState(
            context: Context,
            hasInternet: androidx.compose.runtime.MutableState<Boolean?>,
            showDialog: androidx.compose.runtime.MutableState<Boolean>,
        ): Any = diet.dietai.dbilling.ui.introductory.IntroductoryOfferScreen.checkNetworkAndUpdate(context, hasInternet, showDialog)

        /**
         * The paywall's connection check (IntroductoryScreenLambda kind 3), as Content's own
         * lambda: connectivity is read and the dialog shows it.
         */
        @JvmStatic
        fun updateNetworkAndFlag(
            context: Context,
            hasInternet: androidx.compose.runtime.MutableState<Boolean?>,
            showDialog: androidx.compose.runtime.MutableState<Boolean>,
        ): Any = diet.dietai.dbilling.ui.introductory.IntroductoryOfferScreen.checkNetworkOnline(context, hasInternet, showDialog)
    }
}

// True when the active network goes over Wi-Fi or cellular
private fun isNetworkAvailable(context: Context): Boolean {
    // Returns false when there is no active network or its capabilities cannot be read.
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
    val capabilities: NetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    // Only Wi-Fi and cellular count, so an active network using any other transport, such as
    // Ethernet, reports false.
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}
