// Hand-on layer: datepicker.ComposeRenderer.DatePicker is WheelPickerCompose's WheelDatePicker lowered (composer, changed masks, default mask).
@file:JvmName("HandOnComposeRenderer")
@file:Suppress("UNCHECKED_CAST", "unused")

package datepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import com.commandiron.wheel_picker_compose.WheelDatePicker
import com.commandiron.wheel_picker_compose.core.SelectorProperties
import java.time.LocalDate

private val datePickerBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val defaults = a[11] as Int
    var minDate = a[2] as LocalDate
    var maxDate = a[3] as LocalDate
    // yearsRange bounds the year wheel: the stand-in's wheel is bounded by the dates, so the range narrows them.
    val years = if (defaults and 16 != 0) null else a[4] as IntRange?
    if (years != null) {
        val first = LocalDate.of(years.first, 1, 1)
        val last = LocalDate.of(years.last, 12, 31)
        if (first > minDate) minDate = first
        if (last < maxDate) maxDate = last
    }
    WheelDatePicker(
        modifier = if (defaults and 1 != 0 || a[0] == null) Modifier else a[0] as Modifier,
        startDate = a[1] as LocalDate,
        minDate = minDate,
        maxDate = maxDate,
        size = a[5] as DpSize,
        rowCount = a[6] as Int,
        textStyle = a[7] as TextStyle,
        textColor = Color((a[8] as Long).toULong()),
        selectorProperties = a[9] as SelectorProperties,
        onSnappedDate = a[10] as (LocalDate) -> Unit,
    )
}

object ComposeRenderer {
    /** WheelDatePicker(modifier, startDate, minDate, maxDate, yearsRange, size, rowCount, textStyle, textColor,
     *  selectorProperties, onSnappedDate) with the composer, both changed masks and the default mask. */
    @JvmStatic fun DatePicker(
        modifier: Modifier?, startDate: LocalDate, minDate: LocalDate, maxDate: LocalDate, yearsRange: IntRange?,
        size: DpSize, rowCount: Int, textStyle: TextStyle, textColor: Long, selectorProperties: SelectorProperties,
        onSnappedDate: Function1<*, *>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val a = arrayOf<Any?>(modifier, startDate, minDate, maxDate, yearsRange, size, rowCount, textStyle, textColor,
            selectorProperties, onSnappedDate, defaults)
        (datePickerBridge as ComposableLambda).invoke(a, composer, 0)
    }
}
