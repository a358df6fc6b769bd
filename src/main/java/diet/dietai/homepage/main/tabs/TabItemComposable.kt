/*
 * Adds two kinds of rows to a lazy list as LazyListScope extensions, so callers place them inside
 * one lazy list block. One emits a clickable suggestion row per pair with a sparkle icon, the
 * other a selected filter chip per food search result. Neither keeps state; each click goes up
 * through the supplied callback.
 */
package diet.dietai.homepage.main.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import diet.dietai.R
import diet.dietai.core.ui.base.StyledText
import diet.dietai.domain.model.FoodSearchResult
import textutils.measureTextWidth

/**
 * Only the first element of each pair is read; the second is never inspected and returns unchanged
 * inside the pair given to onItemClick.
 */
fun LazyListScope.inviteParentView(
    items: List<Pair<String, *>>,
    onItemClick: (Pair<String, *>) -> Unit,
) {
    items(items) { pair ->
        // The row's height cap grows with the measured size of its text
        val maxHeight = measureTextWidth(pair.first, MaterialTheme.typography.bodySmall) * 5 / 9 + 40
        // Clip comes after background and before clickable, so the press ripple is cut to the same
        // small shape as the fill.
        Row(
            modifier = Modifier
                .heightIn(max = maxHeight.dp)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = MaterialTheme.shapes.small,
                )
                .clip(MaterialTheme.shapes.small)
                .clickable { onItemClick(pair) }
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(R.drawable.sparkle),
                "ai",
                Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.secondary,
            )
            Spacer(Modifier.size(4.dp))
            // Text stops at two lines and ends with an ellipsis when longer.
            StyledText(
                text = pair.first,
                color = MaterialTheme.colorScheme.onSurface,
                textStyle = MaterialTheme.typography.bodySmall,
                maxLine = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

fun LazyListScope.invokeSearchResult(
    items: List<FoodSearchResult>,
    onItemClick: (FoodSearchResult) -> Unit,
) {
    items(items) { modelData ->
        val colors = FilterChipDefaults.filterChipColors().copy(
            selectedContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.75f),
            selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
            selectedLeadingIconColor = MaterialTheme.colorScheme.onPrimary,
        )
        // The chip is always selected, so the copied selected colors are the ones shown; tapping
        // the chip body does nothing, and only the leading Add icon passes the result to
        // onItemClick.
        FilterChip(
            selected = true,
            onClick = { },
            label = {
                Text(text = modelData.title)
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                    modifier = Modifier.clickable { onItemClick(modelData) },
                )
            },
            colors = colors,
        )
    }
}
