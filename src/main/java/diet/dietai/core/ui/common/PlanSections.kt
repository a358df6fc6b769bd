/*
 * The diet plan screen's pieces: the day chips, the day's nutrition totals and one meal's section.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.Meal
import java.time.DayOfWeek
import java.util.Locale
import kotlin.math.roundToInt

/** The week's days as chips in the locale's short names; a tap picks the day. */
@Composable
fun DaySelector(selectedDay: DayOfWeek?, modifier: Modifier?, locale: Locale, onSelect: (DayOfWeek) -> Unit) {
    // A null modifier falls back to the plain Modifier, and SpaceEvenly spreads the seven chips
    // with equal gaps across the full width.
    Row(
        (modifier ?: Modifier).fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // DayOfWeek.entries always runs Monday to Sunday whatever the locale, so the locale
        // changes only the names; a null selectedDay leaves every chip unhighlighted.
        DayOfWeek.entries.forEach { day ->
            val selected = day == selectedDay
            // Each chip is a 40 dp circle, and a tap calls onSelect even for the day already
            // selected, so callers see repeated picks of the same day.
            Box(
                Modifier
                    .size(40.dp)
                    .background(
                        if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainer,
                        CircleShape,
                    )
                    .clickable { onSelect(day) },
                contentAlignment = Alignment.Center,
            ) {
                // TextStyle.SHORT gives the locale's abbreviation, for example Mon for Monday in
                // an English locale.
                Text(
                    text = day.getDisplayName(java.time.format.TextStyle.SHORT, locale),
                    style = MaterialTheme.typography.labelMedium,
                    color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}

/** The day's totals: calories, then protein, fat and carbs in grams. */
@Composable
fun NutritionSummary(calories: Double, protein: Double, fat: Double, carbs: Double) {
    // SpaceBetween pins calories to the left edge and carbs to the right, with the other two
    // spaced between them.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // Each value is rounded with roundToInt, with ties going up, so 1849.5 kcal shows as 1850
        // kcal and 12.4 g protein as P 12 g; a NaN value throws instead.
        listOf(
            "${calories.roundToInt()} kcal",
            "P ${protein.roundToInt()} g",
            "F ${fat.roundToInt()} g",
            "C ${carbs.roundToInt()} g",
        ).forEach { Text(text = it, style = MaterialTheme.typography.titleSmall) }
    }
}

/**
 * One meal of the plan: its type, name, totals, ingredients and preparation; outside share mode
 * a button asks for another meal (a spinner while it is being replaced) and, when onLogClick is
 * given, one logs the meal (disabled while logging).
 */
@Composable
fun MealSection(
    meal: Meal,
    mealType: MealTypeEnum,
    isShareMode: Boolean,
    onAIReplace: () -> Unit,
    onLogClick: (() -> Unit)?,
    buttonLoading: Boolean,
    isEnableLogClick: Boolean,
) {
    Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceContainer) {
        // spacedBy adds 4 dp only between lines that are actually composed, so skipped ingredient
        // or preparation lines leave no gap.
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // mealType.title is a string resource id, resolved in the current locale.
            Text(text = stringResource(mealType.title), style = MaterialTheme.typography.labelLarge)
            Text(text = meal.name, style = MaterialTheme.typography.titleMedium)
            // This uses the same rounding as NutritionSummary, so a meal with 23.5 g protein shows
            // P 24 g.
            Text(
                text = "${meal.calories.roundToInt()} kcal · P ${meal.protein.roundToInt()} g · " +
                    "F ${meal.fat.roundToInt()} g · C ${meal.carbs.roundToInt()} g",
                style = MaterialTheme.typography.bodySmall,
            )
            // Ingredients are joined in list order, so [egg, rice] reads egg, rice, and an empty
            // list omits the line.
            if (meal.ingredients.isNotEmpty()) {
                Text(text = meal.ingredients.joinToString(", "), style = MaterialTheme.typography.bodyMedium)
            }
            // isNotBlank also skips a preparation that holds only whitespace.
            if (meal.preparation.isNotBlank()) {
                Text(text = meal.preparation, style = MaterialTheme.typography.bodySmall)
            }
            // In share mode the whole action row, both buttons included, is left out.
            if (!isShareMode) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    // While buttonLoading is true, a 24 dp spinner replaces the refresh button, so
                    // onAIReplace cannot be tapped again until loading ends.
                    if (buttonLoading) {
                        CircularProgressIndicator(Modifier.size(24.dp))
                    } else {
                        IconButton(onClick = onAIReplace) { Icon(Icons.Filled.Refresh, contentDescription = null) }
                    }
                    // The spacer is composed even when there is no log button, leaving 8 dp after
                    // the refresh control.
                    Spacer(Modifier.size(8.dp))
                    // The log button appears only when onLogClick is non-null, and it is enabled
                    // only while isEnableLogClick is false.
                    onLogClick?.let { log ->
                        IconButton(onClick = log, enabled = !isEnableLogClick) { Icon(Icons.Filled.Add, contentDescription = null) }
                    }
                }
            }
        }
    }
}
