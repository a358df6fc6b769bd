// Hand-on layer: units.TextUnits and units.DensityUtils, invented names for Compose's sp and the composition's Density (dp to px).
@file:JvmName("HandOnUnitsTextAndDensity")
@file:Suppress("unused")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package units

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

object TextUnits {
    /** value.sp, packed (as v.c_2.d0). */
    @JvmStatic fun sp(value: Int): Long = v.c_2.d0(value)
}

object DensityUtils {
    /** with(LocalDensity.current) { dp.dp.toPx() }, read through the given composer. */
    @JvmStatic fun toPx(dp: Float, composer: Composer): Float = with(composer.consume(LocalDensity)) { Dp(dp).toPx() }
}
