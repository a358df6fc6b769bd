/*
 * Draws one exercise row from the ExerciseItemData it is given: a selection check, the exercise's
 * vector icon, its title above the calories it burned, and two pills for the level and the
 * minutes. It keeps no state of its own; the selection look comes from item.selected, and the
 * caller flips it through onSelect. Sizes come from the theme's body and small font sizes,
 * converted to dp, and from the screen width, so the row grows with the user's font scale. Tapping
 * the row calls onSelect, and tapping either pill calls onFilter with the same item.
 */
package diet.dietai.logfood.exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.UnitTypes
import diet.dietai.core.ui.base.DietComponents
import theme.AppColors

/**
 * One row of the exercise log list (the list's item content, mode 1): tapping the row toggles its
 * selection ([onSelect]); the level and duration pills open the row's edit dialog ([onFilter]).
 */
@Composable
fun ExerciseItem(
    item: ExerciseItemData,
    onSelect: (ExerciseItemData) -> Unit,
    onFilter: (ExerciseItemData) -> Unit,
) {
    // The two text styles used here; their font sizes also set the sizes of the icons and pills
    // below.
    val body = MaterialTheme.typography.bodyMedium
    val small = MaterialTheme.typography.bodySmall
    val density = LocalDensity.current
    // This converts sp to dp, so it includes the font scale: 14sp at a font scale of 1.3 gives a
    // bodySize of 18.2.
    val bodySize = with(density) { body.fontSize.toDp() }.value
    val smallSize = with(density) { small.fontSize.toDp() }.value
    // The line height counts only when it is in sp; an em or unspecified line height falls back to
    // 20. For example, a line height of 24 gives a row height of max(64, 72) = 72, and 20 gives
    // max(64, 60) = 64.
    val glyph = with(density) { body.lineHeight.takeIf { it.isSp }?.toDp() ?: 20.dp }.value
    // Each pill may be at most 22% of the screen width: a 360dp screen gives 79.2dp.
    val pillWidth = LocalConfiguration.current.screenWidthDp * 22f / 100f
    // Pills are at least 32 high: a small size of 12 gives 30, so 32; a small size of 16 gives 40.
    val pillHeight = maxOf(32f, smallSize * 5f / 2f)
    Column(modifier = Modifier.fillMaxWidth(1.0f)) {
        // The row is at least 64 high, or three lines of the body text when that is taller.
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(maxOf(64f, glyph * 3f).dp)
                .padding(vertical = 4.dp)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .clickable { onSelect(item) }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When the row is selected, Color.Unspecified leaves the drawable's own colours; when
            // it is not, uncheckedTint is applied. The size is capped at 28: a body size of 12
            // gives 24, and 14 or more gives 28.
            Icon(
                painter = painterResource(if (item.selected) 2131231265 else 2131231191),
                contentDescription = "icon",
                modifier = Modifier.size(minOf(28f, bodySize * 2f).dp).padding(2.dp),
                tint = if (item.selected) Color.Unspecified else Color(AppColors.uncheckedTint.toULong()),
            )
            // Fixed 4dp gaps separate the check, the icon, the text and the pills.
            Spacer(Modifier.size(4.dp))
            // The size is the smaller of 36 and three times the body size.
            Icon(
                imageVector = item.exercise.getVector(),
                contentDescription = "exercise icon",
                modifier = Modifier.size(minOf(36f, bodySize * 3f).dp).padding(2.dp),
                tint = MaterialTheme.colorScheme.onBackground,
            )
            Spacer(Modifier.size(4.dp))
            // weight(1f) gives the text column whatever width the icons and pills leave. Together
            // with fillMaxHeight and SpaceAround, it spreads the title and the calories over the
            // row's height.
            Column(
                modifier = Modifier.fillMaxHeight(1.0f).weight(1.0f),
                verticalArrangement = Arrangement.SpaceAround,
            ) {
                // The title is held to one line so a long name cannot push the row past its fixed
                // height.
                Text(
                    text = item.exercise.getTitle(),
                    modifier = Modifier.padding(start = 4.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    maxLines = 1,
                    style = body,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The same tint colours both the calories icon and its text.
                    val caloriesTint = Color(AppColors.caloriesTint.toULong())
                    Icon(
                        painter = painterResource(2131231213),
                        contentDescription = "exercise icon",
                        modifier = Modifier.size(smallSize.dp).padding(2.dp),
                        tint = caloriesTint,
                    )
                    // The calories are shown with a leading minus because they are burned, not
                    // eaten.
                    Text(
                        text = "-" + UnitTypes.KCAL.unitFormat(item.calorie),
                        modifier = Modifier.padding(start = 2.dp),
                        color = caloriesTint,
                        maxLines = 1,
                        style = small,
                    )
                }
            }
            Spacer(Modifier.size(4.dp))
            // The level pill. Both pills call onFilter with the same item, so the callback cannot
            // tell which pill was tapped.
            DietComponents.SelectorPill(
                Modifier.widthIn(max = pillWidth.dp).height(pillHeight.dp), stringResource(item.type.text), body, null,
                { onFilter(item) }, currentComposer, 0, 8,
            )
            Spacer(Modifier.size(4.dp))
            // The duration pill; it formats item.minute into a string resource.
            DietComponents.SelectorPill(
                Modifier.widthIn(max = pillWidth.dp).height(pillHeight.dp), stringResource(2131887081, item.minute), body,
                null, { onFilter(item) }, currentComposer, 0, 8,
            )
        }
    }
}
