// Hand-on layer: lottie.LottieComponents.RawLottie, a Lottie animation from a raw resource as
// decompiled code calls it (with its composer), handed on to the project's animation.RawAnimation (lottie-compose is
// not served to this build; RawAnimation keeps the animation's place).
@file:JvmName("HandOnLottieKt")

package lottie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import animation.RawAnimation

private val rawLottie: @Composable (Int, Modifier) -> Unit = { resId, modifier -> RawAnimation(resId, modifier) }

object LottieComponents {
    /** RawLottie(resId, modifier, iterations) with its composer, $changed and $default words; a null or defaulted
     *  modifier (mask bit 2) is Modifier. */
    @JvmStatic
    fun RawLottie(resId: Int, modifier: Modifier?, iterations: Int, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
        (rawLottie as ComposableLambda).invoke(resId, m, composer, changed and 0x7e)
    }
}
