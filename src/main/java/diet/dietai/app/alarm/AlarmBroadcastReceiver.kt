/*
 * Handles alarm broadcasts of two kinds, told apart by an Int request code in the intent. On each
 * receive it first fills its services from the Hilt application component, guarded so that
 * injection happens once per receiver instance even under concurrent calls. The non-buyer alarm
 * shows unsubscribed users an offer notification personalised with the profile name and any offer
 * discount, counts it in preferences and schedules the next one. The reminder alarm looks up the
 * reminder named in the intent, shows one of its messages picked by a seed that is fixed per
 * profile and day, and then reschedules the reminders.
 */
package diet.dietai.app.alarm

import app.billing.PriceFormatter
import M4.c
import M4.e
import M4.h
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import diet.dietai.app.AppComponent
import diet.dietai.app.di.NonbuyerNotificationScheduler
import diet.dietai.app.di.NotificationHelper
import diet.dietai.app.di.SmartReminderScheduler
import diet.dietai.app.publicpage.SplashActivity
import diet.dietai.core.common.enums.NotificationChannelEnum
import diet.dietai.core.common.enums.NotificationDrawable
import diet.dietai.core.common.enums.NotificationIds
import diet.dietai.core.common.models.ProFeaturesContainerV2
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.ProFeaturesV3Setting
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.repo.DietRepository
import app.prefs.SyncTracker
import network.retry.ProfileModelRepository
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID
import kotlin.jvm.Volatile
import kotlin.random.Random

class AlarmBroadcastReceiver : BroadcastReceiver() {

    /**
     * These services are usable only after onReceive has called injectIfNeeded; reading a lateinit
     * field before that throws UninitializedPropertyAccessException.
     */
    lateinit var alarmService: NonbuyerNotificationScheduler
    lateinit var notificationService: NotificationHelper
    lateinit var billingService: DietRepository
    lateinit var profileModelRepository: ProfileModelRepository
    lateinit var alarmSmartReminderService: SmartReminderScheduler

    /**
     * Volatile so that a thread seeing true on the unlocked check also sees the fields written
     * before it was set.
     */
    @Volatile
    var injected = false

    val injectLock = Any()

    // Injects the fields from the Hilt application component once
    fun injectIfNeeded(context: Context, intent: Intent) {
        // Double-checked: the outer test skips the lock once injection is done, and the inner test
        // stops a thread that waited on the lock from injecting a second time.
        if (!injected) {
            synchronized(injectLock) {
                if (!injected) {
                    val app = Contexts.getApplication(context.applicationContext)

                    // Throws IllegalArgumentException naming the application class when the
                    // application is not a Hilt component manager, so the failure comes before any
                    // field is used.
                    require(app is GeneratedComponentManager<*>) {
                        "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ${app.javaClass}"
                    }

                    val appComponent = app.generatedComponent() as AppComponent
                    appComponent.injectAlarmReceiver(this)

                    // Set only after injectAlarmReceiver returns, so a failed injection leaves it
                    // false and the next receive tries again.
                    injected = true
                }
            }
        }
        return
    }

    override fun onReceive(context: Context, intent: Intent) {
        injectIfNeeded(context, intent)

        // The request code tells which alarm fired
        val alarmRequestCode = intent.getIntExtra("ALARM_REQUEST_CODE_EXTRA", -1)

        // A missing extra gives -1, which, like any code other than 2111 and 2211, does nothing.
        when (alarmRequestCode) {
            2111 -> { // non-buyer alarm
                // Subscribed users return here, so no notification is shown and the non-buyer
                // alarm is not rescheduled.
                if ((billingService as BillingLifecycle).isSubscribed.value) {
                    return
                }

                val activityClazz = SplashActivity::class.java
                val activityIntent = Intent(context, activityClazz).apply {
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // The random action replaces the ACTION_MAIN set above and makes each intent
                    // differ under Intent.filterEquals, so with request code 0 the PendingIntent
                    // does not match one built for an earlier alarm.
                    action = UUID.randomUUID().toString()
                }

                activityIntent.putExtra("INTENT_RESET", "INTENT_RESET")

                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    activityIntent,
                    AppUtils.getPendingIntentFlags()
                )

                val profileModel = (profileModelRepository as UserProfileRepositoryImpl)
                    .profileStore.profileState.value

                val userName = profileModel.name

                // Discount of the offer resolved for the user's products, 0 if none
                val billing = billingService as BillingLifecycle
                val offer = billing.offerResolver.resolveOffer(billing.eligibleProducts())
                val discountPct = if (offer != null) {
                    val offerId = offer.second as String
                    // A product matches when its c equals offer.first and one of its h entries has
                    // an e containing offerId; with no offer or no match the discount stays 0.
                    val product = billing.productDetails.value.values.firstOrNull { details ->
                        offer.first == details.c && details.h?.any { it.e.contains(offerId) } == true
                    }
                    if (product != null) PriceFormatter.discountPercent(product, offerId) else 0
                } else {
                    0
                }

                // One of four resources is chosen: a positive discount adds the percentage, and a
                // non-blank name adds the name, so a blank name with a 20 percent discount uses
                // 2131887103 with 20.
                val message = if (discountPct > 0) {
                    if (userName.isNullOrBlank())
                        context.getString(2131887103, discountPct)
                    else
                        context.getString(2131887101, userName, discountPct)
                } else {
                    if (userName.isNullOrBlank())
                        context.getString(2131887102)
                    else
                        context.getString(2131887100, userName)
                }


                val proFeature = (ProFeaturesV3Setting.setting.container() as ProFeaturesContainerV2).getOfferTitle(context)

                // Uses the offer title from the pro-features setting when getOfferTitle returns
                // non-null, and a fixed string otherwise.
                val notificationTitle = proFeature
                    ?.let { context.getString(2131887099, it) }
                    ?: context.getString(2131887098)

                notificationService.showNotificationSimple(
                    context,
                    message,
                    notificationTitle,
                    NotificationIds.NONBUYER,
                    NotificationDrawable.DEFAULT,
                    NotificationChannelEnum.INTERACTION,
                    pendingIntent
                )

                // Reads the count, adds one and writes it back, with putInt taking the value
                // before the key; on the first run it goes from 0 to 1.
                SyncTracker.repo.putInt(
                    SyncTracker.repo.prefs.getInt("__setNonbuyerNotificationCount", 0) + 1,
                    "__setNonbuyerNotificationCount"
                )

                alarmService.scheduleNonbuyerAlarm(true)
            }

            2211 -> { // reminder alarm
                val profile = (profileModelRepository as UserProfileRepositoryImpl).profileStore.profileState.value
                val reminders = profile.reminders
                // Without a REMINDER_ID extra the lookup compares against null, and a null
                // reminder list gives a null reminder.
                val reminder = reminders?.find { it.id == intent.getStringExtra("REMINDER_ID") }

                // An unmatched or disabled reminder returns here, before the reminders are
                // rescheduled.
                if (reminder?.isEnabled != true) {
                    return
                }


                // Build activity intent
                val activityClazz = SplashActivity::class.java
                val activityIntent = Intent(context, activityClazz).apply {
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    action = UUID.randomUUID().toString()
                }

                activityIntent.putExtra("INTENT_RESET", "INTENT_RESET")

                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    activityIntent,
                    AppUtils.getPendingIntentFlags()
                )

                // Get notification title and message
                val title = reminder.getTitle(context)
                val notifications = reminder.getNotifications(context)
                // An empty message list skips the notification, but the reminders are still
                // rescheduled below.
                if (notifications.isNotEmpty()) {
                    val creation = (profileModelRepository as UserProfileRepositoryImpl).profileStore.profileState.value.creationTime
                    // Uses the synced network time advanced by the elapsed time since the sync:
                    // synced at elapsed 1,000 with ntp 1,700,000,000,000 and now at elapsed 61,000
                    // gives 1,700,000,060,000.
                    val epochMillis: Long = if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
                        SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis + TimeUtils.ntpTimeMillis
                    } else {
                        com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
                    }
                    // Same message for a given profile and day
                    val trueSeed = creation + Instant.ofEpochMilli(epochMillis)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDateTime()
                        .dayOfYear
                    // A seeded Random yields the same sequence for the same seed, so creation 1000
                    // on day 45 always gives seed 1045 and the same pick.
                    val rng = Random(trueSeed)
                    // nextInt(size) returns 0 to size - 1, and the list was checked to be
                    // non-empty above.
                    val message = notifications[rng.nextInt(notifications.size)]

                    // Show notification
                    notificationService.showNotificationSimple(
                        context,
                        title,
                        message,
                        NotificationIds.REMINDER,
                        NotificationDrawable.DEFAULT,
                        NotificationChannelEnum.INTERACTION,
                        pendingIntent
                    )
                }


                // Reschedule the reminder alarms
                alarmSmartReminderService.scheduleReminders(
                    60,
                    (profileModelRepository as UserProfileRepositoryImpl).profileStore.profileState.value.reminders
                )
            }
        }
    }
}
