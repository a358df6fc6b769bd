// Hand-on layer: Health Connect's time filter under its shrunk name (e2).
@file:JvmName("HandOnHealthTimeDi")
package e2

import androidx.health.connect.client.time.TimeRangeFilter
import java.time.LocalDateTime

/** TimeRangeFilter.between(start, end) in local time. */
fun a_2(startTime: LocalDateTime, endTime: LocalDateTime): TimeRangeFilter = TimeRangeFilter.between(startTime, endTime)
