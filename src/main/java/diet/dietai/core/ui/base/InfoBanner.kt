/*
 * Draws a banner as a Surface with medium shape on the secondary container colour, holding a
 * padded row. The row has a 32 dp vector icon, then a column that fills the rest of the width,
 * with the title above body text that is cut to maxLines with an ellipsis.
 */
package diet.dietai.core.ui.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** A banner: the icon [iconRes], the [title] in [titleStyle], and the [text] in up to [maxLines] lines. */
@Composable
fun InfoBanner(iconRes: Int, title: String, text: String, titleStyle: TextStyle, maxLines: Int) {
    Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.secondaryContainer) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // iconRes has to name a vector drawable, because ImageVector.vectorResource parses
            // vector XML and cannot load a bitmap resource.
            Icon(ImageVector.vectorResource(iconRes), contentDescription = null, modifier = Modifier.size(32.dp))
            Spacer(Modifier.size(12.dp))
            // weight(1f) gives this column the width left after the icon and spacer, so long text
            // wraps inside the banner and never pushes the icon off the row.
            Column(Modifier.weight(1f)) {
                Text(title, style = titleStyle)
                // Compose requires maxLines to be at least 1. Text past the last line ends in an
                // ellipsis, while the title has no line limit.
                Text(
                    text,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
