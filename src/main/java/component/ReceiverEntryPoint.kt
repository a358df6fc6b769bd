package component

import diet.dietai.app.alarm.AlarmBroadcastReceiver

/**
 * The injector the application component offers the alarm receiver (Hilt generates one such
 * interface for each injected BroadcastReceiver); AppComponentImpl implements it.
 */
interface ReceiverEntryPoint {
    fun injectAlarmReceiver(alarmBroadcastReceiver: AlarmBroadcastReceiver)
}
