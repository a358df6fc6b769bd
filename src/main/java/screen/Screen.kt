@file:OptIn(InternalComposeApi::class)

package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun screenWidth(): Dp = LocalConfiguration.current.screenWidthDp.dp

@Composable
fun screenHeight(): Dp = LocalConfiguration.current.screenHeightDp.dp

/** The screen width in dp, for the decompiled callers that pass the composer. */
object ScreenSize {
    @JvmStatic
    fun screenWidthDp(composer: Composer): Int = composer.consume(LocalConfiguration).screenWidthDp
}

object ScreenMetrics {
    @JvmStatic
    fun widthDp(composer: Composer): Int = composer.consume(LocalConfiguration).screenWidthDp
}
