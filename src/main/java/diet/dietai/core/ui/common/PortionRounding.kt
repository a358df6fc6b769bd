package diet.dietai.core.ui.common

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

class PortionRounding(
    val mode: Int,
) {
    // The start value is used unchanged
    fun startValue(amount: Double, extraStore: s8.e_2): Double {
        return when (mode) {
            0 -> amount
            else -> amount
        }
    }

    // Mode 0 rounds up to a whole number (at least 1); other modes go to the next multiple of 20 above the value
    fun roundUpAmount(amount: Double, maxAmount: Double, extraStore: s8.e_2): Double {
        // Only maxAmount counts. For example, 47 gives 20 - 7 + 47 = 60. An exact multiple still
        // moves up, so 40 gives 60.
        val rounded = when (mode) {
            // ceil(2.3) gives 3. A maxAmount of 0.0 or below is lifted to 1. amount is not read in
            // either mode.
            0 -> max(ceil(maxAmount).toInt(), 1)
            else -> 20 - maxAmount.roundToInt() % 20 + maxAmount.roundToInt()
        }
        return rounded.toDouble()
    }

    // The end value is used unchanged
    fun endValue(amount: Double, extraStore: s8.e_2): Double {
        return when (mode) {
            0 -> amount
            else -> amount
        }
    }

    // Mode 0 steps one below the rounded-up value when the amount already reaches it; other modes start at zero
    fun stepBefore(amount: Double, maxAmount: Double, extraStore: s8.e_2): Double {
        return when (mode) {
            0 -> {
                val floor = amount.toInt()
                val upper = roundUpAmount(amount, maxAmount, extraStore).toInt()
                // upper depends only on maxAmount. With maxAmount 2.5, amount 3.0 gives floor 3 =
                // upper 3, so the result is 2.0. Amount 2.7 gives floor 2, so the result is 2.0.
                if (floor == upper) upper - 1.0 else floor.toDouble()
            }
            else -> 0.0
        }
    }
}
