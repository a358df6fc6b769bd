// Hand-on layer: scaling.FontSizeConverter is ui-unit's FontScaleConverter; its two conversions
// under the names the shrunk code uses (convertSpToPx = convertSpToDp, convertPxToSp = convertDpToSp).
@file:JvmName("HandOnScalingKt")

package scaling

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

typealias FontSizeConverter = FontScaleConverter

fun FontScaleConverter.convertSpToPx(sp: Float): Float = convertSpToDp(sp)

fun FontScaleConverter.convertPxToSp(dp: Float): Float = convertDpToSp(dp)
