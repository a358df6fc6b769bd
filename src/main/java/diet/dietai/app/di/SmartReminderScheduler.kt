package diet.dietai.app.di

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.net.toUri
import diet.dietai.app.alarm.AlarmBroadcastReceiver
import diet.dietai.core.common.enums.SmartReminderEnums
import diet.dietai.core.common.enums.SmartReminderModel
import diet.dietai.core.common.utils.AppUtils
import java.time.Instant
import java.time.ZoneId

class SmartReminderScheduler(private val context: Context) {

    private val alarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }

    /**
     * Schedules or reschedules all smart reminders.
     * For each reminder:
     * - If the user has no entry for it, falls back to the reminder's default model.
     * - Schedules the first alarm for the user's next valid daily hour (never earlier than now + gateTimeMinutes).
     * - Uses an exact alarm when allowed, an inexact one otherwise.
     * @param gateTimeMinutes Minimum minutes from now before the first alarm can fire.
     * @param userReminders Optional list of user's reminders; only enabled ones are scheduled.
     */
    fun scheduleReminders(gateTimeMinutes: Int, userReminders: List<SmartReminderModel>?) {
        // Every known reminder is cancelled first, enabled or not, so disabling one removes its
        // alarm. With FLAG_NO_CREATE the lookup yields null when no alarm exists; any error from
        // that is ignored so the rest still get cancelled.
        SmartReminderEnums.entries.forEach { reminder ->
            try {
                val pendingIntent = createReminderIntent(context, reminder.id, immutablePendingIntent = true)
                alarmManager.cancel(pendingIntent)
            } catch (_: Throwable) {}
        }
        // Ensure a complete list by falling back to defaults when a reminder entry is missing,
        // then filter to only enabled reminders for scheduling
        val list =
            SmartReminderEnums.entries
                .map { e -> userReminders?.firstOrNull { it.id == e.id } ?: e.toSmartReminderModel(false) }

        // Current time plus configured gate window; all scheduled times must be after this
        val now = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDateTime()
        // The gate is fixed once, so every reminder shares the same cutoff.
        val gateTime = now.plusMinutes(gateTimeMinutes.toLong())

        // Build alarms for each enabled reminder by aligning it to the user's daily hour/minute
        list.filter { it.isEnabled }
            .forEach { reminder ->
                val icon = createReminderIntent(context, reminder.id, immutablePendingIntent = false)

                // Start from today at the referenced hour/minute, then move to next day until
                // the time is at or after the gate time (now + gateTimeMinutes)
                var targetTime = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .withHour(reminder.hour)
                    .withMinute(reminder.minute)
                    .withSecond(0)
                    .withNano(0)

                // A time equal to the gate is kept. E.g. now 21:30 with 60 minutes gives a gate of
                // 22:30: a 22:00 reminder moves to tomorrow 22:00, a 23:00 one stays today.
                while (targetTime.isBefore(gateTime)) {
                    targetTime = targetTime.plusDays(1)
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        targetTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                        icon
                    )
                } else {
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        targetTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                        icon
                    )
                }
            }
    }

    companion object {
        fun createReminderIntent(context: Context, reminderId: String, immutablePendingIntent: Boolean): PendingIntent {
            return Intent(context, AlarmBroadcastReceiver::class.java).apply {
                // All reminders share request code 2211; the distinct data URI is what keeps each
                // PendingIntent separate, so cancelling one leaves the others.
                data = "app://reminder/$reminderId".toUri()
                putExtra("ALARM_REQUEST_CODE_EXTRA", 2211)
                // Also include the identifier so downstream code can read it from extras
                putExtra("REMINDER_ID", reminderId)
            }.let {
                // The immutable, no-create form only looks up an existing intent for cancelling
                // and never creates one.
                val flags = if(immutablePendingIntent) {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
                } else {
                    AppUtils.getPendingIntentFlags()
                }

                PendingIntent.getBroadcast(context, 2211, it, flags)
            }
        }

    }

}
