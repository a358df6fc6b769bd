// Hand-on layer: unit.DayItemSize, the weekly plan's shared day-label font size (what
// SharedFontSizeLayout hands its content), is Compose's TextUnit.
@file:JvmName("HandOnUnitKt")

package unit

typealias DayItemSize = androidx.compose.ui.unit.TextUnit
