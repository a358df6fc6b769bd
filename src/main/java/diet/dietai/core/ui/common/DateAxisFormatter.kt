/*
 * Formats a Vico axis value as a short date. The value is read as epoch milliseconds, moved into
 * the system default zone and printed with pattern MMM dd in the locale from AppUtils.getLocale().
 */
package diet.dietai.core.ui.common

import diet.dietai.core.common.utils.AppUtils
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class DateAxisFormatter(val kind: Int) : com.patrykandpatrick.vico.core.cartesian.data.r_2 {
    /**
     * Both kinds give the same text. toLong drops any fraction of a millisecond, so 1.9 is read as
     * 1.
     */
    override fun a(context: com.patrykandpatrick.vico.core.cartesian.i_2, value: Double): String = when (kind) {
        0 -> Instant.ofEpochMilli(value.toLong())
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .format(DateTimeFormatter.ofPattern("MMM dd", AppUtils.getLocale()))
        else -> Instant.ofEpochMilli(value.toLong())
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .format(DateTimeFormatter.ofPattern("MMM dd", AppUtils.getLocale()))
    }
}
