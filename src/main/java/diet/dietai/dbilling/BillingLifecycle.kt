/*
 * Builds a store billing client at construction and keeps what the store reports in state flows:
 * product details for the subscription and one-time SKUs (seeded from gpPreferences), the purchase
 * list, a subscribed flag and an introductory-offer countdown. When setup succeeds, `a` calls
 * syncPurchases and queryExistingPurchases, which hand their results to ProductDetailsHandler and
 * PurchasesResponseHandler. A failed setup or a disconnect reconnects until retryCount passes
 * maxRetries. Offer checks (isIntroductoryPurchase, getWinbackOffer, getIntroductoryParams)
 * combine the cached details, remote config and token data, and the paywall and page methods route
 * through navigationService. The block after syncPurchases holds aliases that forward to those
 * same flows and methods.
 */
package diet.dietai.dbilling

import diet.dietai.app.di.scope
import M4.C_2
import M4.n_2
import M4.p_2
import M4.s_2
import M4.y
import M4.a
import M4.b
import M4.c
import M4.e
import M4.h

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.util.Log

import androidx.compose.foundation.gestures.H_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.android.billingclient.api.Purchase
import M4.zzbt
import M4.zzie

import app.provider.ProfileDataReader
import crashlytics.Crashlytics

import diet.dietai.R
import diet.dietai.app.di.AppInputProvider
import diet.dietai.app.di.LocaleState
import diet.dietai.app.di.ScopeFactory
import diet.dietai.app.di.ThreadPools
import diet.dietai.core.common.models.InAppPurchaseSkus
import diet.dietai.core.common.models.PaywallUXMode
import diet.dietai.core.common.utils.FirstSessionPaywallConfig
import diet.dietai.core.common.utils.InAppSkusConfig
import diet.dietai.core.common.utils.OfflineTokenCheckConfig
import diet.dietai.core.common.utils.PaywallDelayConfig
import diet.dietai.core.common.utils.PaywallModeMaskConfig
import diet.dietai.core.common.utils.PaywallUxModeConfig
import diet.dietai.core.common.utils.PrivacyUrlConfig
import diet.dietai.core.common.utils.ServerTime
import diet.dietai.core.common.utils.TermsUrlConfig
import diet.dietai.core.ui.base.BaseDialog
import diet.dietai.domain.model.IntroductoryScreenParams
import diet.dietai.domain.model.PaywallScreenParams
import diet.dietai.domain.model.TokenProductData
import diet.dietai.domain.model.WebviewScreenParams
import diet.dietai.domain.repo.DietRepository

import app.billing.BillingComponents
import app.billing.GpPreferences
import gp.getOfferValue

import input.BaseInputProvider

import java.time.LocalDateTime

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import listeners.ProductDetailsCallback
import quanovel.app.CampaignTracker
import navigation.NavigationServiceImpl
import network.retry.NavigationService
import network.retry.ProfileModelRepository
import session.SessionRepositoryHolder
import tasks.PurchasesTask
import updates.PurchasesUpdateTask

/**
 * Serves as the DietRepository and also as the listener passed to the client builder and to
 * d(this), so the store calls back into `a`, `b` and `l` below. The constructor needs
 * baseInputProvider to be an AppInputProvider, since the init block casts it.
 */
class BillingLifecycle(
    val billingDataProvider: BillingSkus,
    val gpPreferences: GpPreferences,
    val baseInputProvider: BaseInputProvider,
    val gpServerFunctions: BillingComponents,
    profileModelRepository: ProfileModelRepository,
    val crashlytics: Crashlytics,
    val navigationService: NavigationService,
    val socAppAnalytics: CampaignTracker,
    dfContentProviderService: ProfileDataReader,
    val billingConfigService: LocaleState,
    val appExecutors: ThreadPools,
    val coroutineScope: ScopeFactory
) : DietRepository, M4.c_2, p_2 {
    /**
     * Assigned once in init. Every product query, purchase query and reconnect in this class goes
     * through it.
     */
    val billingClient: M4.b_2

    init {
        // Runs before anything else in init. Properties declared below this block are initialized
        // only after init finishes, so nothing in init may read them.
        instance = this

        // Builds the billing client with pending purchases support and this class as purchases listener.
        val context = (baseInputProvider as AppInputProvider).context
        // The builder takes the application context from the AppInputProvider cast. Field a gets
        // the pending-purchases params and field b gets this object.
        val builder = M4.a_2(context)
        builder.a = Y7.a_2(6)
        builder.b = this
        // Both checks must pass before any client is built. A failure throws
        // IllegalArgumentException out of the constructor.
        if (builder.b == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.a == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val pendingPurchasesParams = builder.a as Y7.a_2
        // builder.b was just set to this, so listener is non-null here. builder.a() then picks C_2
        // or M4.b_2, each built with the same params, context, listener and builder.
        val listener = builder.b as BillingLifecycle?
        billingClient = if (listener != null) {
            if (builder.a()) C_2(pendingPurchasesParams, context, listener, builder)
            else M4.b_2(pendingPurchasesParams, context, listener, builder)
        } else {
            if (builder.a()) C_2(pendingPurchasesParams, context, builder)
            else M4.b_2(pendingPurchasesParams, context, builder)
        }
        // Connects only while q() is false. Passing this makes `a` and `b` the callbacks for this
        // connection.
        if (!billingClient.q()) {
            Log.d("BillingLifecycle", "BillingClient: Start connection...")
            billingClient.d(this)
        }
    }

    /**
     * While false, getPurchaseTokenData also merges cached tokens from gpPreferences into its
     * result.
     */
    var cacheChecked = false
    val maxRetries = 3
    /**
     * The budget is shared by setup failures and disconnects. It starts at 1 and goes up before
     * each reconnect while it is at most maxRetries, so three reconnects happen (1→2, 2→3, 3→4).
     * The fourth failure only records an exception. Nothing in this class resets it, so the budget
     * lasts the object's lifetime.
     */
    var retryCount = 1
    /**
     * Starts false, and awaitSubscribed sets it true. The paywall, offer and intro checks all read
     * it, and so do the alias properties further down.
     */
    override val isSubscribed: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField
    val introductoryTimeLeft: MutableStateFlow<Long> = MutableStateFlow(0L)
    @JvmField
    var introductoryTimer: CountDownTimer? = null
    /**
     * Set once a timer starts, so a second call never restarts the countdown.
     */
    var introductoryTimerStarted: Boolean = false
    /**
     * Seeded from gpPreferences for the configured SKUs, so offer checks can work before the store
     * answers.
     */
    val subscriptionDetails: MutableStateFlow<Map<String, n_2>> =
        MutableStateFlow(gpPreferences.getProductDetails(billingDataProvider.subscriptionSkus()))
    val inAppDetails: MutableStateFlow<Map<String, n_2>> =
        MutableStateFlow(gpPreferences.getProductDetails(billingDataProvider.inAppSkus()))
    /**
     * Null means no purchase query has filled it yet. getPurchases uses this to decide whether to
     * query.
     */
    val purchases: MutableStateFlow<List<Purchase>?> = MutableStateFlow(null)
    /**
     * These shared flows have no replay. A value emitted while nothing collects is lost.
     */
    val purchaseEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val subscriptionEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val purchaseErrors: MutableSharedFlow<Any> = MutableSharedFlow()
    val navigationEvents: MutableSharedFlow<Any> = MutableSharedFlow()

    // Sets the subscribed flag to true.
    fun awaitSubscribed() {
        // Nothing in this class sets the flag back to false.
        isSubscribed.update { true }
    }

    /**
     * Handles the setup result. A value of 0 starts both detail syncs and both purchase queries,
     * then a third request through M4.b_2.f with a ProductDetailsHandler tagged 0. When f returns
     * null, the handler still gets a reply: the client.v() result, with a null list, after that
     * result goes to client.A with 13 and MISSING_RESULT_FROM_EXECUTE_ASYNC. Any other value logs
     * the connection info and reconnects within the retry budget.
     */
    override fun a(billingResult: M4.i_2) {
        Log.d("BillingLifecycle", "onBillingSetupFinished: " + billingResult.a)
        when (billingResult.a) {
            0 -> {
                syncPurchases()
                queryExistingPurchases(null)
                // Tagged 0, unlike the 1 and 2 tags that syncPurchases passes.
                val handler = ProductDetailsHandler(this@BillingLifecycle, 0)
                val client = billingClient
                if (M4.b_2.f(
                        s_2(1, client, handler),
                        30000L,
                        y.g(7, client, handler),
                        client.s(),
                        client.e()
                    ) == null
                ) {
                    val result = client.v()
                    client.A(13, result, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC)
                    handler.b(result, null)
                }
            }

            else -> {
                val resUtils = baseInputProvider as AppInputProvider
                Log.d(
                    "BillingLifecycle",
                    "Connection " + billingResult.a + " " + resUtils.connectionInfo() + " " + billingResult.c
                )
                // For example, the first failure sees retryCount 1, raises it to 2 and calls
                // d(this) again. The fourth failure finds 4 > 3 and records an exception with the
                // same text as the log.
                if (retryCount <= maxRetries) {
                    retryCount++
                    billingClient.d(this)
                } else {
                    crashlytics.recordException(Exception("Connection " + billingResult.a + " " + resUtils.connectionInfo() + " " + billingResult.c))
                }
            }
        }
    }

    /**
     * Handles a lost connection. It shares retryCount with setup failures, so three disconnects
     * use up the budget for later setup failures too.
     */
    override fun b() {
        Log.d("BillingLifecycle", "onBillingServiceDisconnected")
        if (retryCount <= maxRetries) {
            retryCount++
            billingClient.d(this)
        } else {
            crashlytics.recordException(Exception("Disconnected"))
        }
    }

    /**
     * Only canShowDialog == true shows the blocked dialog. Null and false both show the connection
     * dialog, whose OK calls onConnectionRetry.
     */
    @Composable
    fun showBillingDialog(
        isShown: Boolean,
        canShowDialog: Boolean?,
        onConnectionRetry: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        if (canShowDialog == true) {
            val title = stringResource(R.string.winback_dialog_block_title)
            val message = stringResource(R.string.winback_dialog_block_message)
            val dismissButtonText = stringResource(R.string.close)
            BaseDialog(
                isShown = isShown,
                title = title,
                onOk = remember(this@BillingLifecycle) {
                    {
                        // Closes the dialog first, then opens the contact_us_url string as a
                        // webview with an empty title.
                        onDismiss.invoke()
                        (this.navigationService as NavigationServiceImpl).openWebview(
                            WebviewScreenParams(
                                title = "",
                                url = (baseInputProvider as AppInputProvider).context.getString(R.string.contact_us_url),
                            )
                        )
                    }
                },
                onDismiss = remember {
                    { onDismiss.invoke() }
                },
                onDismissRequest = remember {
                    { onDismiss.invoke() }
                },
                message = message,
                dismissButtonText = dismissButtonText,
            )
        } else {
            val title = stringResource(R.string.connection_title)
            val message = stringResource(R.string.connection_message)
            val dismissButtonText = stringResource(R.string.close)
            BaseDialog(
                isShown = isShown,
                title = title,
                onOk = remember(onConnectionRetry) {
                    { onConnectionRetry.invoke() }
                },
                onDismiss = remember {
                    { onDismiss.invoke() }
                },
                onDismissRequest = remember {
                    { onDismiss.invoke() }
                },
                message = message,
                dismissButtonText = dismissButtonText,
            )
        }
    }

    /**
     * Starts the introductory countdown lazily on the first call that finds a positive configured
     * time and a winback offer. A timer never started makes the call return null. Once one exists,
     * it builds IntroductoryScreenParams from the pair that introductoryScreenData returns for the
     * current introductory state.
     */
    override fun getIntroductoryParams(
        from: String,
        fromWorkout: Boolean
    ): IntroductoryScreenParams? {
        if (introductoryTimer == null) {
            val config = InAppSkusConfig.get() as InAppPurchaseSkus
            if (!introductoryTimerStarted) {
                // A null or non-positive time leaves introductoryTimerStarted false, so a later
                // call checks again. For example, a time of 0 never starts a timer.
                val initial = config.getIntroductoryTime(isIntroductoryPurchase())?.toLong()
                if (initial != null && initial > 0) {
                    // Only start timer if winback offer exists
                    if (getWinbackOffer() != null) {
                        introductoryTimeLeft.value = initial
                        introductoryTimerStarted = true
                        introductoryTimeLeft.update { initial }
                        // start() returns the same CountDownTimer, and that timer is what marks
                        // the offer as live.
                        introductoryTimer = IntroductoryTimer(initial, this@BillingLifecycle).start()
                    }
                }
            }
        }

        if (introductoryTimer == null) return null
        else {
            // isBillingEnabled always returns true, so this returns null only for a subscribed
            // user whose stored introductory-offer flag is off.
            if (this.isSubscribed.value && (!isBillingEnabled() || !gpPreferences.isIntroductoryOfferEnabled())) {
                return null
            }
            // A null result from introductoryScreenData gives null. Otherwise the pair's first and
            // second become the params next to from and fromWorkout.
            return billingDataProvider.introductoryScreenData(isIntroductoryPurchase())
                ?.let { IntroductoryScreenParams(from, (it.first), it.second, fromWorkout) }
        }
    }

    /**
     * Works in one of two modes. With a positive OfflineTokenCheckConfig and no Wi-Fi or cellular
     * transport, it returns only store purchases whose stored token state is 1. Otherwise it
     * returns the store purchases that pass isTokenActive, then cached tokens valid at the current
     * time while cacheChecked is false. Entries are deduplicated by token, with store entries
     * first.
     */
    override fun getPurchaseTokenData(): ArrayList<TokenProductData> {
        val minDateLimit = (OfflineTokenCheckConfig.get() as Number).toInt()
        val pref = gpPreferences
        if (minDateLimit > 0) {
            val res = baseInputProvider as AppInputProvider
            val connectivityManager =
                res.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities =
                if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
            // && binds tighter than ||, so this means no capabilities, or neither Wi-Fi nor
            // cellular. A network with only some other transport therefore counts as offline.
            if (capabilities == null ||
                !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                val activePurchases = getPurchases()
                val filteredPurchases = activePurchases
                    .filter { purchase ->
                        val token: String? = purchase.purchaseToken
                        // Blank or null tokens are all looked up under one fixed key, so they
                        // share a single state.
                        val purchaseToken = if (token.isNullOrBlank()) "invalid_token" else token
                        pref.getTokenState(purchaseToken) == 1
                    }
                // Map to TokenProductData
                val result = filteredPurchases.map { purchase ->
                    TokenProductData(
                        purchase.purchaseToken,
                        if (purchase.products.isEmpty()) "" else purchase.products[0],
                        purchase.isAutoRenewing
                    )
                }
                return ArrayList(result)
            }
        }
        val activePurchases = getPurchases()
        val seenTokens = mutableSetOf<String>()
        val tokenList = ArrayList<TokenProductData>()

        // ---- First source: activePurchases from Google Play ----
        for (purchase in activePurchases) {
            // seenTokens keeps each token once, even if the store reports it twice.
            if (pref.isTokenActive(purchase.purchaseToken) &&
                !seenTokens.contains(purchase.purchaseToken) &&
                pref.isTokenActive(purchase.purchaseToken)
            ) {
                seenTokens.add(purchase.purchaseToken)
                val productId = if (purchase.products.isEmpty()) "" else purchase.products[0]
                val isRenewing = purchase.isAutoRenewing
                tokenList.add(TokenProductData(purchase.purchaseToken, productId, isRenewing))
            }
        }

        // ---- Second source: cached tokens ----
        if (!cacheChecked) {
            // Estimates server time as the last synced server time plus the elapsed time since
            // that sync. For example, server 1_000_000 ms synced at elapsed 50_000 and now at
            // elapsed 80_000 gives 1_030_000. If either stored value is not positive, it falls
            // back to a_2.c applied to LocalDateTime.now().
            val fetchTime = if (ServerTime.serverTimeMillis > 0 && ServerTime.syncedElapsedRealtime > 0) {
                val deltaMillis = SystemClock.elapsedRealtime() - ServerTime.syncedElapsedRealtime
                ServerTime.serverTimeMillis + deltaMillis
            } else {
                com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
            }

            val data = pref.getTokensValidAt(fetchTime)

            for (token in data) {
                // A cached token already taken from the store is skipped, so the store's product
                // and renewal data win.
                if (!seenTokens.contains(token.purchaseToken) && pref.isTokenActive(token.purchaseToken)) {
                    seenTokens.add(token.purchaseToken)
                    tokenList.add(token)
                }
            }
        }

        return tokenList
    }

    /**
     * A null flow starts a query, and then the method reads the flow straight away. If the query
     * has not filled it by then, the caller gets an empty list.
     */
    fun getPurchases(): List<Purchase> {
        if (purchases.value == null) {
            queryExistingPurchases(null)
        }
        return purchases.value
            ?: emptyList()
    }

    /**
     * Posts a PurchasesTask to the main looper, so the purchases are handled later on the main
     * thread, not inside this call.
     */
    fun handlePurchases(purchases: List<Purchase>?) {
        Log.d("BillingLifecycle", "Handling ${purchases?.size ?: "null"} purchase(s)")
        Handler((baseInputProvider as AppInputProvider).context.mainLooper).post(
            PurchasesTask(26, purchases, this@BillingLifecycle)
        )
    }

    /**
     * Always true, so every !isBillingEnabled() term in this class is false.
     */
    fun isBillingEnabled(): Boolean {
        return true
    }

    /**
     * Returns null when a subscribed user's introductory flag is off, when config lacks the yearly
     * SKU, its offer tag or a positive time, or when an introductory user holds any renewing
     * token. Returns -1 when an in-app product has the yearly SKU's id. Otherwise it returns
     * getOfferValue for the matching subscription, or null if none matches.
     */
    fun getWinbackOffer(): Int? {
        val config = InAppSkusConfig.get() as InAppPurchaseSkus
        val isIntroductory = isIntroductoryPurchase()
        if (isSubscribed.value && (!isBillingEnabled() || !gpPreferences.isIntroductoryOfferEnabled())) {
            return null
        }
        val yearlySubSku = config.getYearlyIntroductorySub(isIntroductory)
        // Early return if no valid winback SKU/Offer
        if (yearlySubSku.isNullOrBlank() || config.getYearlyIntroductorySubOffer(isIntroductory)
                .isNullOrBlank() || (config.getIntroductoryTime(isIntroductory)?.toLong()
                ?: 0L) <= 0L
        ) {
            return null
        }

        if (isIntroductory) {
            // Any renewing purchase rules the offer out.
            val hasRenewing = getPurchaseTokenData().any { it.isRenewing }
            if (hasRenewing) {
                return null
            }
        }

        // Matches the cached subscription details by id c against the yearly SKU configured for
        // the current introductory state.
        val sub = subscriptionDetails.value.values.firstOrNull { it.c == config.getYearlyIntroductorySub(isIntroductory) }

        var offerPrice: Int? = null
        val offers = sub?.h
        if (sub != null && offers != null &&
            offers.any { it.e.contains(config.getYearlyIntroductorySubOffer(isIntroductory)) }
        ) {
            val offerTag = config.getYearlyIntroductorySubOffer(isIntroductory)
            if (offerTag != null) {
                // currentOffer only gates the price. An offer with null b, or failing that one
                // with at most one e entry, must exist. Its own data is not used.
                val currentOffer = offers.firstOrNull { it.b == null } ?: offers.firstOrNull { it.e.size <= 1 }
                if (currentOffer != null) {
                    offerPrice = getOfferValue(sub, offerTag)
                }
            }
        }

        // An in-app product with the yearly SKU's id yields -1.
        val hasPreviousPurchase = inAppDetails.value.values.any { product ->
            product.c == config.getYearlyIntroductorySub(isIntroductory)
        }
        // Checked after the price is computed, so -1 replaces any price found.
        if (hasPreviousPurchase) {
            return -1
        }
        return offerPrice
    }

    /**
     * A subscribed user (billing is always enabled) goes straight to the winback check. An
     * unsubscribed user must first pass the previous-purchase test. Then a winback SKU must exist
     * with a cached offer tagged winbackOfferTag (or "introductory"), and the stored introductory
     * flag must be on.
     */
    fun isIntroductoryPurchase(): Boolean {
        val isBillingEnabled = isBillingEnabled()
        if (isSubscribed.value) {
            if (!isBillingEnabled) {
                return false
            }
        } else {
            // A missing config falls back to a default InAppPurchaseSkus, so the checks below
            // never see null.
            val config = InAppSkusConfig.get() as InAppPurchaseSkus?
                ?: InAppPurchaseSkus()

            val subsCheckSku = config.subsCheckSku
            val offerCheckToken = config.subsCheckOffer
            val subscriptionDetails = subscriptionDetails.value
            val previous = subscriptionDetails
                .filterValues { value ->
                    subsCheckSku == value.c
                }

            // The check SKU must be known and none of its offers may carry the check offer tag.
            val hasPreviousPurchase = previous.isNotEmpty() && previous.values.none {
                it.h?.any { offer ->
                    offer.e.contains(
                        offerCheckToken
                    )
                } == true
            }

            if (!hasPreviousPurchase) {
                Log.d("TAG", "No Winback, no subscription before")
                return false
            }
        }

        // A missing winback SKU returns false, whatever the subscription state.
        val sku = billingDataProvider.winbackSku()
        val winbackSku = sku ?: run {
            // Early return if sku is null
            Log.d("TAG", "No Winback, winback sku not found")
            return false
        }
        val sub = subscriptionDetails.value.values.firstOrNull { details ->
            winbackSku == details.c && details.h?.firstOrNull {
                it.e.contains(
                    billingDataProvider.winbackOfferTag() ?: "introductory"
                )
            } != null
        }

        // Since isBillingEnabled() is true, this comes down to sub != null &&
        // isIntroductoryOfferEnabled().
        return sub != null && (!isBillingEnabled || gpPreferences.isIntroductoryOfferEnabled())
    }

    /**
     * Opens the purchase flow through H_2 (tagged 20) with the SKU's product details. Cached
     * details are used when present. Otherwise one product-details query goes out, and
     * ProductDetailsCallback gets the SKU and the same H_2.
     */
    fun launchPurchaseFlow(activity: Activity, sku: String, offerID: String?) {
        val params = H_2(this@BillingLifecycle, 20, activity, offerID)

        val skuType =
            when {
                // Any SKU not listed as in-app is treated as a subscription.
                billingDataProvider.inAppSkus().contains(sku) -> "inapp"
                else -> "subs"
            }
        (if (skuType == "subs") subscriptionDetails.value else inAppDetails.value)?.let {
            val productDetail = it[sku]
            // A cache hit returns here, so no store query is made.
            if (productDetail != null) {
                params.invoke(productDetail)
                return
            }
        }

        // Builds a request for this single SKU with its type, which ProductDetailsCallback
        // answers.
        val queryProductDetailsParams = A4.c_2(
            7,
            false
        )
        val product = E4.g(1)
        product.b = sku
        product.c = skuType
        queryProductDetailsParams.I(listOf(product.a()))
        val request = queryProductDetailsParams.y()

        billingClient.c(
            request,
            ProductDetailsCallback(22, sku, params)
        )
    }

    /**
     * Receives purchase updates from the client. On 0 it posts the update task first, then the
     * purchase task. Both go to the main looper, so they run in that order. On 1 it launches
     * PurchaseCanceledBlock in the app scope. 7, 5 and other values are only logged.
     */
    override fun l(
        billingResult: M4.i_2,
        purchases: List<Purchase>?
    ) {
        Log.d("BillingLifecycle", "onPurchasesUpdated, response code: " + billingResult.a)
        when (billingResult.a) {
            0 -> {
                val updatedPurchases = purchases ?: emptyList()
                // Flattens every purchase's products. For example, [a] and [b, c] give [a, b, c],
                // and a null list gives an empty one.
                val productIDs = purchases?.map { it.products }?.flatten() ?: emptyList()
                postPurchasesUpdate(updatedPurchases, productIDs)
                // Gets the list as received, so it may be null, unlike postPurchasesUpdate, which
                // gets the empty-list fallback.
                handlePurchases(purchases)
            }

            1 -> {
                Log.d("BillingLifecycle", "User canceled the purchase")
                coroutineScope.scope().launch(
                    block = PurchaseCanceledBlock(this@BillingLifecycle, null)
                )
            }

            7 -> {
                Log.d("BillingLifecycle", "The user already owns this item")
            }

            5 -> {
                Log.d(
                    "BillingLifecycle",
                    "Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys."
                )
            }

            else -> {
                Log.d(
                    "BillingLifecycle",
                    "See error code in BillingClient.BillingResponse: ${billingResult.a}"
                )
            }
        }
    }

    /**
     * Uses TermsUrlConfig as the URL and the localized terms title.
     */
    override fun openTermsOfService() {
        (navigationService as NavigationServiceImpl).openWebview(
            WebviewScreenParams(
                url = (TermsUrlConfig.get() as String),
                title = (baseInputProvider as AppInputProvider).context.getString(R.string.terms_of_service)
            )
        )
    }

    /**
     * Uses PrivacyUrlConfig as the URL and the localized privacy title.
     */
    override fun openPrivacyPolicy() {
        (navigationService as NavigationServiceImpl).openWebview(
            WebviewScreenParams(
                url = (PrivacyUrlConfig.get() as String),
                title = (baseInputProvider as AppInputProvider).context.getString(R.string.privacy_policy_link_text)
            )
        )
    }

    /**
     * Posts a PurchasesUpdateTask (tagged 16) to the main looper. Nothing is updated until that
     * task runs.
     */
    fun postPurchasesUpdate(purchases: List<Purchase>?, productIDs: List<String>?) {
        Handler((baseInputProvider as AppInputProvider).context.mainLooper).post(
            PurchasesUpdateTask(
                this@BillingLifecycle, 16, productIDs, purchases
            )
        )

    }

    /**
     * From home, on session count exactly 1 with FirstSessionPaywallConfig 1, it shows nothing.
     * Otherwise it computes a hard-paywall flag and a delay and hands them to ShowPaywallTask on
     * the executor.
     */
    override fun maybeShowPaywall(from: String) {
        val fromHome = from == "home_open"
        val fromStepResult = from == "step_result"
        val hasFreeChances = SessionRepositoryHolder.repo.prefs.getInt(
            "__setSessionCount",
            0
        ) == 1
        if (fromHome && hasFreeChances && (FirstSessionPaywallConfig.get() as Number).toInt() == 1) {
            return
        }
        val paywallMask = (PaywallModeMaskConfig.get() as Number).toInt()
        // Held in a Ref.BooleanRef so the task receives a mutable flag.
        val hardPaywall = Ref.BooleanRef().apply { element = true }
        // Bit 0 of the mask softens the home paywall on the first session, and bit 1 softens the
        // step_result paywall. For example, mask 2 with from "step_result" gives 2 and 1 = 0, then
        // 2 and 2 = 2, so the flag becomes false.
        if ((paywallMask and 0b01) == 0b01 && fromHome && hasFreeChances) {
            hardPaywall.element = false
        }
        if ((paywallMask and 0b10) == 0b10 && fromStepResult) {
            hardPaywall.element = false
        }
        // Read from PaywallDelayConfig and passed unchanged to the task together with fromHome.
        val timeLimitMinutes =
            (PaywallDelayConfig.get() as Number).toLong()
        appExecutors.executor.execute(
            ShowPaywallTask(
                fromHome,
                timeLimitMinutes,
                this@BillingLifecycle,
                from,
                hardPaywall
            )
        )
    }

    /**
     * Does nothing for a subscribed user. The last param comes from hardPaywallBeforeResult for
     * "step_result" and from hardPaywall for every other source, true only when it equals 1.
     */
    override fun showPaywall(
        from: String,
        forceShowPlans: Boolean,
        hasFreeEligible: Boolean,
    ) {
        if (isSubscribed.value) {
            return
        }
        (navigationService as NavigationServiceImpl).openPaywall(
            PaywallScreenParams(
                from,
                forceShowPlans,
                hasFreeEligible,
                if (from == "step_result") (PaywallUxModeConfig.get() as PaywallUXMode).hardPaywallBeforeResult == 1 else (PaywallUxModeConfig.get() as PaywallUXMode).hardPaywall == 1
            )
        )
    }

    /**
     * Queries subscriptions, then one-time purchases, with PurchasesResponseHandler tags 0 and 1.
     * If the client is not ready, onComplete still runs for "subs" and then "inapp", so callers
     * always see two completions.
     */
    override fun queryExistingPurchases(onComplete: ((String) -> Unit)?) {
        val client = billingClient
        if (!client.q()) {
            Log.d("BillingLifecycle", "BillingClient is not ready to query for existing purchases")
            onComplete?.invoke("subs")
            onComplete?.invoke("inapp")
            return
        }

        val onQueryPurchasesResponse = PurchasesResponseHandler(this@BillingLifecycle, onComplete, 0)
        val params = M4.t(client, onQueryPurchasesResponse, "subs")
        val onError = y.g(10, client, onQueryPurchasesResponse)

        // When f returns null, the handler still gets a reply: the client.v() result with
        // zzbt.zzk(), after client.A gets 9 and MISSING_RESULT_FROM_EXECUTE_ASYNC. The in-app
        // block below does the same.
        if (M4.b_2.f(
                params,
                30000L,
                onError,
                client.s(),
                client.e()
            ) == null
        ) {
            val result = client.v()
            client.A(9, result, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC)
            onQueryPurchasesResponse.a(result, zzbt.zzk())
        }

        val onQueryPurchasesResponse2 = PurchasesResponseHandler(this@BillingLifecycle, onComplete, 1)
        val params2 = M4.t(client, onQueryPurchasesResponse2, "inapp")
        val onError2 = y.g(10, client, onQueryPurchasesResponse2)

        if (M4.b_2.f(
                params2,
                30000L,
                onError2,
                client.s(),
                client.e()
            ) == null
        ) {
            val result = client.v()
            client.A(9, result, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC)
            onQueryPurchasesResponse2.a(result, zzbt.zzk())
        }
    }

    /**
     * Sends two product-details requests, one built from the subscription SKUs and one from the
     * in-app SKUs. Their replies go to ProductDetailsHandler tags 1 and 2.
     */
    fun syncPurchases() {
        val subsParams = A4.c_2(7, false)
        val subsList = billingDataProvider.subscriptionSkus().map {
            val product = E4.g(1)
            product.b = it
            product.c = "subs"
            product.a()
        }
        subsParams.I(subsList)
        val querySubsRequest = subsParams.y()

        billingClient.c(
            querySubsRequest,
            ProductDetailsHandler(this@BillingLifecycle, 1)
        )
        val i = 5 shl 7

        val inAppParams = A4.c_2(7, false)
        val inAppList = billingDataProvider.inAppSkus().map {
            val product = E4.g(1)
            product.b = it
            product.c = "inapp"
            product.a()
        }
        inAppParams.I(inAppList)
        billingClient.c(inAppParams.y(), ProductDetailsHandler(this@BillingLifecycle, 2))
    }

    /** The input provider under the name the billing handlers read device ids from. */
    val contextProvider: BaseInputProvider
        get() = baseInputProvider

    /** The locale state the billing country updates. */
    val localeState: LocaleState
        get() = billingConfigService

    /** The stored billing preferences (token verification results). */
    val billingPrefs: GpPreferences
        get() = gpPreferences

    /** The premium flag under the names the screens read it by: all are [isSubscribed]. */
    val isPremium: MutableStateFlow<Boolean>
        get() = isSubscribed
    val isProUser: MutableStateFlow<Boolean>
        get() = isSubscribed
    val isBillingActive: MutableStateFlow<Boolean>
        get() = isSubscribed
    val hasElitePlan: MutableStateFlow<Boolean>
        get() = isSubscribed
    val isPurchased: MutableStateFlow<Boolean>
        get() = isSubscribed

    /** The purchases the client reported (null until the first query answers). */
    val billingState: MutableStateFlow<List<Purchase>?>
        get() = purchases
    val purchasesState: MutableStateFlow<List<Purchase>?>
        get() = purchases

    /** Product details by product id: subscriptions and one-time products. */
    val productDetails: MutableStateFlow<Map<String, n_2>>
        get() = subscriptionDetails
    val subsProductDetails: MutableStateFlow<Map<String, n_2>>
        get() = subscriptionDetails
    val subscriptionProducts: MutableStateFlow<Map<String, n_2>>
        get() = subscriptionDetails
    val inAppProductDetails: MutableStateFlow<Map<String, n_2>>
        get() = inAppDetails
    val inAppProducts: MutableStateFlow<Map<String, n_2>>
        get() = inAppDetails

    /** The introductory offer's time left (ms). */
    val timerMillis: MutableStateFlow<Long>
        get() = introductoryTimeLeft
    val offerTimeLeft: MutableStateFlow<Long>
        get() = introductoryTimeLeft

    /** The introductory (winback) offer's discount in percent, -1 or null: see [getWinbackOffer]. */
    fun offerDiscount(): Int? = getWinbackOffer()

    /**
     * Same as offerDiscount. Each call recomputes the offer and may read token data again.
     */
    fun getIntroductoryDiscount(): Int? = getWinbackOffer()

    /** Whether the introductory variant of the offer applies: see [isIntroductoryPurchase]. */
    fun getIntroductoryVariant(): Boolean = isIntroductoryPurchase()

    /** A winback offer is open to this user. */
    fun isWinbackEligible(): Boolean = getWinbackOffer() != null

    /** The connection dialog the paywall shows: see [showBillingDialog]. */
    @Composable
    fun InternetDialog(
        isShown: Boolean,
        canShowDialog: Boolean?,
        onConnectionRetry: () -> Unit,
        onDismiss: () -> Unit,
    ) = showBillingDialog(isShown, canShowDialog, onConnectionRetry, onDismiss)

    /**
     * Asks the client again for product details and purchases; a client not connected yet
     * connects first (its setup does both).
     */
    fun refresh() {
        // A ready client gets both detail syncs and both purchase queries. Otherwise it
        // reconnects, and a successful setup in `a` runs the same calls. This reconnect skips the
        // retry budget.
        if (billingClient.q()) {
            syncPurchases()
            queryExistingPurchases(null)
        } else {
            billingClient.d(this)
        }
    }

    /** Billing's start once the config is in force (RemoteConfigManager): connect, or ask again if connected. */
    fun start() = refresh()

    /** Restoring purchases is asking the store for the ones it holds. */
    fun restorePurchases() = refresh()

    /** After a verification the backend answered: the purchases are queried again. */
    fun checkSubscriptionStatus() = queryExistingPurchases(null)

    /** Opens the store's subscription management page for this app. */
    fun manageSubscriptions() {
        val context = (baseInputProvider as AppInputProvider).context
        // FLAG_ACTIVITY_NEW_TASK is required because the app context is not an Activity.
        val uri = android.net.Uri.parse("https://play.google.com/store/account/subscriptions?package=" + context.packageName)
        context.startActivity(
            android.content.Intent(android.content.Intent.ACTION_VIEW, uri)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The offer's countdown as the introductory screen reads it (ends at 0). */
    val offerTimerSeconds: MutableStateFlow<Long>
        get() = introductoryTimeLeft

    /** The active purchase tokens: see [getPurchaseTokenData]. */
    fun activePurchases(): ArrayList<TokenProductData> = getPurchaseTokenData()

    /** A purchase that no longer renews means the user cancelled the subscription. */
    fun hasCancelledSubscription(): Boolean = getPurchaseTokenData().any { !it.isRenewing }

    /** The connection dialog the introductory screen shows: see [showBillingDialog]. */
    @Composable
    fun ConnectionDialog(
        isShown: Boolean,
        canShowDialog: Boolean?,
        onConnectionRetry: () -> Unit,
        onDismiss: () -> Unit,
    ) = showBillingDialog(isShown, canShowDialog, onConnectionRetry, onDismiss)

    /**
     * Same as launchPurchaseFlow, including the cache-first detail lookup.
     */
    fun launchPurchase(activity: Activity, sku: String, offerID: String?) = launchPurchaseFlow(activity, sku, offerID)

    /** The introductory offer's screen params for a source: see [getIntroductoryParams]. */
    fun introductoryScreenParams(from: String, fromWorkout: Boolean): IntroductoryScreenParams? =
        getIntroductoryParams(from, fromWorkout)

    /** The app's navigation model the offer screens are opened with. */
    val navigationScreenModel: app.navigation.NavigationScreenModel
        get() = navigationService as app.navigation.NavigationScreenModel
    /**
     * Both properties cast navigationService on each read and throw ClassCastException if it is
     * not a NavigationScreenModel.
     */
    val navigator: app.navigation.NavigationScreenModel
        get() = navigationScreenModel

    fun openTermsPage() = openTermsOfService()

    fun openTerms() = openTermsOfService()

    fun openPrivacy() = openPrivacyPolicy()

    /**
     * These open the paywall directly through showPaywall, skipping the first-session, mask and
     * delay logic of maybeShowPaywall.
     */
    fun openPaywall(from: String) = showPaywall(from)

    fun launchPaywall(from: String) = showPaywall(from)

    companion object {
        // Replaced by each new BillingLifecycle in its init, and null until the first one is
        // built.
        var instance: BillingLifecycle? = null
    }

}
