// Stand-in for WheelPickerCompose (not served): SelectorProperties' composable getters as
// the shrunk build calls them (a border, b colour, c enabled, d shape), each a State of its value.
@file:JvmName("HandOnSelectorPropertiesGetters")
@file:Suppress("unused")

package com.commandiron.wheel_picker_compose.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

private class ValueState<T>(override val value: T) : State<T>

fun SelectorProperties.a(composer: Composer): State<BorderStroke?> = ValueState(border)
fun SelectorProperties.b(composer: Composer): State<Color> = ValueState(color)
fun SelectorProperties.c(composer: Composer): State<Boolean> = ValueState(enabled)
fun SelectorProperties.d(composer: Composer): State<Shape> = ValueState(shape)
