package diet.dietai.core.common.utils

import kotlin.math.roundToInt

/** Rounding for percentages shown to the user. */
object NumberUtils {
    /** A saving as a whole percent, to the nearest five (48.7 gives 50). */
    fun roundPercent(value: Double): Int = AppUtils.roundToNearestFive(value)

    fun roundToInt(value: Double): Int = value.roundToInt()
}
