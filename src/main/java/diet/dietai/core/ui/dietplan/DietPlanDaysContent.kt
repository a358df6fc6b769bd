/*
 * Returns a composable lambda rather than drawing directly. Every argument except the item size is
 * captured when dietPlanDaysContent is called. The DayItemSize is supplied later by whoever
 * invokes the lambda, and it reaches each DayRow.
 */
package diet.dietai.core.ui.dietplan

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import java.time.DayOfWeek
import java.util.Locale
import text.DayLabelStyle
import unit.DayItemSize

// Content that stacks one DayRow per day in a column; every row gets the same shared arguments.
internal fun dietPlanDaysContent(
    days: List<DayOfWeek>,
    locale: Locale,
    labelStyle: DayLabelStyle,
    itemWidth: Float,
    isWeeklySelected: Boolean,
    selectedDay: DayOfWeek,
    dietPlan: UserWeeklyPlanDataModel,
    accentColor: Long,
    onDaySelected: (DayOfWeek) -> Unit,
    onReplace: (MealTypeEnum, DayOfWeek) -> Unit,
    mealSelection: Map<*, *>,
    onMealClick: (String) -> Unit
): @Composable (DayItemSize) -> Unit = { itemSize ->
    Column {
        // Rows follow the list order top to bottom, so a repeated day yields a repeated row and an
        // empty list leaves the Column empty.
        for (day in days) {
            // Arguments are positional, so any reordering of DayRow's parameters must be mirrored
            // here.
            DayRow(
                day,
                locale,
                labelStyle,
                itemSize,
                itemWidth,
                isWeeklySelected,
                selectedDay,
                dietPlan,
                accentColor,
                onDaySelected,
                onReplace,
                mealSelection,
                onMealClick
            )
        }
    }
}
