/*
 * Groups a picker's integer list with functions that convert between list values and real Double
 * values and turn a real value into display text.
 */
package diet.dietai.core.common.enums

import androidx.annotation.Keep

@Keep
data class UnitPickerListData(
    val list: List<Int>,
    val listValueToRealValue: (Int) -> Double,
    val realValueToListValue: (Double) -> Int,
    val realValueToString: (Double) -> String,
)
