// Stand-in for WheelPickerCompose's time wheel (not served): hour and minute wheels, and an AM/PM
// wheel for TimeFormat.AM_PM; each time they settle, the time they show (kept between minTime and maxTime) is handed on.
@file:JvmName("HandOnWheelTimePicker")

package com.commandiron.wheel_picker_compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.commandiron.wheel_picker_compose.core.SelectorProperties
import com.commandiron.wheel_picker_compose.core.TimeFormat
import com.commandiron.wheel_picker_compose.core.WheelPickerDefaults
import java.time.LocalTime

@Composable
fun WheelTimePicker(
    modifier: Modifier = Modifier,
    startTime: LocalTime = LocalTime.now(),
    minTime: LocalTime = LocalTime.MIN,
    maxTime: LocalTime = LocalTime.MAX,
    timeFormat: TimeFormat = TimeFormat.HOUR_24,
    size: DpSize = DpSize(128.dp, 128.dp),
    rowCount: Int = 3,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    textColor: Color = LocalContentColor.current,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onSnappedTime: (snappedTime: LocalTime) -> Unit = {},
) {
    val amPm = timeFormat == TimeFormat.AM_PM
    // AM/PM hours run 12, 1, ..., 11; the third wheel says which half of the day.
    val hourLabels = if (amPm) (0..11).map { if (it == 0) "12" else it.toString() } else (0..23).map { it.toString().padStart(2, '0') }
    val hourState = rememberLazyListState(if (amPm) startTime.hour % 12 else startTime.hour)
    val minuteState = rememberLazyListState(startTime.minute)
    val halfState = rememberLazyListState(if (startTime.hour >= 12) 1 else 0)
    val rowHeight = size.height / rowCount
    val columns = if (amPm) 3 else 2
    Box(modifier.size(size), contentAlignment = Alignment.Center) {
        Selector(selectorProperties, rowHeight)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Wheel(hourLabels, hourState, size.width / columns, rowHeight, rowCount, textStyle, textColor)
            Wheel((0..59).map { it.toString().padStart(2, '0') }, minuteState, size.width / columns, rowHeight, rowCount, textStyle, textColor)
            if (amPm) Wheel(listOf("AM", "PM"), halfState, size.width / columns, rowHeight, rowCount, textStyle, textColor)
        }
    }
    val hourIndex = hourState.firstVisibleItemIndex.coerceIn(0, hourLabels.size - 1)
    val hour = if (amPm) hourIndex + 12 * halfState.firstVisibleItemIndex.coerceIn(0, 1) else hourIndex
    val minute = minuteState.firstVisibleItemIndex.coerceIn(0, 59)
    val settled = !hourState.isScrollInProgress && !minuteState.isScrollInProgress && !halfState.isScrollInProgress
    // The start time is what the wheels show at first; only a time they settle on after that is reported.
    val reported = remember { arrayOf(startTime.withSecond(0).withNano(0)) }
    LaunchedEffect(hour, minute, settled) {
        if (settled) {
            val time = LocalTime.of(hour, minute)
            val snapped = if (time < minTime) minTime else if (time > maxTime) maxTime else time
            if (snapped != reported[0]) {
                reported[0] = snapped
                onSnappedTime(snapped)
            }
        }
    }
}
