package diet.dietai.core.common.utils

/**
 * The network clock sample (set by the NTP sync into [TimeUtils]); server time now is
 * serverTimeMillis + (elapsedRealtime - syncedElapsedRealtime) once both are positive.
 */
object ServerTime {
    val serverTimeMillis: Long
        get() = TimeUtils.ntpTimeMillis

    val syncedElapsedRealtime: Long
        get() = TimeUtils.syncedElapsedMillis
}
