/*
 * Renders a text-button label in bold 14.sp bodyMedium typography with the theme's secondary
 * color, as used by TwoTextCardContent's buttons.
 */
package diet.dietai.core.ui.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun TextButtonLabel(text: String) {
    StyledText(
        text = text,
        style = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold),
        color = MaterialTheme.colorScheme.secondary
    )
}
