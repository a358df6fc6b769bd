// Hand-on layer: text.DayLabelStyle, the weekly plan's day-label style, is Compose's TextStyle.
@file:JvmName("HandOnDayLabelStyleKt")

package text

typealias DayLabelStyle = androidx.compose.ui.text.TextStyle
