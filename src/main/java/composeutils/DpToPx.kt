package composeutils

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** The whole pixels a length takes at the current density. */
@Composable
fun dpToPx(dp: Dp): Int = with(LocalDensity.current) { dp.roundToPx() }

/** A plain box around the content. */
@Composable
fun ContentBox(content: @Composable () -> Unit) {
    Box { content() }
}
