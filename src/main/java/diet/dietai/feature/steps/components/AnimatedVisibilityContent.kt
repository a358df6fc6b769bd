/*
 * Shows a string resource as styled text inside an animated-visibility block, with one of two
 * layouts: variant 0 is a start-aligned single line cut off with an ellipsis, and any other value
 * is a centered block of up to five lines.
 */
package diet.dietai.feature.steps.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.StyledText

// Variant 0 shows a single-line label, any other variant a centered text of up to five lines.
@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent(labelResId: Int, variant: Int) {
    // Both branches read the string, the onBackground color and the bodyLarge style the same way.
    // They differ only in alignment, line limit, overflow and the low end of the size range.
    when (variant) {
        0 -> {
            val label = stringResource(labelResId)
            val textColor = MaterialTheme.colorScheme.onBackground
            val baseStyle = MaterialTheme.typography.bodyLarge
            // For the single line, the range runs from the bodySmall font size to the bodyLarge
            // one.
            val autoSize = FontSizeRange(
                MaterialTheme.typography.bodySmall.fontSize,
                MaterialTheme.typography.bodyLarge.fontSize
            )

            StyledText(
                text = label,
                color = textColor,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                autoSize = autoSize,
                textStyle = baseStyle,
            )
        }

        else -> {
            val label = stringResource(labelResId)
            val baseStyle = MaterialTheme.typography.bodyLarge
            val textColor = MaterialTheme.colorScheme.onBackground
            // The multi-line range starts lower, at 8.sp, and keeps bodyLarge as its top.
            val autoSize = FontSizeRange(
                8.sp,
                MaterialTheme.typography.bodyLarge.fontSize
            )
            StyledText(
                text = label,
                color = textColor,
                textAlign = TextAlign.Center,
                maxLines = 5,
                autoSize = autoSize,
                textStyle = baseStyle,
            )
        }
    }
}
