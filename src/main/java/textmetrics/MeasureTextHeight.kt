package textmetrics

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer

/** The height in dp, as a number, that the text takes in the style. */
@Composable
fun measureTextHeight(text: String, style: TextStyle): Float {
    val measurer = rememberTextMeasurer()
    val heightPx = measurer.measure(text, style).size.height
    return with(LocalDensity.current) { heightPx.toDp().value }
}
