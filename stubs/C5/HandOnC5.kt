@file:JvmName("HandOnC5")
@file:Suppress("unused", "ClassName")
@file:OptIn(InternalComposeApi::class)

package C5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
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
}
