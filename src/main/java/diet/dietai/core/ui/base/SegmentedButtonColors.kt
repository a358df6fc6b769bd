/*
 * Holds the seven colours of a segmented button row and derives from them what a segment draws. It
 * provides a full-height divider, plus text and icon colours that fade between their selected and
 * unselected values. SegmentTabDefaults builds a set from the current MaterialTheme scheme. The
 * companion builds one from packed Long values and forwards divider calls to segmentedDividerCall.
 */
package diet.dietai.core.ui.base

import androidx.annotation.Keep
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Keep
data class SegmentedButtonColors(
    val selectedTextColor: Color,
    val selectedIconColor: Color,
    val unselectedTextColor: Color,
    val unselectedIconColor: Color,
    val indicatorColor: Color,
    val notIndicatorColor: Color,
    val outlineColor: Color,
) {
    /**
     * The divider fills the parent's height and is exactly thickness wide. With the defaults it
     * uses outlineColor at SegmentedButtonDefaults.borderWidth.
     */
    @Composable
    @JvmName("SegmentedDivider_9IZ8Weo")
    fun SegmentedDivider(
        modifier: Modifier = Modifier,
        thickness: Dp = SegmentedButtonDefaults.borderWidth.dp,
        color: Color = outlineColor,
    ) {
        Box(modifier.fillMaxHeight().width(thickness).background(color, RectangleShape))
    }

    /**
     * Returns a State rather than a Color, so a change in selection fades over a 100 ms tween
     * instead of jumping; textColor below uses the same timing.
     */
    @Composable
    fun iconColor(
        selected: Boolean,
    ): State<Color> =
        animateColorAsState(
            if (selected) selectedIconColor else unselectedIconColor,
            animationSpec = tween(100),
            label = "SegmentedButtonsIconColor",
        )

    @Composable
    internal fun textColor(
        selected: Boolean,
    ): State<Color> =
        animateColorAsState(
            if (selected) selectedTextColor else unselectedTextColor,
            animationSpec = tween(100),
            label = "SegmentedButtonsTextColor",
        )

    /**
     * ofPacked reinterprets each Long's bits as the ULong that a Color wraps, so a Long that is
     * negative because its top bit is set still gives the same colour.
     */
    companion object {
        /** The seven colours from packed Color values, the form the Java defaults hold them in. */
        @JvmStatic
        fun ofPacked(selectedText: Long, selectedIcon: Long, unselectedText: Long, unselectedIcon: Long,
                     indicator: Long, notIndicator: Long, outline: Long): SegmentedButtonColors =
            SegmentedButtonColors(Color(selectedText.toULong()), Color(selectedIcon.toULong()),
                Color(unselectedText.toULong()), Color(unselectedIcon.toULong()), Color(indicator.toULong()),
                Color(notIndicator.toULong()), Color(outline.toULong()))

        /**
         * The divider's recompose step as the shrunk build kept it: SegmentedDivider of colors with
         * modifier, thickness (dp) and colour (packed), its changed flags and default mask, then the
         * composer and the scope's own flags.
         */
        @JvmStatic
        fun segmentedDivider(
            colors: SegmentedButtonColors, modifier: Modifier?, thickness: Float, color: Long, changed: Int, default: Int,
            composer: androidx.compose.runtime.Composer, scopeChanged: Int,
        ): Any {
            // Only colors, modifier, thickness, color, composer and default are passed to
            // segmentedDividerCall. changed and scopeChanged are accepted but not forwarded.
            segmentedDividerCall(colors, modifier, thickness, color, composer, default)
            return Unit
        }
    }
}

/** Defaults of the segment tabs: the colours SegmentedButtonDefaults picks, a 1 dp border. */
object SegmentTabDefaults {
    val BorderWidth: Dp = 1.dp
    val MinHeight: Dp = 40.dp

    /**
     * colors() is composable because it reads MaterialTheme.colorScheme, so it follows whatever
     * theme is in effect where it is called.
     */
    @Composable
    fun colors(): SegmentedButtonColors {
        val scheme = MaterialTheme.colorScheme
        // Text and icon share one colour per state: onPrimary when selected and onBackground when
        // not. indicatorColor takes primary and notIndicatorColor takes surfaceContainer.
        return SegmentedButtonColors(
            selectedTextColor = scheme.onPrimary,
            selectedIconColor = scheme.onPrimary,
            unselectedTextColor = scheme.onBackground,
            unselectedIconColor = scheme.onBackground,
            indicatorColor = scheme.primary,
            notIndicatorColor = scheme.surfaceContainer,
            outlineColor = scheme.outline,
        )
    }
}
