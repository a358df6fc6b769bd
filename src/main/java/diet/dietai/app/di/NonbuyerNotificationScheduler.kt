/*
 * Schedules one alarm to AlarmBroadcastReceiver for users who are not subscribed, with a delay
 * chosen by how many such notifications a stored counter records. Both methods build the same
 * PendingIntent, with request code 2111 and the same extra, so cancelNonbuyerAlarm can cancel what
 * scheduleNonbuyerAlarm set. A preference flag records whether an alarm is set, and it blocks
 * rescheduling unless the caller forces it.
 */
package diet.dietai.app.di

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.prefs.SyncTracker
import diet.dietai.app.alarm.AlarmBroadcastReceiver
import diet.dietai.core.common.models.NotificationParams
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.NotificationParamsSetting
import diet.dietai.domain.repo.DietRepository

class NonbuyerNotificationScheduler(
    private val context: Context,
    private val subsService: DietRepository,
) {
    private val alarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }

    fun scheduleNonbuyerAlarm(scheduleForNoPremium: Boolean) {
        // Runs when forced or when the flag says no alarm is set. Any existing alarm is cancelled
        // first, so at most one stays pending.
        if(scheduleForNoPremium || !SyncTracker.repo.getBoolean("__setNonbuyerNotificationAlarmSet", false)) {
            cancelNonbuyerAlarm()
            // Subscribed users get no alarm; the cancel above has already cleared the flag, so
            // nothing stays scheduled.
            if (!subsService.isSubscribed.value) {
                val requestCode = 2111
                val alarmIntent = Intent(context, AlarmBroadcastReceiver::class.java).apply {
                    putExtra("ALARM_REQUEST_CODE_EXTRA", requestCode)
                }
                val pendingIntent = PendingIntent.getBroadcast(context, requestCode, alarmIntent, AppUtils.getPendingIntentFlags())

                val notificationCount = SyncTracker.repo.prefs.getInt("__setNonbuyerNotificationCount", 0)
                val setting = NotificationParamsSetting.setting.read() as NotificationParams
                // Counts 0 and 1 use their own gaps, and higher counts use the secondary gap while
                // they stay below secondaryNotificationTimes. For example, with
                // secondaryNotificationTimes of 4, counts 2 and 3 schedule an alarm, while count 4
                // returns without one.
                val timeGap =
                    when (notificationCount) {
                        0 -> setting.zeroNotificationNonBuyerMs
                        1 -> setting.firstNotificationNonBuyerMs
                        else ->
                            if (notificationCount < setting.secondaryNotificationTimes) {
                                setting.secondaryNotificationNonBuyerMs
                            } else {
                                return
                            }
                    }
                // A gap of zero or less schedules nothing and leaves the flag false.
                if (timeGap > 0) {
                    // Schedule the alarm
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                        // Exact alarms are used below Android 12 or when exact alarms are allowed;
                        // otherwise an inexact while-idle alarm fires at or after the same time.
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis() + timeGap,
                            pendingIntent,
                        )
                    } else {
                        alarmManager.setAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis() + timeGap,
                            pendingIntent,
                        )
                    }
                    SyncTracker.repo.putBoolean("__setNonbuyerNotificationAlarmSet", true)
                }
            }
        }
    }

    fun cancelNonbuyerAlarm() {
        val requestCode = 2111
        val alarmIntent = Intent(context, AlarmBroadcastReceiver::class.java).apply {
            putExtra("ALARM_REQUEST_CODE_EXTRA", requestCode)
        }
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, alarmIntent, AppUtils.getPendingIntentFlags())
        // The rebuilt PendingIntent matches the scheduled one because Intent matching uses
        // component and request code and ignores extras.
        alarmManager.cancel(pendingIntent)
        SyncTracker.repo.putBoolean("__setNonbuyerNotificationAlarmSet", false)
    }
}
