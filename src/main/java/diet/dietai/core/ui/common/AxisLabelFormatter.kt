/*
 * Formats a Vico axis value into label text, with kind choosing how. Kind 0 reads unit as
 * UnitTypes and passes q8.a_2.v0(value) with the unit's text to F.d_2.j. Any other kind reads unit
 * as MetricSystem and hands the value to TimeUtils.formatWeightWithUnit.
 */
package diet.dietai.core.ui.common

import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.UnitTypes
import diet.dietai.core.common.utils.TimeUtils

class AxisLabelFormatter(
    val unit: Enum<*>,
    val kind: Int,
) : com.patrykandpatrick.vico.core.cartesian.data.r_2 {
    override fun a(
        context: com.patrykandpatrick.vico.core.cartesian.i_2,
        value: Double,
    ): String {
        // unit must match kind (UnitTypes for 0, MetricSystem otherwise), or the cast throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val unitType = unit as UnitTypes
                return F.d_2.j(q8.a_2.v0(value), unitType.text)
            }

            else -> {
                // hundredths = false keeps at most one decimal.
                return TimeUtils.formatWeightWithUnit(
                    value = value.toFloat(),
                    metric = (unit as MetricSystem),
                    hundredths = false,
                )
            }
        }
    }
}
