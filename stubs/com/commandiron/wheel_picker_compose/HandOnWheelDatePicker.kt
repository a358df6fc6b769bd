// Stand-in for WheelPickerCompose's WheelDatePicker (not served): three wheels (day, month, year)
// of rowCount rows each; the middle row is the choice. When a wheel comes to rest the date it
// shows, kept within [minDate, maxDate], is reported through onSnappedDate.
@file:JvmName("HandOnWheelDatePicker")

package com.commandiron.wheel_picker_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.commandiron.wheel_picker_compose.core.SelectorProperties
import com.commandiron.wheel_picker_compose.core.WheelPickerDefaults
import java.time.LocalDate
import java.time.format.TextStyle as JavaTextStyle
import java.util.Locale

@Composable
fun WheelDatePicker(
    modifier: Modifier = Modifier,
    startDate: LocalDate = LocalDate.now(),
    minDate: LocalDate = LocalDate.MIN,
    maxDate: LocalDate = LocalDate.MAX,
    yearsRange: IntRange? = IntRange(1922, 2122),
    size: DpSize = DpSize(256.dp, 128.dp),
    rowCount: Int = 3,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    textColor: Color = LocalContentColor.current,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onSnappedDate: (snappedDate: LocalDate) -> Unit = {},
) {
    val firstYear = maxOf(minDate.year, yearsRange?.first ?: minDate.year)
    val lastYear = minOf(maxDate.year, yearsRange?.last ?: maxDate.year)
    val years = (firstYear..lastYear).toList()
    var date by remember { mutableStateOf(startDate.coerceIn(minDate, maxDate)) }
    val rowHeight = size.height / rowCount

    fun pick(day: Int = date.dayOfMonth, month: Int = date.monthValue, year: Int = date.year) {
        val monthStart = LocalDate.of(year, month, 1)
        val picked = monthStart.withDayOfMonth(minOf(day, monthStart.lengthOfMonth())).coerceIn(minDate, maxDate)
        date = picked
        onSnappedDate(picked)
    }

    Box(modifier = modifier.size(size), contentAlignment = Alignment.Center) {
        if (selectorProperties.enabled().value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(rowHeight)
                    .background(selectorProperties.color().value, selectorProperties.shape().value)
                    .let { m ->
                        selectorProperties.border().value?.let { m.border(it, selectorProperties.shape().value) } ?: m
                    },
            )
        }
        Row(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            Wheel(Modifier.weight(1f), (1..31).toList(), date.dayOfMonth, rowCount, rowHeight, textStyle, textColor,
                { it.toString() }) { pick(day = it) }
            Wheel(Modifier.weight(2f), (1..12).toList(), date.monthValue, rowCount, rowHeight, textStyle, textColor,
                { java.time.Month.of(it).getDisplayName(JavaTextStyle.SHORT, Locale.getDefault()) }) { pick(month = it) }
            Wheel(Modifier.weight(1.5f), years, date.year, rowCount, rowHeight, textStyle, textColor,
                { it.toString() }) { pick(year = it) }
        }
    }
}

/** One wheel: the values in a list that rests on whole rows; the row in the middle is selected. */
@Composable
private fun Wheel(
    modifier: Modifier,
    values: List<Int>,
    selected: Int,
    rowCount: Int,
    rowHeight: androidx.compose.ui.unit.Dp,
    textStyle: TextStyle,
    textColor: Color,
    label: (Int) -> String,
    onSnapped: (Int) -> Unit,
) {
    // Blank rows above and below let the first and last values reach the middle.
    val padding = rowCount / 2
    val state = rememberLazyListState(maxOf(0, values.indexOf(selected)))
    LaunchedEffect(state) {
        snapshotFlow { state.isScrollInProgress }.collect { scrolling ->
            if (!scrolling) values.getOrNull(state.firstVisibleItemIndex)?.let { if (it != selected) onSnapped(it) }
        }
    }
    LazyColumn(
        modifier = modifier.fillMaxHeight(),
        state = state,
        flingBehavior = rememberSnapFlingBehavior(state),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(values.size + 2 * padding) { index ->
            val value = values.getOrNull(index - padding)
            Box(modifier = Modifier.height(rowHeight), contentAlignment = Alignment.Center) {
                if (value != null) {
                    Text(label(value), style = textStyle, color = textColor, textAlign = TextAlign.Center)
                }
            }
        }
    }
}
