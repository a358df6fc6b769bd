/*
 * Renders one clickable row for a logged ingredient in the nutrient detail list, and tapping
 * anywhere on it passes the same pair back through onSelected. A weighted left column stacks the
 * ingredient name and serving text above the meal type icon, meal type title and formatted meal
 * date. The right side shows the selected nutrient's amount in the caller's color. Both the
 * serving text and the nutrient amount are computed from meal.data.portion, so they describe the
 * same quantity.
 */
package diet.dietai.logfood.nutrientdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.i
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.r
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.base.StyledText
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal

// One logged ingredient: name, serving, meal type and time on the left, the nutrient amount on the right.
@Composable
fun BaseComposeRenderer(
    pair: Pair<UserLoggedMeal, MealIngredientWithNutrients>,
    onSelected: (Pair<UserLoggedMeal, MealIngredientWithNutrients>) -> Unit,
    nutrient: NutrientEnum,
    color: Color,
    metricSystem: MetricSystem,
    showTime: Boolean,
) {
    // The minimum height of 40dp keeps the row at a usable tap height even when its text is small,
    // and clickable on the outer Row makes the full width respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .clickable { onSelected(pair) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val ingredient = pair.second
        val meal = pair.first
        // Weight 1f lets the column take only the width left over after the nutrient value is
        // measured, so a long name or serving ellipsizes instead of pushing the value off the row.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The name and serving text are each limited to one line and ellipsized, so the
                // row keeps a single-line title however long the ingredient name is.
                StyledText(
                    text = ingredient.name,
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.i,
                )
                Spacer(modifier = Modifier.size(2.dp))
                StyledText(
                    text = ingredient.getServingText(meal.data.portion, metricSystem),
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.i,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon and the title after it both come from the same mealTypeEnum entry, so
                // they always match.
                Icon(
                    painter = painterResource(meal.data.mealTypeEnum.drawable),
                    contentDescription = "description",
                    modifier = Modifier.size(r(MaterialTheme.typography.k)),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(modifier = Modifier.size(4.dp))
                StyledText(
                    text = stringResource(meal.data.mealTypeEnum.title),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.l,
                )
                Spacer(modifier = Modifier.size(4.dp))
                // meal.data.date is read as epoch milliseconds and converted to a date, then
                // formatted using the showTime flag passed down from the caller.
                StyledText(
                    text = TimeUtils.formatTime(TimeUtils.epochMillisToDate(meal.data.date), showTime),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.l,
                )
            }
        }
        // The amount depends on both the nutrient and the meal's portion, and the nutrient's unit
        // type formats it for display.
        val valueForAmount = ingredient.getValueForAmount(nutrient, meal.data.portion)
        StyledText(
            text = nutrient.unitTypes.unitFormat(valueForAmount),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.i,
        )
    }
}
