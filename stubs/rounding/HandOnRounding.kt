// Hand-on layer: the invented `rounding.Rounding` is kotlin.math's roundToInt.
@file:JvmName("HandOnRoundingKt")

package rounding

import kotlin.math.roundToInt

object Rounding {
    /** Float.roundToInt() */
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
}
