package diet.dietai.core.common.utils

/** The NTP refresh under the name the app starts it by. */
typealias IntervalRunnable = NtpSyncTask
