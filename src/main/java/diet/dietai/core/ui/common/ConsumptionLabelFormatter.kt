/*
 * Builds marker text for the consumption chart by appending text for each target, in order, to one
 * string. For one handled target type it adds a "MMM dd" date in the system zone, then the date
 * label and value. For the other it adds the first and second labels with the values of its first
 * two points. All values are followed by the unit text.
 */
package diet.dietai.core.ui.common

import diet.dietai.core.common.enums.UnitTypes
import diet.dietai.core.common.utils.AppUtils
import java.time.Instant
import p8.a
import p8.b
import p8.c
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ConsumptionLabelFormatter(
    val dateLabel: String,
    val unitType: UnitTypes,
    val firstLabel: String,
    val secondLabel: String,
) : p8.b_2 {

    override fun a(
        context: com.patrykandpatrick.vico.core.cartesian.f,
        targets: List<p8.a_2>,
    ): CharSequence {
        var text = ""
        targets.forEach { target ->
            try {
                when (target) {
                    is p8.g -> {
                        // The x value of the first point is read as epoch milliseconds and shown
                        // in the device's default time zone.
                        val date = Instant.ofEpochMilli((target.c[0] as p8.c_2).a.a.toLong())
                            .atZone(ZoneId.systemDefault())
                            .toLocalDateTime()
                        val formatter = DateTimeFormatter.ofPattern("MMM dd", AppUtils.getLocale())
                        text += "${date.format(formatter)}, "
                        // The trailing newline puts any text appended for the next target on its
                        // own line.
                        text += "$dateLabel ${q8.a_2.v0((target.c[0] as p8.c_2).a.b)}${unitType.text}\n"
                    }
                    is p8.h_2 -> {
                        val first = q8.a_2.v0((target.c[0] as p8.f).a.b)
                        text += "$firstLabel $first${unitType.text}, "
                        // This reads index 1, so the target needs at least two points; with fewer,
                        // the exception is caught below.
                        val second = q8.a_2.v0((target.c[1] as p8.f).a.b)
                        text += "$secondLabel $second${unitType.text}"
                    }
                    else -> Unit
                }
            } catch (e: Throwable) {
                // Catching per target means one failing target is reported and skipped while the
                // others still add their text.
                AppUtils.reportException(e)
            }
        }
        // Empty when targets is empty or none match a handled type.
        return text
    }
}
