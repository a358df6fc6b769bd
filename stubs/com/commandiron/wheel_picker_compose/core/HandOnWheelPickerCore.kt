// Stand-in for WheelPickerCompose (com.github.commandiron:WheelPickerCompose, JitPack only, not
// served): the members the app calls. The selector is the band behind a wheel's middle row.
@file:JvmName("HandOnWheelPickerCore")
@file:Suppress("ClassName")

package com.commandiron.wheel_picker_compose.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** How the selected row is marked: whether at all, and the band's shape, colour and border. */
class SelectorProperties(val enabled: Boolean, val shape: Shape, val color: Color, val border: BorderStroke?)

/** The shrunk build's names of the selector properties. */
typealias y_2 = SelectorProperties
typealias j_2 = SelectorProperties

enum class TimeFormat { HOUR_24, AM_PM }

object WheelPickerDefaults {
    @Composable
    fun selectorProperties(
        enabled: Boolean = true,
        shape: Shape = RoundedCornerShape(16.dp),
        color: Color = MaterialTheme.colorScheme.surface.copy(alpha = 0.75f),
        border: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
    ): SelectorProperties = SelectorProperties(enabled, shape, color, border)
}
