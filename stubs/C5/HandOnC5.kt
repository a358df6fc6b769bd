@file:JvmName("HandOnC5")
@file:Suppress("unused", "ClassName")
@file:OptIn(InternalComposeApi::class)

package C5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration

/** A holder the shrinker merged across Compose helpers. */
object b_2 {
    /** The screen width in dp, from LocalConfiguration. */
    @JvmStatic
    fun H(composer: Composer): Int = composer.consume(LocalConfiguration).screenWidthDp

    /** Icons.Filled.Clear */
    @JvmStatic
    fun x(): ImageVector = Icons.Filled.Clear

    /** Plays the raw (Lottie) animation [rawRes] in [modifier], [iterations] times: see RawAnimation.kt. */
    @Composable
    fun a(rawRes: Int, modifier: Modifier, iterations: Int) = RawAnimation(rawRes, modifier, iterations)
}
