package diet.dietai.core.common.utils

/**
 * The synced clock's two values under the names the logged meal list reads them by: the NTP time
 * of the last sync and the elapsed realtime it was taken at (both [TimeUtils]'s, 0 before any sync).
 */
object AuthPrefs {
    val profileAppTimeZoneOffset: Long
        get() = TimeUtils.ntpTimeMillis

    val profileAppReferenceNanoTime: Long
        get() = TimeUtils.syncedElapsedMillis
}
