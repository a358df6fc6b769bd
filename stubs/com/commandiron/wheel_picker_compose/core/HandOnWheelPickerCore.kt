// Stand-in for WheelPickerCompose (com.github.commandiron:WheelPickerCompose, JitPack only, not
// served): the selector look of a wheel picker and the time formats, as the callers use them.
@file:JvmName("HandOnWheelPickerCore")

package com.commandiron.wheel_picker_compose.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

enum class TimeFormat { HOUR_24, AM_PM }

/** How the selected row of a wheel is drawn: on or off, its shape, fill and border. */
interface SelectorProperties {
    @Composable fun enabled(): State<Boolean>
    @Composable fun shape(): State<Shape>
    @Composable fun color(): State<Color>
    @Composable fun border(): State<BorderStroke?>
}

private class DefaultSelectorProperties(
    private val enabled: Boolean,
    private val shape: Shape,
    private val color: Color,
    private val border: BorderStroke?,
) : SelectorProperties {
    @Composable override fun enabled(): State<Boolean> = rememberUpdatedState(enabled)
    @Composable override fun shape(): State<Shape> = rememberUpdatedState(shape)
    @Composable override fun color(): State<Color> = rememberUpdatedState(color)
    @Composable override fun border(): State<BorderStroke?> = rememberUpdatedState(border)
}

object WheelPickerDefaults {
    @Composable
    fun selectorProperties(
        enabled: Boolean = true,
        shape: Shape = RoundedCornerShape(16.dp),
        color: Color = MaterialTheme.colorScheme.surface.copy(alpha = 0.2f),
        border: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
    ): SelectorProperties = DefaultSelectorProperties(enabled, shape, color, border)
}
