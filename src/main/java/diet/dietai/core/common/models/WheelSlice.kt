/*
 * One wheel slice: a label, a Long text color and a colored-background flag.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep

@Keep
data class WheelSlice(
    val label: String,
    val textColor: Long,
    val useColoredBg: Boolean,
)
