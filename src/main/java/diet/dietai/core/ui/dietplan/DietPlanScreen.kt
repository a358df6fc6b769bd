@file:JvmName("DietPlanScreenParts")

package diet.dietai.core.ui.dietplan

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.ui.util.captureComposableAsBitmap
import diet.dietai.core.ui.util.shareBitmap
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * The diet plan tab as the diet screen calls it, laid out by [WeeklyPlanScreen]: logging a planned
 * meal hands over its type, name, text (name and ingredients) and macros ([onLogMeal]); the
 * day/week toggle is also reported as the tab state to keep ([onTabState]: day view, week view);
 * the share buttons share the shown plan as a picture. A missing [selectedDay] is today.
 */
@Composable
fun DietPlanScreen(
    isCreateRequested: Boolean,
    scrollState: ScrollState?,
    isWeekView: Boolean,
    selectedDay: DayOfWeek?,
    weeklyDiet: UserWeeklyPlanDataModel?,
    buttonLoadings: Map<String, Boolean>,
    onReplaceDay: (String) -> Unit,
    onReplaceWeek: (String) -> Unit,
    onReplaceMeal: (MealTypeEnum, String) -> Unit,
    onLogMeal: (MealTypeEnum, String, String, MacroNutrients) -> Unit,
    onDaySelection: (DayOfWeek) -> Unit,
    onWeekSelection: (Boolean) -> Unit,
    onMealClickWeekView: (MealTypeEnum, DayOfWeek) -> Unit,
    onFillWeek: (String) -> Unit,
    onTabState: (Boolean, Boolean) -> Unit,
) {
    val scope = rememberCoroutineScope()
    WeeklyPlanScreen(
        isCreateRequested = isCreateRequested,
        scrollState = scrollState,
        isWeekView = isWeekView,
        selectedDay = selectedDay ?: LocalDate.now().dayOfWeek,
        weeklyDiet = weeklyDiet,
        buttonLoadings = buttonLoadings,
        onAIReplaceAll = onReplaceDay,
        onAIReplaceAllWeek = onReplaceWeek,
        onAIReplace = onReplaceMeal,
        onLogFood = { meal, mealType, _ -> onLogMeal(mealType, meal.name, meal.mealText, meal.macroNutrients) },
        onDaySelection = onDaySelection,
        onWeekSelection = { isWeek ->
            onWeekSelection(isWeek)
            onTabState(!isWeek, isWeek)
        },
        onMealClickWeekView = onMealClickWeekView,
        onGetWeeklyNoData = onFillWeek,
        onShare = { activity, content ->
            if (activity != null) {
                scope.launch {
                    val bitmap = captureComposableAsBitmap(activity, 1.2f, content)
                    if (bitmap != null) shareBitmap(activity, weeklyDiet?.name ?: "", bitmap)
                }
            }
        },
    )
}
