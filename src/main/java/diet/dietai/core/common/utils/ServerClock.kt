package diet.dietai.core.common.utils

/** The network clock sample of [TimeUtils], as the sync effect reads it. */
object ServerClock {
    val serverTimeMillis: Long
        get() = TimeUtils.ntpTimeMillis

    val syncElapsedRealtime: Long
        get() = TimeUtils.syncedElapsedMillis
}
