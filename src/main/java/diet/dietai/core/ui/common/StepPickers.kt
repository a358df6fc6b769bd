/*
 * The step screens' pickers under the names they import: the number wheel (WheelPicker), the
 * unit-system switch (MetricSwitch), the pager's dot row
 * (HorizontalPagerIndicator) and the wheel's start-index helper.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.MetricSystem

/** The wheel's start index for value: its place in the list, or the first entry when absent. */
fun indexOfValue(list: List<*>, value: Any?): Int = WheelPickers.indexOfValue(list, value)

/**
 * A wheel of whole numbers: values is the list it shows (the age step's 12 to 99 when not given),
 * listState's first visible item is the one in the middle of the wheel, and content runs with the
 * value there each time it settles on another one.
 */
@Composable
fun WheelPicker(
    modifier: Modifier,
    listState: LazyListState,
    values: List<Int> = (12..99).toList(),
    visibleItemsCount: Int = 5,
    itemHeight: Dp = 48.dp,
    content: @Composable (Int) -> Unit,
) {
    WheelColumn(modifier, listState, values, visibleItemsCount, itemHeight, MaterialTheme.typography.headlineSmall) {
        content(values[it])
    }
}

/**
 * The wheel both pickers draw: items as text, one row a visible item, a band behind the middle
 * row; onSettled runs with the index of the item in the middle.
 */
@Composable
internal fun WheelColumn(
    modifier: Modifier,
    listState: LazyListState,
    entries: List<Any?>,
    visibleItemsCount: Int,
    itemHeight: Dp,
    textStyle: TextStyle,
    label: @Composable (Any?) -> String = { it.toString() },
    onSettled: @Composable (Int) -> Unit,
) {
    val half = visibleItemsCount / 2
    val selectedIndex by remember(listState) { derivedStateOf { listState.firstVisibleItemIndex } }
    Box(modifier, contentAlignment = Alignment.Center) {
        // The band behind the middle row marks the selection.
        Box(
            Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .background(MaterialTheme.colorScheme.surfaceContainer, MaterialTheme.shapes.medium),
        )
        LazyColumn(
            state = listState,
            modifier = Modifier.height(itemHeight * visibleItemsCount).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = rememberSnapFlingBehavior(listState),
        ) {
            // Empty rows above and below let the first and last items reach the middle.
            items(half) { Box(Modifier.height(itemHeight)) }
            items(entries.size) { index ->
                Box(Modifier.height(itemHeight), contentAlignment = Alignment.Center) {
                    Text(
                        text = label(entries[index]),
                        style = textStyle,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.alpha(if (index == selectedIndex) 1f else 0.4f),
                    )
                }
            }
            items(half) { Box(Modifier.height(itemHeight)) }
        }
    }
    if (selectedIndex in entries.indices) onSettled(selectedIndex)
}

/** The two unit systems side by side; a tap on the other one hands it to onSelect. */
@Composable
fun MetricSwitch(
    selectedSystem: MetricSystem,
    modifier: Modifier = Modifier,
    onSelect: (MetricSystem) -> Unit,
) {
    Row(
        modifier
            .clip(MaterialTheme.shapes.small)
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small),
    ) {
        MetricSystem.entries.forEach { system ->
            val selected = system == selectedSystem
            Box(
                Modifier
                    .weight(1f)
                    .background(if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface)
                    .clickable { if (!selected) onSelect(system) }
                    .padding(vertical = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(system.value),
                    style = MaterialTheme.typography.labelLarge,
                    color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}

/** One dot a page, the current one in the primary colour. */
@Composable
fun HorizontalPagerIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(pageCount) { page ->
            Box(
                Modifier
                    .size(8.dp)
                    .background(
                        if (page == currentPage) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.outlineVariant,
                        CircleShape,
                    ),
            )
        }
    }
}
