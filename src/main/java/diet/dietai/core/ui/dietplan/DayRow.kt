package diet.dietai.core.ui.dietplan

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import java.time.DayOfWeek
import java.util.Locale

/**
 * One day row of the weekly view as the shrunk build calls it (dietPlanDaysContent, the content of the
 * day names' SharedFontSizeLayout): [DayColumn]'s arguments in its order, with the row height as a raw
 * dp float and the meal font size as the TextUnit's packed bits.
 */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun DayRow(
    dayOfWeek: DayOfWeek,
    locale: Locale,
    textStyle: TextStyle,
    dayFontSize: TextUnit,
    maxHeight: Float,
    isShareMode: Boolean,
    selectedDay: DayOfWeek,
    weeklyDiet: UserWeeklyPlanDataModel?,
    mealFontSize: Long,
    onDaySelection: (DayOfWeek) -> Unit,
    onMealClick: (MealTypeEnum, DayOfWeek) -> Unit,
    buttonLoadings: Map<*, *>,
    onGetWeeklyNoData: (String) -> Unit,
) = DayColumn(
    dayOfWeek, locale, textStyle, dayFontSize, maxHeight.dp, isShareMode, selectedDay, weeklyDiet,
    O0.n_2(mealFontSize), onDaySelection, onMealClick, buttonLoadings as Map<String, Boolean>, onGetWeeklyNoData,
)
