// Hand-on layer: v9.a_2 is the shrunk name of kotlin.math's MathKt (E, F = roundToInt). R8 merged one member of the
// app into it: v (open an app's store page), written in src/main/java/v9/StorePage.kt.
@file:JvmName("HandOnV9")
package v9

import android.content.Context
import kotlin.math.roundToInt

object a_2 {
    @JvmStatic
    fun E(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun F(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun v(context: Context, packageName: String) = openStorePage(context, packageName)
}
