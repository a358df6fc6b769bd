/*
 * Turns a subscription push message into an analytics event and, when the user qualifies, a
 * winback notification. A private constructor stores every input in four untyped fields chosen by
 * kind, and run() casts them back by position. For kind 1 and type "subs", run() reads eligibility
 * and cancellation flags from the service's BillingLifecycle and computes a discount from cached
 * subscription details. It then either defers the message on a first ineligible attempt or logs an
 * event and decides whether to post a notification that opens SplashActivity.
 */
package a5

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.app.PendingIntent
import app.billing.PriceFormatter
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import M4.m_2
import M4.n_2
import U4.j_2
import diet.dietai.app.R
import diet.dietai.app.di.AnalyticsLogger
import diet.dietai.app.di.NotificationHelper
import diet.dietai.app.notification.DelayedMessageCoroutine
import diet.dietai.app.notification.MyFirebaseMessagingService
import diet.dietai.app.publicpage.SplashActivity
import diet.dietai.core.common.enums.NotificationChannelEnum
import diet.dietai.core.common.enums.NotificationDrawable
import diet.dietai.core.common.enums.NotificationIds
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.model.WinbackDataNotificationModel
import java.util.Objects
import kotlinx.coroutines.launch
import y7.p_2
import y7.d
import M4.c
import M4.e
import M4.h
import com.google.firebase.analytics.a

// Kind 0 runs a transport upload step; kind 1 handles a winback push for subscriptions.
class WinbackTaskRunnable private constructor(
    val kind: Int,
    val target: Any,
    val argument: Any,
    val retries: Int,
    val payload: Any
) : Runnable {

    /**
     * Packs the uploader into target, the context into argument, the attempt into retries and the
     * callback into payload under kind 0.
     */
    constructor(uploader: h_2, transportContext: j_2, attempt: Int, onComplete: Runnable) :
            this(0, uploader, transportContext, attempt, onComplete)

    /**
     * Packs the type string into target, the message into argument, the attempt into retries and
     * the service into payload under kind 1; run() relies on this order when it casts them back.
     */
    constructor(type: String, remoteMessage: p_2, service: MyFirebaseMessagingService, attempt: Int) :
            this(1, type, remoteMessage, attempt, service)

    override fun run() {
        // The attempt count drives two later choices: deferral happens only at 0, and the value is
        // logged as "trial".
        val attempt = retries
        when (kind) {
            0 -> throw UnsupportedOperationException("library case 0: the library runs its own copy")

            else -> {
                // These casts throw ClassCastException unless the fields were filled by the second
                // constructor.
                val type = target as String
                val remoteMessage = argument as p_2
                val service = payload as MyFirebaseMessagingService
                var discount: Int
                // Any type other than "subs" falls through and does nothing.
                if (type == "subs") {
                    Log.d("Billing", "D1")
                    // Parses the JSON text under the "winback" key of the message data into the
                    // model that can supply custom titles and messages.
                    val winbackData: WinbackDataNotificationModel =
                        AppUtils.parseJson(
                            WinbackDataNotificationModel::class.java,
                            remoteMessage.d()["winback"] ?: ""
                        )
                    val isWinbackEligible: Boolean =
                        (service.billingService as BillingLifecycle).isWinbackEligible()
                    // hasCancellation takes its value from isBillingEnabled(), and it later
                    // selects the cancel or expire wording.
                    val hasCancellation: Boolean =
                        (service.billingService as BillingLifecycle).isBillingEnabled()
                    val isWillShow: Boolean =
                        (service.billingService as BillingLifecycle).gpPreferences.canShowWinback()
                    val billingService = service.billingService
                    val billingDataProvider = (billingService as BillingLifecycle).billingDataProvider
                    // Without a stored tag the offer search matches "introductory".
                    val offerTag = billingDataProvider.winBackOfferTag ?: "introductory"
                    val winbackSku = billingDataProvider.winBackSku
                    if (winbackSku != null) {
                        // Scans the cached subscription details for the first entry whose c equals
                        // the winback SKU and whose h list has an offer whose e contains the tag.
                        // A match is passed to PriceFormatter for a percentage; no match, a null h
                        // list or a missing SKU all give 0.
                        discount =
                            (billingService.subscriptionDetails.value as Map<*, *>).values.find { item ->
                                val details = item as n_2
                                winbackSku == details.c &&
                                        details.h?.find { offer -> (offer as m_2).e.contains(offerTag) } != null
                            }?.let { details ->
                                PriceFormatter.calculateDiscountPercent(details as n_2, offerTag)
                            } ?: 0
                    } else {
                        discount = 0
                    }
                    // Only a first ineligible attempt is handed to DelayedMessageCoroutine, which
                    // skips logging in this pass; an ineligible later attempt reaches the logging
                    // branch instead.
                    if (!isWinbackEligible && attempt == 0) {
                        service.appCoroutineScope.createScope().launch(
                            block = DelayedMessageCoroutine(service, remoteMessage, null)
                        )
                    } else {
                        Log.d(
                            "Billing",
                            "D2 $hasCancellation $isWinbackEligible $discount $attempt"
                        )
                        // User properties are set before the event, so the properties are already
                        // updated when the event is logged.
                        val analyticsLogger = service.eventService as AnalyticsLogger
                        analyticsLogger.setUserProperties()
                        // Logs "winback_notify" each time this branch runs, even when no
                        // notification follows; Booleans are stored as 1 or 0.
                        analyticsLogger.analytics.a(
                            Bundle().apply {
                                putLong(
                                    "isCancellation",
                                    if (winbackData.isCancellation) 1 else 0
                                )
                                putLong(
                                    "hasCancellation",
                                    if (hasCancellation) 1 else 0
                                )
                                putLong(
                                    "hasWinback",
                                    if (isWinbackEligible) 1 else 0
                                )
                                putLong(
                                    "discount",
                                    discount.toLong()
                                )
                                putLong(
                                    "trial",
                                    attempt.toLong()
                                )
                            },
                            "winback_notify"
                        )
                        // Shows the notification only for an eligible user with a positive
                        // discount. For example, eligible, discount 30 and no cancellation shows
                        // it whatever canShowWinback() returns, while the same values with a
                        // cancellation need canShowWinback() to be true. A discount of 0 never
                        // shows it.
                        if (isWinbackEligible && discount > 0 && (!hasCancellation || isWillShow)) {
                            // Text from the push payload wins, and the string resource formatted
                            // with the discount is the fallback; both title and message select the
                            // cancel variant exactly when hasCancellation is true.
                            val title =
                                if (!hasCancellation) winbackData.titleExpire
                                    ?: service.getString(R.string.fragment_winback_title_early_expire, discount)
                                else winbackData.titleCancel
                                    ?: service.getString(
                                        R.string.fragment_winback_title_early_cancel,
                                        discount
                                    )
                            val message =
                                if (hasCancellation) winbackData.messageCancel
                                    ?: service.getString(R.string.fragment_winback_message_early_cancel, discount)
                                else winbackData.messageExpire
                                    ?: service.getString(
                                        R.string.fragment_winback_message_early_expire,
                                        discount
                                    )
                            val intent = Intent(service.baseContext,
                                SplashActivity::class.java)
                            intent.addFlags(268468224)
                            // Marks the launch so SplashActivity can recognise that it was opened
                            // from this notification.
                            intent.putExtra("INTENT_RESET", "INTENT_RESET")
                            // Uses request code 0 with the shared flags from AppUtils.
                            val pendingIntent = PendingIntent.getActivity(
                                service.baseContext,
                                0,
                                intent,
                                AppUtils.pendingIntentFlags
                            )
                            // Posts under the fixed WINBACK id on the interaction channel.
                            NotificationHelper.showNotificationSimple(
                                service.notificationService,
                                service.baseContext,
                                title,
                                message,
                                NotificationIds.WINBACK,
                                NotificationDrawable.DEFAULT,
                                NotificationChannelEnum.INTERACTION,
                                pendingIntent
                            )
                        }
                    }
                }
            }
        }
    }
}
