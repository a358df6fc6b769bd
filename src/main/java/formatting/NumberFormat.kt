package formatting

import diet.dietai.core.common.utils.TimeUtils

/** A number as the app shows amounts: cut to tenths, whole values without decimals (72.0 gives "72"). */
fun Double.format(): String = TimeUtils.formatNumber(toFloat(), false)

fun formatNumber(value: Double): String = value.format()
