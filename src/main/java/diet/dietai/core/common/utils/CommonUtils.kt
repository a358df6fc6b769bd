package diet.dietai.core.common.utils

import diet.dietai.core.common.enums.MetricSystem
import input.BaseInputProvider
import java.util.Locale

/**
 * Helpers some callers reach under this name; each hands on to [AppUtils] or [TimeUtils], which
 * hold them.
 */
object CommonUtils {
    /** The network clock sample, see [TimeUtils.ntpTimeMillis]. */
    val serverTime: Long
        get() = TimeUtils.ntpTimeMillis

    val serverTimeElapsed: Long
        get() = TimeUtils.syncedElapsedMillis

    fun formatWeight(value: Float, metric: MetricSystem, hundredths: Boolean): String =
        TimeUtils.formatWeight(value, metric, hundredths)

    fun getLocale(): Locale = AppUtils.locale2

    fun parseJson(classVal: Class<*>, value: String): Any? = AppUtils.parseJson(classVal, value)

    fun reportException(e: Throwable) = AppUtils.reportException(e)

    fun getInputProvider(): BaseInputProvider = AppUtils.baseInputProvider
}
