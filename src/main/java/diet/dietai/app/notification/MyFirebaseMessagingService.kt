/*
 * Handles push messages and token refreshes for the app. onNewToken saves the new token and then
 * re-registers the device in a new coroutine. onMessageReceived tests data keys in a fixed order:
 * showNotification, subsVerify, refreshConfig, notWithData, then winback. Each matched branch
 * returns, so a message carrying several keys is handled only by the first. The subscription
 * branch records per-token verification results and logs purchases before signalling billing
 * flows. The winback branch queries purchases twice, four seconds apart, before handing the result
 * on.
 */
package diet.dietai.app.notification

import android.app.PendingIntent
import android.content.Intent
import android.os.SystemClock
import com.google.android.gms.internal.firebase_auth_api.a_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import diet.dietai.app.di.NotificationHelper
import diet.dietai.app.di.ScopeFactory
import diet.dietai.app.di.ThreadPools
import diet.dietai.app.publicpage.SplashActivity
import diet.dietai.core.common.enums.NotificationChannelEnum
import diet.dietai.core.common.enums.NotificationDrawable
import diet.dietai.core.common.enums.NotificationIds
import diet.dietai.core.common.utils.AbTestCategorySetting
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.FbLogItemIdSetting
import diet.dietai.core.common.utils.LogFirebasePurchasesConfig
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.dbilling.BillingSkus
import diet.dietai.dbilling.core.SubscriptionNotificationModel
import diet.dietai.domain.model.NotificationDataModel
import diet.dietai.domain.repo.DietRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.PreferencesHolder
import network.retry.CallableAnalyticService
import network.retry.EventService
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import diet.dietai.app.AppComponentImpl
import diet.dietai.app.NotificationScope
import a5.WinbackTaskRunnable

@AndroidEntryPoint
class MyFirebaseMessagingService: FirebaseMessagingService() {

    @Inject lateinit var callableService: CallableAnalyticService
    /**
     * Used only to register the device after a token change. The winback retries use ioScope
     * instead, and every use creates a new scope through createScope().
     */
    @Inject lateinit var coroutineScope:ScopeFactory
    @Inject lateinit var billingService: DietRepository
    @Inject lateinit var billingSkus: BillingSkus
    @Inject lateinit var notificationService: NotificationHelper
    @Inject lateinit var appExecutors:ThreadPools
    @Inject lateinit var ioScope:ScopeFactory
    @Inject lateinit var eventService: EventService

    /**
     * Injects the fields from the application component before the service runs (what Hilt's
     * generated base class does for @AndroidEntryPoint services).
     */
    override fun onCreate() {
        // The cast throws ClassCastException if the application is not a
        // GeneratedComponentManager. Injection has to finish before any callback reads these
        // lateinit fields.
        val app = applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>
        NotificationScope(app.generatedComponent() as AppComponentImpl).injectMyFirebaseMessagingService(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        // The token is stored before the launch, so it is persisted even if registration fails.
        // The launch returns at once, so this callback does not wait on the network call.
        PreferencesHolder.repo.putString("LastRegisteredFcmToken",token)
        coroutineScope.createScope().launch {
            callableService.registerDevice()
        }
    }

    /** The app scope the winback task launches its retry in. */
    val appCoroutineScope: ScopeFactory
        get() = coroutineScope

    /**
     * Without this JvmName, the function would clash with the JVM getter getBillingService() that
     * Kotlin generates for the billingService property.
     */
    @JvmName("billingServiceOf")
    private fun getBillingService(): DietRepository {
        return billingService
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Only the key's presence counts; its value is never read.
        val isShow = remoteMessage.data.containsKey("showNotification")
        if (isShow) {
            val title = remoteMessage.notification?.title ?: ""
            val body = remoteMessage.notification?.body ?: ""
            val channelId = remoteMessage.notification?.channelId
            // Each enum entry's string resource is compared with the payload's channel id. A
            // missing or unknown id falls back to GENERAL.
            val channel = NotificationChannelEnum.entries.firstOrNull {
                baseContext.getString(it.channelId) == channelId
            } ?: NotificationChannelEnum.GENERAL

            // A non-numeric value throws NumberFormatException from toInt(). A missing key uses
            // the RANDOM id.
            val notificationId = remoteMessage.data["notificationId"]?.toInt() ?: NotificationIds.RANDOM.id
            notificationService.showNotification(baseContext,
                title,body, NotificationIds.RANDOM, NotificationDrawable.DEFAULT,
                channel, null, notificationId
            )
            return
        }

        val isVerifySubscriptions = remoteMessage.data.containsKey("subsVerify")

        if (isVerifySubscriptions) {
            val repository = getBillingService()
            // The containsKey check above ensures the key is present.
            val subscriptionsVerify = remoteMessage.data["subsVerify"]!!
            // Throws ClassCastException if the repository is not also a BillingLifecycle.
            val billing = repository as BillingLifecycle
            val model = AppUtils.parseJson<SubscriptionNotificationModel>(subscriptionsVerify)
            var endActiveSubscriptionVerifiedNow = 0L

            // Use the synced clock when it is available
            if (TimeUtils.ntpTimeMillis>0 && TimeUtils.syncedElapsedMillis>0) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Adds the time elapsed since the last sync to the synced time. Example: synced
                // time 1,000,000 recorded at elapsed 5,000, with elapsed now 8,000, gives
                // 1,003,000.
                endActiveSubscriptionVerifiedNow = elapsedRealtime - TimeUtils.syncedElapsedMillis + TimeUtils.ntpTimeMillis
            } else {
                endActiveSubscriptionVerifiedNow = a_2.c(LocalDateTime.now())
            }

            // Both flags only ever turn on: one invalid token in the list is enough to set them
            // for the whole message.
            var hasInvalidToken = false
            var hasTotallyInvalidToken = false

            for (analytics in model.tokens) {
                hasInvalidToken = hasInvalidToken || !analytics.isValid
                hasTotallyInvalidToken = hasTotallyInvalidToken || analytics.isTotallyInValid
                val billingPrefs = billing.billingPrefs
                var token = analytics.purchaseToken
                val validation = analytics.validation
                // All blank tokens share the one "invalid_token" entry, so the last of them wins.
                if (token.isBlank()) token = "invalid_token"
                // Every token in the message gets the same timestamp. Both preferences are keyed
                // by token.
                billingPrefs.tokenLatestVerification.set(endActiveSubscriptionVerifiedNow, token)
                billingPrefs.tokenLatestVerificationResult.set(validation, token)

                if (analytics.purchaseEventData != null) {
                    val analytics2 = analytics.purchaseEventData!!
                    // Converts micros to currency units and cuts to two decimals. Example:
                    // 12,990,000 gives 12.99, and 4,995,000 gives 4.995, floored to 4.99.
                    val value = BigDecimal((analytics2.priceMicros / 1_000_000f).toString())
                        .setScale(2, RoundingMode.FLOOR)
                        .toDouble()
                    val value2 = BigDecimal((analytics2.priceMicrosRaw / 1_000_000f).toString())
                        .setScale(2, RoundingMode.FLOOR)
                        .toDouble()
                    billing.purchaseEventLogger.logPurchase(
                        purchaseTime = analytics2.purchaseTime,
                        transactionId = analytics2.orderId,
                        currency = analytics2.priceCode,
                        itemSku = analytics2.basePlan,
                        itemName = analytics2.basePlan,
                        purchaseType = analytics2.purchaseType,
                        paymentState = analytics2.paymentState,
                        freeTrial = analytics2.isFreeTrial,
                        renew = analytics2.isRenew,
                        newPurchase = analytics2.isNewPurchase,
                        conversion = analytics2.isConversion,
                        itemVariant = AbTestCategorySetting.setting.get() as String,
                        logToFirebase = (LogFirebasePurchasesConfig.INSTANCE.get() as Int) > 0,
                        itemId = FbLogItemIdSetting.setting.get() as Int,
                        cost = value,
                        costRaw = value2,
                    )

                }
            }
            // The signals fire only after all tokens are stored. The status check runs last, after
            // the emits.
            billing.purchaseEvents.tryEmit(Unit)

            if (hasInvalidToken) billing.subscriptionEvents.tryEmit(Unit)
            if (hasTotallyInvalidToken) billing.purchaseErrors.tryEmit(Unit)
            billing.checkSubscriptionStatus()
            return
        }

        val refreshConfigCommand = remoteMessage.data.containsKey("refreshConfig")
        if (refreshConfigCommand) {
            // Only sets a flag for later; no refresh happens here.
            PreferencesHolder.repo.putBoolean("remoteRefresh", true)
            return
        }

        val notWithData = remoteMessage.data.containsKey("notWithData")
        if (notWithData) {
            val notificationData = remoteMessage.data["notWithData"] ?: ""
            val model = AppUtils.parseJson<NotificationDataModel>(notificationData)

            val channelId = remoteMessage.notification?.channelId
            val channel = NotificationChannelEnum.entries.firstOrNull {
                baseContext.getString(it.channelId) == channelId
            } ?: NotificationChannelEnum.GENERAL

            // Reads the current subscription state once, at the moment the message arrives.
            val isSubscribed = getBillingService().isSubscribed.value
            // A message whose audience does not match is dropped without any notification.
            if ((isSubscribed && model.showSubscriber) || (!isSubscribed && model.showNonSubscriber)) {
                val intent = Intent(baseContext, SplashActivity::class.java)
                intent.setAction(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val linkToOpen = model.linkToOpen
                if (linkToOpen != null && linkToOpen.isNotBlank()) {
                    intent.putExtra("INTENT_LINK_OPEN", linkToOpen)
                }
                // The request code is the link's hash, and a null link hashes to 0. Messages with
                // the same link share one PendingIntent slot; different links get separate ones.
                val pendingIntent = PendingIntent.getActivity(baseContext, linkToOpen.hashCode(), intent, AppUtils.pendingIntentFlags())
                notificationService.showNotification(baseContext, model.title, model.text, NotificationIds.RANDOM,
                    NotificationDrawable.DEFAULT, channel, pendingIntent, model.id
                )
            }
            return
        }

        val isWinBack = remoteMessage.data.containsKey("winback")

        if (isWinBack) {
            // The first query's callback waits four seconds on the io scope. It then moves to the
            // main executor for the second query, whose result drives the analytics event and the
            // winback task.
            getBillingService().queryExistingPurchases {
                // Query the purchases again after a short delay
                ioScope.createScope().launch {
                    delay(4_000)
                    appExecutors.mainExecutor.execute {
                        getBillingService().queryExistingPurchases {
                            ioScope.createScope().launch {
                                // Uses the first stored purchase's token, or an empty string when
                                // there are no purchases.
                                eventService.storeAnalyticsWinBackCaseEvent(token = (getBillingService() as BillingLifecycle).purchases.value?.firstOrNull()?.purchaseToken ?: "")
                            }
                            // The message is published before the winback task runs.
                            InitialDataHolder.pendingRemoteMessage.value = remoteMessage
                            // Each type the query answered ("subs", "inapp") is handed to the winback task.
                            WinbackTaskRunnable(it, remoteMessage, this@MyFirebaseMessagingService, 0).run()
                        }
                    }
                }
            }
            return
        }

    }

}
