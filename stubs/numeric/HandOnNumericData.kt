@file:JvmName("HandOnNumericData")

package numeric

import kotlin.math.roundToInt

/** kotlin.math.roundToInt under the names the profile model imports. */
fun Double.roundDoubleToInt(): Int = roundToInt()

fun Float.roundFloatToInt(): Int = roundToInt()
