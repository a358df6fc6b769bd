/*
 * Measures, inside a composition, how tall a text lays out in a given style, and returns that
 * height in dp.
 */
package textmeasure

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp

/** The height the text takes in the style. */
@Composable
fun measureTextHeight(text: String, style: TextStyle): Dp {
    val measurer = rememberTextMeasurer()
    // The layout size is in pixels, and the current density turns it into dp; for example, 42 px
    // at density 2.0 gives 21.dp.
    val heightPx = measurer.measure(text, style).size.height
    return with(LocalDensity.current) { heightPx.toDp() }
}
