/*
 * Builds the Compose screen that lists exercise entries for one day, with a summary panel pinned
 * to the bottom edge. LogFoodScreen layers that panel over a column holding a top bar and
 * MealList, and passes each callback down unchanged. The caller owns the list state, the items and
 * their selected flags; these composables only read them and report taps back. SummaryContent
 * works out the calorie total and whether the close button is enabled from the items on every
 * recomposition, and MealList renders one ExerciseItem per entry.
 */
package diet.dietai.logfood.exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import colors.SummaryBorderColor

import diet.dietai.core.common.enums.UnitTypes
import diet.dietai.core.common.utils.TimeUtils.formatDateTime
import diet.dietai.core.ui.base.DietText
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.dbilling.ui.paywall.ScreenProviderLambda
import diet.dietai.domain.model.ProfileDataModel

import java.time.LocalDateTime

/**
 * A top-level property, so it is created once, when the file's class is first loaded, not on each
 * composition.
 */
val screenRegistration = cafe.adriel.voyager.core.registry.a_2(ScreenProviderLambda(17))

@Composable
fun SummaryContent(
    profile: ProfileDataModel,
    items: List<ExerciseItemData>,
    isToday: Boolean,
    isMetric: Boolean,
    date: LocalDateTime,
    onDelete: () -> Unit,
    onClose: () -> Unit
){
    // Only selected entries count. The total and the enabled rule for the close button both read
    // this list, so it is filtered once per recomposition.
    val selectedItems = items.filter { it.selected }
    // Over an empty selection sumOf gives zero, so the total line still shows a formatted zero.
    // For example, selected entries of 120 and 80 give 200.
    val totalCalories = selectedItems.sumOf { it.calorie }

    Row(
        modifier = Modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This column and the button row below both use weight 1f, so they split evenly the width
        // left over after the 8 dp spacer.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.SpaceAround
        ) {
            // The whole date row is one tap target that calls onDelete. Because clip comes before
            // clickable, the ripple stays inside the extraSmall shape.
            Row(
                modifier = Modifier
                    .defaultMinSize(minHeight = 24.dp)
                    .clip(MaterialTheme.shapes.extraSmall)
                    .clickable {
                        onDelete()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icons are sized to the font size of the text beside them
                Icon(
                    painter = painterResource(id = 2131231194),
                    contentDescription = "",
                    modifier = Modifier
                        .size(with(LocalDensity.current) { MaterialTheme.typography.titleSmall.fontSize.toDp() }),
                    tint = MaterialTheme.colorScheme.onBackground
                )
                Spacer(modifier = Modifier.size(8.dp))
                // The date is formatted according to isMetric. It is capped at 200 dp and two
                // lines with an ellipsis, so a long string cannot push the trailing icon out of
                // the row.
                DietText(
                    text = date.formatDateTime(isMetric),
                    modifier = Modifier
                        .widthIn(max = 200.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.size(8.dp))
                Icon(
                    painter = painterResource(id = 2131231300),
                    contentDescription = "meal time",
                    modifier = Modifier
                        .size(with(LocalDensity.current) { MaterialTheme.typography.titleSmall.fontSize.toDp() }),
                    tint = MaterialTheme.colorScheme.secondary
                )
            }

            Row(
                modifier = Modifier.defaultMinSize(minHeight = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = 2131231198),
                    contentDescription = "total icon",
                    modifier = Modifier
                        .size(with(LocalDensity.current) { MaterialTheme.typography.labelMedium.fontSize.toDp() }),
                    tint = MaterialTheme.colorScheme.onBackground
                )
                Spacer(modifier = Modifier.size(2.dp))
                // The label is built as the resource string, then ": ", then the total formatted
                // by UnitTypes.KCAL.
                DietText(
                    text = stringResource(id = 2131887566) + ": " + UnitTypes.KCAL.unitFormat(totalCalories),
                    color = MaterialTheme.colorScheme.onBackground,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        Spacer(modifier = Modifier.size(8.dp))

        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DietComponents.IconTextButton(
                text = stringResource(id = 2131886601),
                icon = 2131231190,
                onClick = { onClose() },
                enabled = !isToday || selectedItems.isNotEmpty(),
                modifier = Modifier
                    .fillMaxWidth(1f)
            )
        }
    }
}

@Suppress("LongParameterList")
@Composable
fun LogFoodScreen(
    listState: LazyListState,
    date: LocalDateTime,
    isMetric: Boolean,
    profile: ProfileDataModel,
    items: List<ExerciseItemData>,
    isToday: Boolean,
    onAdd: () -> Unit,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onSelect: (ExerciseItemData) -> Unit,
    onFilter: (ExerciseItemData) -> Unit,
    onClose: () -> Unit
){
    // Children of a Box are drawn in the order they are declared. The summary box is declared
    // first, so it carries zIndex(100f) to stay above the opaque column declared after it. Its
    // shape keeps only the top corners rounded. Its border fades from SummaryBorderColor, which
    // holds to the midpoint, to transparent, along the default linearGradient diagonal.
    Box(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(MaterialTheme.colorScheme.background, RectangleShape)
    ) {

        // Summary
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(
                    MaterialTheme.colorScheme.surface,
                    MaterialTheme.shapes.medium.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
                )
                .border(
                    1.dp,
                    Brush.linearGradient(
                        0f to SummaryBorderColor,
                        0.5f to SummaryBorderColor,
                        1f to Color.Transparent
                    ),
                    MaterialTheme.shapes.medium.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
                )
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                .zIndex(100f)
        ) {
            // Only isToday is named here. The other arguments are positional and must stay in the
            // order of SummaryContent's parameters.
            SummaryContent(profile, items, isToday = isToday, isMetric, date, onDelete, onClose)
        }

        // This column fills the whole box and paints its own background. Without the summary's
        // zIndex it would cover the panel at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize(1f)
                .background(MaterialTheme.colorScheme.background, RectangleShape)
        ) {
            // The add icon in the actions slot calls onEdit, and the top bar's back action calls
            // onAdd.
            DietComponents.TopBarWithActions(
                title = stringResource(id = 2131887053),
                titleRes = 2131231211,
                actions = {
                    IconButton(onClick = onEdit) {
                        Icon(
                            imageVector = Icons.Default.Add,
                            contentDescription = null
                        )
                    }
                },
                onClickBack = { onAdd() }
            )

            Column(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The list gets the caller's LazyListState, so scroll position survives
                // recomposition and the caller can also drive it.
                MealList(listState, profile, items, onSelect, onFilter)
            }
        }
    }
}

@Composable
fun MealList(
    listState: LazyListState,
    profile: ProfileDataModel,
    items: List<ExerciseItemData>,
    onSelect: (ExerciseItemData) -> Unit,
    onFilter: (ExerciseItemData) -> Unit
) {
    // The 72 dp bottom padding leaves extra space after the last row, inside a list that extends
    // under the bottom summary overlay.
    LazyColumn(
        modifier = Modifier.padding(bottom = 72.dp),
        state = listState
    ) {
        // No key is passed, so rows are identified by position. Inserting or removing an entry
        // shifts the identity of every row after it.
        items(items) { item ->
            ExerciseItem(item = item, onSelect = onSelect, onFilter = onFilter)
        }
    }
}
