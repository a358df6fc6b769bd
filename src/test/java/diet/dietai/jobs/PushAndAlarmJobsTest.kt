/*
 * Drives the messaging service and the alarm receiver as Android would, then checks what lands in
 * the shadowed NotificationManager and AlarmManager. A data message carries an offer as JSON under
 * notWithData. The service posts it under the offer's id, with a tap intent that opens
 * SplashActivity and carries the link. It does this only when the offer's audience flags match the
 * subscription state in BillingLifecycle.isSubscribed, which two tests set to true. Reminders
 * saved in the profile become alarms whose intents carry reminder data strings, and firing one
 * posts its titled reminder. The nonbuyer alarm posts and counts an offer, then schedules another,
 * but only while unpaid.
 */
package diet.dietai.jobs

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.prefs.SyncTracker
import com.google.firebase.messaging.RemoteMessage
import diet.dietai.HostedApp
import diet.dietai.R
import diet.dietai.Start
import diet.dietai.app.alarm.AlarmBroadcastReceiver
import diet.dietai.app.notification.MyFirebaseMessagingService
import diet.dietai.app.publicpage.SplashActivity
import diet.dietai.core.common.enums.NotificationIds
import diet.dietai.core.common.enums.SmartReminderModel
import diet.dietai.dbilling.BillingLifecycle
import network.retry.ProfileModelRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 32 and 33: push messages and local alarms, driven the way Android drives the service and the receiver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class PushAndAlarmJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Context>()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Getters, so every use reads the current shadow of the system service.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Each pair becomes a string extra in the Bundle that RemoteMessage reads as its data.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

    /**
     * showSubscriber and showNonSubscriber pick the audience; id is the notification id the
     * service posts under, for example 7 is read back by title(7).
     */
    private fun offer(id: Int, toSubscribers: Boolean, toOthers: Boolean) =
        """{"title":"Offer $id","text":"Half price today","showSubscriber":$toSubscribers,"showNonSubscriber":$toOthers,"id":$id,"linkToOpen":"https://example.org/o$id"}"""

    /**
     * Null when nothing is posted under that id.
     */
    private fun title(id: Int) = notifications.getNotification(id)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    @Test
    fun dataMessageShowsANotificationThatOpensTheSplash() {
        // create() runs the service's onCreate before it takes any message.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message("notWithData" to offer(7, toSubscribers = false, toOthers = true)))
        assertEquals("Offer 7", title(7))
        // The PendingIntent's saved intent is what a tap would start.
        val tap = shadowOf(notifications.getNotification(7).contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals("https://example.org/o7", tap.getStringExtra("INTENT_LINK_OPEN"))
    }

    @Test
    fun dataMessagesFollowTheirAudience() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message("notWithData" to offer(8, toSubscribers = true, toOthers = false)))
        // A subscribers-only offer to the unpaid user posts nothing.
        assertNull(notifications.getNotification(8))
        (Start.component().dietRepositoryProvider.get() as BillingLifecycle).isSubscribed.value = true // paid, by this test alone
        // The same kind of offer, sent once paid, is posted.
        service.onMessageReceived(message("notWithData" to offer(9, toSubscribers = true, toOthers = false)))
        assertEquals("Offer 9", title(9))
    }

    @Test
    fun twoRemindersScheduleTwoAlarmsAndAFiredOnePostsItsReminder() {
        val profiles = Start.component().profileModelRepositoryProvider.get() as ProfileModelRepository
        // Two enabled reminders at 7:30 and 13:00.
        val reminders = listOf(SmartReminderModel("breakfast", null, null, 7, 30, true), SmartReminderModel("lunch", null, null, 13, 0, true))
        profiles.saveProfile(profiles.getProfile().copy(reminders = reminders))
        // The alarms are checked only after the saved reminders show in the profile.
        Start.await { profiles.getProfile().reminders == reminders }

        // Keeps only alarms whose intent data has the reminder prefix, so alarms of other kinds
        // don't count.
        val scheduled = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.dataString.orEmpty().startsWith("app://reminder/") }
        // Compared as a set: order doesn't matter, but each reminder needs its own alarm.
        assertEquals(setOf("app://reminder/breakfast", "app://reminder/lunch"), scheduled.map { shadowOf(it.operation).savedIntent.dataString }.toSet())

        // Sending the PendingIntent delivers it as the firing alarm would.
        scheduled.first { shadowOf(it.operation).savedIntent.dataString == "app://reminder/lunch" }.operation!!.send()
        assertEquals(app.getString(R.string.reminder_lunch_title), Start.await { title(NotificationIds.REMINDER.id) })
    }

    @Test
    fun nonbuyerOfferIsPostedOnlyWhileUnpaid() {
        // The receiver reads this request code extra to choose which alarm it handles.
        val alarm = Intent(app, AlarmBroadcastReceiver::class.java).putExtra("ALARM_REQUEST_CODE_EXTRA", 2111)
        app.sendBroadcast(alarm)
        Start.await { notifications.getNotification(NotificationIds.NONBUYER.id) }
        // The posting counter in prefs goes from 0 to 1.
        assertEquals(1, SyncTracker.repo.prefs.getInt("__setNonbuyerNotificationCount", 0))
        assertNotNull(alarms.nextScheduledAlarm)

        // Cleared so that the null check below can only pass if nothing new is posted.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        (Start.component().dietRepositoryProvider.get() as BillingLifecycle).isSubscribed.value = true // paid, by this test alone
        app.sendBroadcast(alarm)
        Start.idle(200)
        assertNull(notifications.getNotification(NotificationIds.NONBUYER.id))
        // Paid, nothing is posted and the counter stays at 1.
        assertEquals(1, SyncTracker.repo.prefs.getInt("__setNonbuyerNotificationCount", 0))
    }
}
