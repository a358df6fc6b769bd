/*
 * Wraps a day and a selection callback as a no-argument function that hands the day to onSelect.
 */
package diet.dietai.core.ui.common

import java.time.DayOfWeek

class DayOfWeekAction(
    val onSelect: (DayOfWeek?) -> Unit,
    val day: DayOfWeek?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // kind 0 requires a day to be present
        when (kind) {
            0 -> onSelect(day!!)
            1 -> onSelect(day)
            else -> onSelect(day)
        }
    }
}
