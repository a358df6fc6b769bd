/*
 * The home screen's small pieces: the day strip, the pager's dots under its name there, the chart
 * legend's dot, and the Account dashboard's Health Connect promo.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Close
import diet.dietai.core.common.utils.TimeUtils
import java.time.LocalDate
import java.util.Locale

/**
 * The seven days up to today, each with its short weekday name and day of month; the selected
 * date is filled and a tap picks a day.
 */
@Composable
fun DateSelector(selected: LocalDate, modifier: Modifier = Modifier, locale: Locale = Locale.getDefault(), onSelect: (LocalDate) -> Unit) {
    val today = TimeUtils.now().toLocalDate()
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        (6 downTo 0).map { today.minusDays(it.toLong()) }.forEach { day ->
            val isSelected = day == selected
            Column(
                Modifier
                    .background(
                        if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent,
                        MaterialTheme.shapes.small,
                    )
                    .clickable { onSelect(day) }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val color = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onBackground
                Text(day.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, locale), style = MaterialTheme.typography.labelSmall, color = color)
                Text(day.dayOfMonth.toString(), style = MaterialTheme.typography.titleSmall, color = color)
            }
        }
    }
}

/** The pager's dots under the name the home tabs use. */
@Composable
fun PagerIndicator(pageCount: Int, currentPage: Int, modifier: Modifier = Modifier) =
    HorizontalPagerIndicator(pageCount, currentPage, modifier)

/** A small round mark in color, as a chart legend shows it. */
@Composable
fun LegendDot(color: Color, modifier: Modifier = Modifier) {
    Box(modifier.size(8.dp).background(color, CircleShape))
}

/** An icon with a label above its value, as the profile tiles show a weight or a height. */
@Composable
fun IconValueTile(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    label: String,
    value: String,
    labelStyle: androidx.compose.ui.text.TextStyle,
    valueStyle: androidx.compose.ui.text.TextStyle,
    labelColor: Color,
    valueColor: Color,
    iconTint: Color,
    iconSize: androidx.compose.ui.unit.Dp,
    modifier: Modifier = Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.material3.Icon(icon, contentDescription = null, modifier = Modifier.size(iconSize), tint = iconTint)
        Column(Modifier.padding(start = 8.dp)) {
            Text(label, style = labelStyle, color = labelColor)
            Text(value, style = valueStyle, color = valueColor)
        }
    }
}

/**
 * The Account dashboard's Health Connect promo: the banner, whose button opens the Health Connect
 * dialog ([onFirstClick]), and a close button that dismisses the promo ([onSecondClick]).
 */
@Composable
fun HomeTopBar(onFirstClick: () -> Unit, onSecondClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HCPromoBanner(androidx.compose.ui.res.stringResource(diet.dietai.R.string.steps_hc_message), onFirstClick, Modifier.weight(1f))
        androidx.compose.material3.IconButton(onClick = onSecondClick) {
            androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, contentDescription = "close")
        }
    }
}
