/*
 * Draws one segment of a two-choice toggle inside a Row. weight(1f) gives it an equal share of the
 * width with the row's other weighted children, and a selected segment gets the primary fill with
 * onPrimary text.
 */
package diet.dietai.core.ui.dietplan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One segment of the day/week toggle; the selected one is filled with the primary colour. */
@Composable
fun RowScope.DayOrWeekButton(text: String, isSelected: Boolean, onClicked: () -> Unit) {
    // Background comes before clickable, and padding comes after it, so the fill and the click
    // area both cover the padded space.
    Box(
        Modifier
            .weight(1f)
            .fillMaxHeight()
            .background(if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent)
            .clickable(onClick = onClicked)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text colour follows the fill, so the label stays readable on both the primary and
        // the transparent background.
        Text(
            text = text,
            style = MaterialTheme.typography.labelLarge,
            color = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
        )
    }
}
