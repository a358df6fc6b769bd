// Stand-in for WheelPickerCompose's date wheel (not served): day, month and year wheels side by
// side; each time they settle, the date they show (kept between minDate and maxDate) is handed on.
@file:JvmName("HandOnWheelDatePicker")

package com.commandiron.wheel_picker_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.commandiron.wheel_picker_compose.core.SelectorProperties
import com.commandiron.wheel_picker_compose.core.WheelPickerDefaults
import java.time.LocalDate

/** One wheel: [labels] in a snapping column of [rowCount] rows; the middle row is the selected one. The time wheel uses it too. */
@Composable
internal fun Wheel(
    labels: List<String>,
    state: LazyListState,
    width: Dp,
    rowHeight: Dp,
    rowCount: Int,
    textStyle: TextStyle,
    textColor: Color,
) {
    val half = rowCount / 2
    val selected by remember(state) { derivedStateOf { state.firstVisibleItemIndex } }
    LazyColumn(
        state = state,
        modifier = Modifier.width(width).height(rowHeight * rowCount),
        horizontalAlignment = Alignment.CenterHorizontally,
        flingBehavior = rememberSnapFlingBehavior(state),
    ) {
        items(half) { Box(Modifier.height(rowHeight)) }
        items(labels.size) { index ->
            Box(Modifier.height(rowHeight), contentAlignment = Alignment.Center) {
                Text(
                    text = labels[index],
                    style = textStyle,
                    color = textColor,
                    modifier = Modifier.alpha(if (index == selected) 1f else 0.4f),
                )
            }
        }
        items(half) { Box(Modifier.height(rowHeight)) }
    }
}

/** The selected row's band behind the wheels, as [selectorProperties] draw it. The time wheel uses it too. */
@Composable
internal fun Selector(selectorProperties: SelectorProperties, rowHeight: Dp) {
    if (selectorProperties.enabled) {
        val border = selectorProperties.border
        Box(
            Modifier
                .fillMaxWidth()
                .height(rowHeight)
                .background(selectorProperties.color, selectorProperties.shape)
                .then(if (border != null) Modifier.border(border, selectorProperties.shape) else Modifier),
        )
    }
}

@Composable
fun WheelDatePicker(
    modifier: Modifier = Modifier,
    startDate: LocalDate = LocalDate.now(),
    minDate: LocalDate = LocalDate.MIN,
    maxDate: LocalDate = LocalDate.MAX,
    size: DpSize = DpSize(256.dp, 128.dp),
    rowCount: Int = 3,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    textColor: Color = LocalContentColor.current,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onSnappedDate: (snappedDate: LocalDate) -> Unit = {},
) {
    val firstYear = maxOf(minDate.year, startDate.year - 100)
    val lastYear = minOf(maxDate.year, startDate.year + 100).coerceAtLeast(firstYear)
    val years = (firstYear..lastYear).toList()
    val dayState = rememberLazyListState(startDate.dayOfMonth - 1)
    val monthState = rememberLazyListState(startDate.monthValue - 1)
    val yearState = rememberLazyListState((startDate.year - firstYear).coerceIn(0, years.size - 1))
    val rowHeight = size.height / rowCount
    Box(modifier.size(size), contentAlignment = Alignment.Center) {
        Selector(selectorProperties, rowHeight)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The day wheel always has 31 rows, whatever the month. A day past the month's end is
            // cut to that month's last day when the date is built below, for example 31 with
            // February 2023 gives 28 February. WheelPickerCompose instead shortens the day wheel
            // to the month's length.
            Wheel((1..31).map { it.toString() }, dayState, size.width / 4, rowHeight, rowCount, textStyle, textColor)
            Wheel((1..12).map { it.toString().padStart(2, '0') }, monthState, size.width / 4, rowHeight, rowCount, textStyle, textColor)
            Wheel(years.map { it.toString() }, yearState, size.width / 2, rowHeight, rowCount, textStyle, textColor)
        }
    }
    val day = dayState.firstVisibleItemIndex + 1
    val month = monthState.firstVisibleItemIndex + 1
    val year = years[yearState.firstVisibleItemIndex.coerceIn(0, years.size - 1)]
    val settled = !dayState.isScrollInProgress && !monthState.isScrollInProgress && !yearState.isScrollInProgress
    // The start date is what the wheels show at first; only a date they settle on after that is reported.
    val reported = remember { arrayOf(startDate) }
    LaunchedEffect(day, month, year, settled) {
        if (settled) {
            val first = LocalDate.of(year, month, 1)
            val date = first.withDayOfMonth(minOf(day, first.lengthOfMonth()))
            val snapped = if (date < minDate) minDate else if (date > maxDate) maxDate else date
            if (snapped != reported[0]) {
                reported[0] = snapped
                onSnappedDate(snapped)
            }
        }
    }
}
