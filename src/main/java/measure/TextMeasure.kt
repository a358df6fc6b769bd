/*
 * Measures how tall a string lays out in a given style and returns that height in dp as a plain
 * Float, for callers holding a Composer.
 */
@file:OptIn(InternalComposeApi::class)

package measure

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

/** The decompiled callers' form of measureTextHeight: the height in dp, as a number. */
object TextMeasure {
    @JvmStatic
    fun measureTextHeight(text: String, style: TextStyle, composer: Composer): Float {
        val density = composer.consume(LocalDensity)
        val measurer = TextMeasurer(
            composer.consume(LocalFontFamilyResolver),
            density,
            composer.consume(LocalLayoutDirection),
        )
        val heightPx = measurer.measure(text, style).size.height
        // Pixels become dp through the same density, so 63 px at density 2.625 gives 24.
        return with(density) { heightPx.toDp().value }
    }
}
