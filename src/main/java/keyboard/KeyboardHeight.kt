package keyboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** Height of the soft keyboard (the IME inset at the bottom), 0 dp while it is hidden. */
@Composable
fun keyboardHeightAsState(): State<Dp> {
    val density = LocalDensity.current
    val bottomPx = WindowInsets.ime.getBottom(density)
    return rememberUpdatedState(with(density) { bottomPx.toDp() })
}
