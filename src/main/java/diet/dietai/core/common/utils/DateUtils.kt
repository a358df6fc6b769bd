package diet.dietai.core.common.utils

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Today and the day key format, as [TimeUtils] gives them (network-corrected clock). */
object DateUtils {
    fun getCurrentDate(): LocalDateTime = TimeUtils.now()

    fun getDateFormatter(): DateTimeFormatter = TimeUtils.dateKeyFormatter()

    fun getCurrentTimeMillis(): Long = TimeUtils.currentTimeMillis()
}
