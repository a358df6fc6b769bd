/*
 * Parses a one-unit ISO 8601 period such as "P3M" into a count and a unit.
 */
package app.billing

import diet.dietai.dbilling.core.PeriodUnit

class IsoPeriod(iso: String) {

    val count: Int
    val unit: PeriodUnit

    init {
        // Combined or unmatched strings, like "P1Y2M", give count 0 and unit DAY.
        val regGroups = Regex("P([0-9]*)([YMWD])").matchEntire(iso)?.groupValues
        count = if (regGroups != null) regGroups[1].toInt() else 0
        unit = when (regGroups?.get(2)) {
            "Y" -> PeriodUnit.YEAR
            "M" -> PeriodUnit.MONTH
            "W" -> PeriodUnit.WEEK
            else -> PeriodUnit.DAY
        }
    }

}
