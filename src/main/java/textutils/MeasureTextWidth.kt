package textutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer

/** The width in dp, as a whole number, that the text takes on one line in the style. */
@Composable
fun measureTextWidth(text: String, style: TextStyle): Int {
    val measurer = rememberTextMeasurer()
    val widthPx = measurer.measure(text, style).size.width
    return with(LocalDensity.current) { widthPx.toDp().value.toInt() }
}
