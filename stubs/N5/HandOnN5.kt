// Hand-on layer (log food part): N5.D_2, a static holder the shrinker made of graphics' Brush
// companion: s is a vertical gradient over colour stops, r one over evenly spaced colours.
@file:JvmName("HandOnN5")
@file:Suppress("ClassName")

package N5

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object D_2 {
    /** Brush.verticalGradient(vararg colorStops) */
    @JvmStatic
    fun s(vararg colorStops: Pair<Float, Color>): Brush = Brush.verticalGradient(*colorStops)

    /** Brush.verticalGradient(colors) */
    @JvmStatic
    fun r(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}
