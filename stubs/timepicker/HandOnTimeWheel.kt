// Hand-on layer: timepicker.TimeWheel.Picker is WheelPickerCompose's WheelTimePicker lowered (composer, changed masks, default mask).
@file:JvmName("HandOnTimeWheel")
@file:Suppress("UNCHECKED_CAST", "unused")

package timepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import com.commandiron.wheel_picker_compose.WheelTimePicker
import com.commandiron.wheel_picker_compose.core.SelectorProperties
import com.commandiron.wheel_picker_compose.core.TimeFormat
import java.time.LocalTime

private val timePickerBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val defaults = a[11] as Int
    WheelTimePicker(
        modifier = if (defaults and 1 != 0 || a[0] == null) Modifier else a[0] as Modifier,
        startTime = if (defaults and 2 != 0) LocalTime.now() else a[1] as LocalTime,
        minTime = if (defaults and 4 != 0 || a[2] == null) LocalTime.MIN else a[2] as LocalTime,
        maxTime = if (defaults and 8 != 0 || a[3] == null) LocalTime.MAX else a[3] as LocalTime,
        timeFormat = a[4] as TimeFormat,
        size = a[5] as DpSize,
        rowCount = a[6] as Int,
        textStyle = a[7] as TextStyle,
        textColor = Color((a[8] as Long).toULong()),
        selectorProperties = a[9] as SelectorProperties,
        onSnappedTime = a[10] as (LocalTime) -> Unit,
    )
}

object TimeWheel {
    /** WheelTimePicker(modifier, startTime, minTime, maxTime, timeFormat, size, rowCount, textStyle, textColor,
     *  selectorProperties, onSnappedTime) with the composer, both changed masks and the default mask. */
    @JvmStatic fun Picker(
        modifier: Modifier?, startTime: LocalTime?, minTime: LocalTime?, maxTime: LocalTime?, timeFormat: TimeFormat,
        size: DpSize, rowCount: Int, textStyle: TextStyle, textColor: Long, selectorProperties: SelectorProperties,
        onSnappedTime: Function1<*, *>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // The changed masks are ignored and 0 passed, unlike compiled Compose code, which uses
        // them to skip recomposition; only default bits 1 to 8 apply, so later arguments are used
        // as passed even when their default bit is set.
        val a = arrayOf<Any?>(modifier, startTime, minTime, maxTime, timeFormat, size, rowCount, textStyle, textColor,
            selectorProperties, onSnappedTime, defaults)
        (timePickerBridge as ComposableLambda).invoke(a, composer, 0)
    }
}
