/*
 * Builds the Compose UI for a diet plan screen: a day/week toggle, then either a week grid of day
 * rows or one day's nutrition summary and meal sections. WeeklyPlanScreen picks the branch from
 * isWeekView and whether the selected day has a plan. It gives onShare a lambda that draws the
 * same content again with the action callback set to null, which WeekPlanContent and MealsSection
 * treat as share mode: a logo header replaces the action header, and highlights and clickable
 * labels are turned off. Loading state arrives as a map keyed by button id strings. Each button
 * reads its spinner from the same key it passes to its callback, so the caller must store loading
 * state under the ids it receives.
 */
package diet.dietai.core.ui.dietplan

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import composeutils.ContentBox
import composeutils.dpToPx
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.ui.base.DietComponents.AppLogo
import diet.dietai.core.ui.base.AutoSizeText
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.LoadingButton
import diet.dietai.core.ui.base.SegmentedButtonRow
import diet.dietai.core.ui.base.SharedFontSizeLayout
import diet.dietai.core.ui.base.SmallLoadingButton
import diet.dietai.core.ui.base.segmentedButtonColors
import diet.dietai.core.ui.common.DaySelector
import diet.dietai.core.ui.common.MealSection
import diet.dietai.core.ui.common.NutritionSummary
import diet.dietai.domain.model.Meal
import androidx.compose.foundation.verticalScroll
import androidx.work.impl.model.r
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale
import textmeasure.measureTextHeight

/**
 * Header, nutrition summary and the four meal sections of one day's plan.
 *
 * @param plan The user's diet plan containing meal data.
 * @param buttonLoadings A map of button loading states.
 * @param onAIReplaceAll Callback for replacing the entire day's plan via AI.
 * @param onAIReplace Callback for replacing a single meal via AI.
 * @param onLogFood Callback for logging a meal.
 * @param onReplaceAll Callback of the header's icon button; null renders the plain header without actions.
 */
@Composable
fun ColumnScope.MealsSection(
    plan: UserDietPlan,
    buttonLoadings: Map<String, Boolean>,
    onAIReplaceAll: (String) -> Unit,
    onAIReplace: (MealTypeEnum, String) -> Unit,
    isCreateRequested: Boolean,
    onLogFood: (Meal, MealTypeEnum, String) -> Unit,
    onReplaceAll: (() -> Unit)?
) {
    // A null onReplaceAll marks the copy drawn for sharing: WeeklyPlanScreen passes null when it
    // rebuilds this section inside onShare, so the shared output carries no action buttons.
    val isShareMode = onReplaceAll == null
    if (onReplaceAll == null) {
        // In share mode the header shows only the logo and the plan name, with no replace or share
        // buttons.
        ReplaceWeekHeader(weekName = plan.data.name)
    } else {
        // onReplaceAll is non-null in this branch, so wrapping it in a lambda calls it directly.
        ReplaceDaySection(
            buttonName = plan.data.name,
            buttonLoadings = buttonLoadings,
            onAIReplaceAll = { onAIReplaceAll(it) },
            onReplaceAll = { onReplaceAll() }
        )
    }

    // The four totals come from the plan data's own aggregation methods, in the order calories,
    // protein, fat, carbs.
    NutritionSummary(
        plan.data.totalCalories(),
        plan.data.totalProtein(),
        plan.data.totalFat(),
        plan.data.totalCarbs()
    )
    Spacer(modifier = Modifier.size(16.dp))

    // Each meal builds its button key as the button id, an underscore and the meal type id. The
    // same string is passed to onAIReplace and used to look up buttonLoadings, so a caller that
    // sets loading under the received id turns on the spinner of exactly this meal's button.
    MealSection(
        meal = plan.data.breakfast,
        mealType = MealTypeEnum.BREAKFAST,
        isShareMode = isShareMode,
        onAIReplace = {
            onAIReplace(MealTypeEnum.BREAKFAST, ButtonIds.REPLACE_MEAL.id + "_" + MealTypeEnum.BREAKFAST.id)
        },
        onLogClick = if (isCreateRequested) null else {
            { onLogFood(plan.data.breakfast, MealTypeEnum.BREAKFAST, ButtonIds.LOG_MEAL.id + "_" + MealTypeEnum.BREAKFAST.id) }
        },
        buttonLoading = buttonLoadings[ButtonIds.REPLACE_MEAL.id + "_" + MealTypeEnum.BREAKFAST.id] ?: false,
        isEnableLogClick = buttonLoadings[ButtonIds.LOG_MEAL.id + "_" + MealTypeEnum.BREAKFAST.id] ?: false
    )
    Spacer(modifier = Modifier.size(16.dp))

    // Same wiring as breakfast, with LUNCH in both the callback argument and the loading keys.
    MealSection(
        meal = plan.data.lunch,
        mealType = MealTypeEnum.LUNCH,
        isShareMode = isShareMode,
        onAIReplace = {
            onAIReplace(MealTypeEnum.LUNCH, ButtonIds.REPLACE_MEAL.id + "_" + MealTypeEnum.LUNCH.id)
        },
        onLogClick = if (isCreateRequested) null else {
            { onLogFood(plan.data.lunch, MealTypeEnum.LUNCH, ButtonIds.LOG_MEAL.id + "_" + MealTypeEnum.LUNCH.id) }
        },
        buttonLoading = buttonLoadings[ButtonIds.REPLACE_MEAL.id + "_" + MealTypeEnum.LUNCH.id] ?: false,
        isEnableLogClick = buttonLoadings[ButtonIds.LOG_MEAL.id + "_" + MealTypeEnum.LUNCH.id] ?: false
    )
    Spacer(modifier = Modifier.size(16.dp))

    // Same wiring as breakfast, with DINNER in both the callback argument and the loading keys.
    MealSection(
        meal = plan.data.dinner,
        mealType = MealTypeEnum.DINNER,
        isShareMode = isShareMode,
        onAIReplace = {
            onAIReplace(MealTypeEnum.DINNER, ButtonIds.REPLACE_MEAL.id + "_" + MealTypeEnum.DINNER.id)
        },
        onLogClick = if (isCreateRequested) null else {
            { onLogFood(plan.data.dinner, MealTypeEnum.DINNER, ButtonIds.LOG_MEAL.id + "_" + MealTypeEnum.DINNER.id) }
        },
        buttonLoading = buttonLoadings[ButtonIds.REPLACE_MEAL.id + "_" + MealTypeEnum.DINNER.id] ?: false,
        isEnableLogClick = buttonLoadings[ButtonIds.LOG_MEAL.id + "_" + MealTypeEnum.DINNER.id] ?: false
    )
    Spacer(modifier = Modifier.size(16.dp))

    // Same wiring as breakfast, with SNACK in both the callback argument and the loading keys.
    MealSection(
        meal = plan.data.snack,
        mealType = MealTypeEnum.SNACK,
        isShareMode = isShareMode,
        onAIReplace = {
            onAIReplace(MealTypeEnum.SNACK, ButtonIds.REPLACE_MEAL.id + "_" + MealTypeEnum.SNACK.id)
        },
        onLogClick = if (isCreateRequested) null else {
            { onLogFood(plan.data.snack, MealTypeEnum.SNACK, ButtonIds.LOG_MEAL.id + "_" + MealTypeEnum.SNACK.id) }
        },
        buttonLoading = buttonLoadings[ButtonIds.REPLACE_MEAL.id + "_" + MealTypeEnum.SNACK.id] ?: false,
        isEnableLogClick = buttonLoadings[ButtonIds.LOG_MEAL.id + "_" + MealTypeEnum.SNACK.id] ?: false
    )

    // Bottom gap: 8 dp in the shared copy and 48 dp on screen, so the interactive view leaves
    // extra room below the last meal.
    Spacer(modifier = Modifier.height(if (isShareMode) 8.dp else 48.dp))
}

/**
 * One row of the weekly view: the day label and the meal names of that day,
 * or a "no data" placeholder with a button when the day has no plan.
 */
@Composable
fun DayColumn(
    dayOfWeek: DayOfWeek,
    locale: Locale,
    textStyle: TextStyle,
    dayFontSize: TextUnit,
    maxHeight: Dp,
    isShareMode: Boolean,
    selectedDay: DayOfWeek,
    weeklyDiet: UserWeeklyPlanDataModel?,
    mealFontSize: TextUnit,
    onDaySelection: (DayOfWeek) -> Unit,
    onMealClick: (MealTypeEnum, DayOfWeek) -> Unit,
    buttonLoadings: Map<String, Boolean>,
    onGetWeeklyNoData: (String) -> Unit
) {
    // The height of one line of day text becomes the width of the label column, because the label
    // is drawn rotated by 90 degrees and its line height then runs horizontally.
    val labelHeight = measureTextHeight("g", textStyle.copy(fontSize = dayFontSize))
    // Every day row has the same fixed height, computed once in WeekPlanContent, so all seven rows
    // line up.
    Row(
        modifier = Modifier.height(maxHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContentBox {
            // Day name, turned sideways to fit the narrow label column
            Box(
                modifier = Modifier
                    .size(labelHeight, maxHeight)
                    .clickable(enabled = !isShareMode) { onDaySelection(dayOfWeek) },
                contentAlignment = Alignment.Center
            ) {
                // rotate only changes drawing, not layout, so the surrounding Box size is what
                // reserves the space. maxLines = 1 and softWrap = false keep the name on one line,
                // whose width WeekPlanContent has limited to the row height.
                Text(
                    text = dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, locale),
                    modifier = Modifier.rotate(-90f),
                    style = textStyle.copy(fontSize = dayFontSize),
                    maxLines = 1,
                    softWrap = false
                )
            }
        }

        // The selected day is highlighted only on screen. In share mode every row uses the surface
        // color, so the shared image shows no selection.
        val isHighlighted = dayOfWeek == selectedDay && !isShareMode
        val containerColor = if (isHighlighted) {
            MaterialTheme.colorScheme.secondaryContainer
        } else {
            MaterialTheme.colorScheme.surface
        }
        // weight(1f) gives this box all the row width left after the label column.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(containerColor, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .clickable { onDaySelection(dayOfWeek) }
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            // getPlan returning null for this day switches the row to the placeholder branch
            // below.
            val plan = weeklyDiet?.getPlan(dayOfWeek)
            if (plan != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Meal cells follow MealTypeEnum.entries order, the same order WeekPlanContent
                    // uses for the title row, so each meal name sits under its title. Equal
                    // weights split the width evenly.
                    MealTypeEnum.entries.forEach { mealType ->
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .clip(MaterialTheme.shapes.small),
                            contentAlignment = Alignment.Center
                        ) {
                            // Uses the same selected-and-not-shared test as the container, so the
                            // text color changes together with the background.
                            val mealColor = if (dayOfWeek == selectedDay && !isShareMode) {
                                MaterialTheme.colorScheme.secondary
                            } else {
                                MaterialTheme.colorScheme.onBackground
                            }
                            // Meal names shrink from mealFontSize down to 8 sp and may use up to
                            // three lines. The row height is sized in WeekPlanContent to fit three
                            // bodyMedium lines.
                            AutoSizeText(
                                text = plan.data.getMeal(mealType).name,
                                modifier = Modifier.clickable { onMealClick(mealType, dayOfWeek) },
                                color = mealColor,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 3,
                                fontSizeRange = FontSizeRange(8.sp, mealFontSize),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            } else {
                // A placeholder is shown when the day has no plan.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(2131231016),
                        contentDescription = "No data meal",
                        modifier = Modifier.height(40.dp)
                    )
                    // Every empty day row reads and reports the single WEEK_NO_DATA key. Pressing
                    // the button in one row therefore shows loading in all empty rows at once.
                    SmallLoadingButton(
                        onClick = { onGetWeeklyNoData(ButtonIds.WEEK_NO_DATA.id) },
                        modifier = Modifier.defaultMinSize(minHeight = 24.dp),
                        isLoading = buttonLoadings[ButtonIds.WEEK_NO_DATA.id] ?: false,
                        contentPadding = PaddingValues(4.dp, 2.dp, 4.dp, 2.dp),
                        size = IntSize(dpToPx(90.dp), dpToPx(18.dp))
                    ) {
                        Icon(imageVector = Icons.Default.Add, contentDescription = null)
                    }
                }
            }
        }
    }
    // Adds an 8 dp gap after each day row.
    Spacer(modifier = Modifier.size(8.dp))
}

/**
 * Diet plan screen: the day/week toggle followed by either the weekly overview
 * or the selected day's meals, with a placeholder when the day has no plan.
 *
 * @param selectedDay The currently selected day of the week.
 * @param weeklyDiet The diet plan for the week, or null if none.
 * @param buttonLoadings Map of button loading states.
 * @param onAIReplaceAll Callback to replace all meals of the selected day.
 * @param onAIReplaceAllWeek Callback to replace the whole week.
 * @param onAIReplace Callback to replace a single meal.
 * @param onDaySelection Callback when a day is selected.
 * @param onWeekSelection Callback when the day/week toggle changes.
 * @param onShare Receives the activity and the content to share.
 */
@Composable
fun WeeklyPlanScreen(
    isCreateRequested: Boolean,
    scrollState: ScrollState?,
    isWeekView: Boolean,
    selectedDay: DayOfWeek,
    weeklyDiet: UserWeeklyPlanDataModel?,
    buttonLoadings: Map<String, Boolean>,
    onAIReplaceAll: (String) -> Unit,
    onAIReplaceAllWeek: (String) -> Unit,
    onAIReplace: (MealTypeEnum, String) -> Unit,
    onLogFood: (Meal, MealTypeEnum, String) -> Unit,
    onDaySelection: (DayOfWeek) -> Unit,
    onWeekSelection: (Boolean) -> Unit,
    onMealClickWeekView: (MealTypeEnum, DayOfWeek) -> Unit,
    onGetWeeklyNoData: (String) -> Unit,
    onShare: (Activity?, @Composable () -> Unit) -> Unit
) {
    // The preview has no hosting activity
    val activity: Activity? = if (LocalInspectionMode.current) {
        Activity()
    } else {
        // LocalActivity.current can be null, which is why activity and onShare's first parameter
        // are nullable.
        LocalActivity.current
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Scrolling is turned on only when a scroll state is supplied and there is content to
        // scroll: the week view, or a day that has a plan. The empty-day placeholder stays
        // unscrolled so it can fill and center in the bounded height.
        val isScrollable = scrollState != null && (isWeekView || weeklyDiet?.getPlan(selectedDay) != null)
        // isScrollable is true only when scrollState is non-null, so the !! in this chain cannot
        // throw.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .then(if (isScrollable) Modifier.verticalScroll(scrollState!!) else Modifier),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The toggle reports false for the day button and true for the week button. That value
            // goes straight to onWeekSelection.
            SegmentedToggle(isWeekSelected = isWeekView, onDaySelection = onWeekSelection)
            Spacer(modifier = Modifier.size(8.dp))

            if (isWeekView) {
                // The on-screen week view gets a non-null onShare, so it shows the action header
                // and highlights.
                WeekPlanContent(
                    onDaySelection = onDaySelection,
                    selectedDay = selectedDay,
                    weeklyDiet = weeklyDiet,
                    onAIReplace = onMealClickWeekView,
                    buttonLoadings = buttonLoadings,
                    onReplaceAll = onGetWeeklyNoData,
                    onAIReplaceAll = onAIReplaceAllWeek,
                    onShare = {
                        onShare(activity) {
                            // WeekPlanContent is a ColumnScope extension, so the shared content
                            // wraps it in a Column to supply the receiver. Passing onShare = null
                            // makes the copy render in share mode with no nested share button.
                            Column {
                                WeekPlanContent(
                                    onDaySelection = onDaySelection,
                                    selectedDay = selectedDay,
                                    weeklyDiet = weeklyDiet,
                                    onAIReplace = onMealClickWeekView,
                                    buttonLoadings = buttonLoadings,
                                    onReplaceAll = onGetWeeklyNoData,
                                    onAIReplaceAll = onAIReplaceAllWeek,
                                    onShare = null
                                )
                            }
                        }
                    }
                )
            } else {
                val locale = AppUtils.currentLocale()
                DaySelector(selectedDay, null, locale) { onDaySelection(it) }

                // The day view shows meals only when the week model has a plan for the selected
                // day. A null weeklyDiet or a missing day falls through to the placeholder.
                val plan = weeklyDiet?.getPlan(selectedDay)
                if (plan != null) {
                    MealsSection(
                        plan = plan,
                        buttonLoadings = buttonLoadings,
                        onAIReplaceAll = onAIReplaceAll,
                        onAIReplace = onAIReplace,
                        isCreateRequested = isCreateRequested,
                        onLogFood = onLogFood,
                        onReplaceAll = {
                            onShare(activity) {
                                Column {
                                    MealsSection(
                                        plan = plan,
                                        buttonLoadings = buttonLoadings,
                                        onAIReplaceAll = onAIReplaceAll,
                                        onAIReplace = onAIReplace,
                                        isCreateRequested = isCreateRequested,
                                        onLogFood = onLogFood,
                                        onReplaceAll = null
                                    )
                                }
                            }
                        }
                    )
                } else {
                    // This branch runs only when isScrollable is false, so the column has a
                    // bounded height and fillMaxSize with Center alignment puts the placeholder in
                    // the middle of the screen.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(2131231016),
                                contentDescription = "No data meal",
                                modifier = Modifier.size(200.dp)
                            )
                            AutoSizeText(
                                text = stringResource(2131887391),
                                color = MaterialTheme.colorScheme.onBackground,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Spacer(modifier = Modifier.size(8.dp))
                            // This button uses the same WEEK_NO_DATA key as the empty rows in the
                            // week view, so one loading flag drives both.
                            LoadingButton(
                                text = stringResource(2131886748),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(horizontal = 16.dp),
                                isLoading = buttonLoadings[ButtonIds.WEEK_NO_DATA.id] ?: false,
                                iconRes = 2131231169,
                                textStyle = MaterialTheme.typography.labelMedium,
                                size = IntSize(dpToPx(90.dp), dpToPx(16.dp)),
                                onClick = { onGetWeeklyNoData(ButtonIds.WEEK_NO_DATA.id) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Header of a day: the plan name, the replace-day button and an icon button.
 */
@Composable
fun ColumnScope.ReplaceDaySection(
    buttonName: String,
    buttonLoadings: Map<String, Boolean>,
    onAIReplaceAll: (String) -> Unit,
    onReplaceAll: () -> Unit
) {
    // The minimum height of 40 dp matches the icon button's height, so the header keeps its height
    // even when the title text is small.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the name take only the width left after the button and icon are
        // measured. It shrinks down to 8 sp and then ellipsizes after two lines.
        AutoSizeText(
            text = buttonName,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            fontSizeRange = FontSizeRange(8.sp, MaterialTheme.typography.titleMedium.fontSize),
            style = MaterialTheme.typography.titleMedium
        )
        // The button id is both the loading key and the value passed to onAIReplaceAll, so the
        // caller sets REPLACE_DAY loading under the id it receives.
        LoadingButton(
            text = stringResource(2131886676),
            isLoading = buttonLoadings[ButtonIds.REPLACE_DAY.id] ?: false,
            iconRes = 2131231254,
            textStyle = MaterialTheme.typography.labelMedium,
            size = IntSize(dpToPx(60.dp), dpToPx(16.dp)),
            onClick = { onAIReplaceAll(ButtonIds.REPLACE_DAY.id) }
        )
        // The share icon runs onReplaceAll unchanged. MealsSection passes a lambda here only when
        // it is not in share mode.
        IconButton(
            onClick = onReplaceAll,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .size(32.dp, 40.dp)
        ) {
            Icon(imageVector = Icons.Default.Share, contentDescription = null)
        }
    }
}

/**
 * Header of a week: the plan name, the replace-week button and an icon button.
 */
@Composable
fun ColumnScope.ReplaceWeekSection(
    buttonName: String,
    buttonLoadings: Map<String, Boolean>,
    onAIReplaceAll: (String) -> Unit,
    onReplaceAll: () -> Unit
) {
    // Same layout as ReplaceDaySection, except for the titleLarge style, the WEEK_REPLACE key and
    // a smaller 28 by 36 dp icon button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AutoSizeText(
            text = buttonName,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            fontSizeRange = FontSizeRange(8.sp, MaterialTheme.typography.titleLarge.fontSize),
            style = MaterialTheme.typography.titleLarge
        )
        // WEEK_REPLACE is both the loading key read here and the id handed to onAIReplaceAll.
        LoadingButton(
            text = stringResource(2131886676),
            isLoading = buttonLoadings[ButtonIds.WEEK_REPLACE.id] ?: false,
            iconRes = 2131231254,
            textStyle = MaterialTheme.typography.labelMedium,
            size = IntSize(dpToPx(60.dp), dpToPx(16.dp)),
            onClick = { onAIReplaceAll(ButtonIds.WEEK_REPLACE.id) }
        )
        IconButton(
            onClick = onReplaceAll,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .size(28.dp, 36.dp)
        ) {
            Icon(imageVector = Icons.Default.Share, contentDescription = null)
        }
    }
}

/**
 * Header of a day without actions: logo and plan name.
 */
@Composable
fun ColumnScope.ReplaceWeekHeader(weekName: String) {
    // Used by MealsSection for its share-mode header. The name is right-aligned in the space left
    // after the logo.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppLogo(true)
        AutoSizeText(
            text = weekName,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            fontSizeRange = FontSizeRange(8.sp, MaterialTheme.typography.titleMedium.fontSize),
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Header of a week without actions: logo and plan name.
 */
@Composable
fun ColumnScope.WeekHeader(text: String) {
    // Same layout as ReplaceWeekHeader. WeekPlanContent uses it as the share-mode header of the
    // week view.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppLogo(true)
        AutoSizeText(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            fontSizeRange = FontSizeRange(8.sp, MaterialTheme.typography.titleMedium.fontSize),
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Weekly overview: header, meal type titles and one row per day, starting at the
 * locale's first day of the week.
 */
@Composable
fun ColumnScope.WeekPlanContent(
    onDaySelection: (DayOfWeek) -> Unit,
    selectedDay: DayOfWeek,
    weeklyDiet: UserWeeklyPlanDataModel?,
    onAIReplace: (MealTypeEnum, DayOfWeek) -> Unit,
    buttonLoadings: Map<String, Boolean>,
    onReplaceAll: (String) -> Unit,
    onAIReplaceAll: (String) -> Unit,
    onShare: (() -> Unit)?
) {
    // A null onShare marks the copy rendered for sharing. It switches the header and is passed to
    // every DayColumn to turn off highlights and label clicks.
    val isShareMode = onShare == null
    if (onShare == null) {
        // A null weekly model still gets a header, using a string resource as the fallback title.
        WeekHeader(text = weeklyDiet?.name ?: stringResource(2131887612))
    } else {
        ReplaceWeekSection(
            buttonName = weeklyDiet?.name ?: stringResource(2131887612),
            buttonLoadings = buttonLoadings,
            onAIReplaceAll = { onAIReplaceAll(it) },
            onReplaceAll = { onShare() }
        )
    }

    val titleFontSize = MaterialTheme.typography.titleSmall.fontSize
    // Titles are built in MealTypeEnum.entries order, the same order DayColumn uses for meal
    // cells, so columns line up.
    val mealTitles = MealTypeEnum.entries.map { stringResource(it.title) }
    val mealCount = MealTypeEnum.entries.size
    // The 24 dp subtracted from the width matches the title row's start padding, which leaves room
    // for the day label column.
    val labelWidthPx = dpToPx(24.dp)
    // Titles are capped in height at the value returned for titleSmall plus 4 dp, converted to
    // pixels.
    val titleHeightPx = dpToPx(androidx.work.impl.model.f.r(MaterialTheme.typography.titleSmall) + 4.dp)
    SharedFontSizeLayout(
        items = mealTitles,
        fontSizeRange = FontSizeRange(8.sp, titleFontSize),
        style = MaterialTheme.typography.titleSmall,
        itemConstraints = remember(labelWidthPx, mealCount, titleHeightPx) {
            { constraints: Constraints ->
                Constraints(
                    maxWidth = ((constraints.maxWidth - labelWidthPx) / mealCount).coerceAtLeast(0),
                    maxHeight = titleHeightPx
                )
            }
        }
    ) { fontSize ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            mealTitles.forEach { title ->
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    fontSize = fontSize,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
    Spacer(modifier = Modifier.size(4.dp))

    // The first day of the week comes from the app's current locale, so row order follows regional
    // conventions.
    val firstDayOfWeek = WeekFields.of(AppUtils.currentLocale()).firstDayOfWeek
    // DayOfWeek.entries[0] is MONDAY, value 1, which is the base for the shift below.
    val firstEntry = DayOfWeek.entries[0]
    val dayStyleFontSize = MaterialTheme.typography.titleSmall.fontSize
    val mealFontSize = MaterialTheme.typography.titleSmall.fontSize
    // A row is at least 72 dp tall, or taller if three lines of bodyMedium need more. This matches
    // the three-line limit on meal names in DayColumn.
    val rowHeight = max(72.dp, measureTextHeight("g\ng\ng", MaterialTheme.typography.bodyMedium))
    val locale = AppUtils.currentLocale()
    val dayStyle = MaterialTheme.typography.titleSmall
    // Week days reordered so the row list starts at the locale's first day
    val days = remember(firstDayOfWeek) {
        // DayOfWeek.plus wraps modulo 7. With Sunday (value 7) first, the shift is 7 - 1 = 6, so
        // MONDAY becomes SUNDAY, TUESDAY becomes MONDAY, and so on, giving Sunday through
        // Saturday. With Monday first, the shift is 0 and the order is unchanged.
        DayOfWeek.entries.map { it.plus(firstDayOfWeek.value.toLong() - firstEntry.value) }
    }
    // Full day names are measured together so every row label gets the same font size.
    val dayNames = days.map { it.getDisplayName(java.time.format.TextStyle.FULL, locale) }
    val rowHeightPx = dpToPx(rowHeight)
    SharedFontSizeLayout(
        items = dayNames,
        fontSizeRange = FontSizeRange(8.sp, dayStyleFontSize),
        style = dayStyle,
        modifier = Modifier.fillMaxWidth(),
        itemConstraints = remember(rowHeightPx) {
            { constraints: Constraints -> constraints.copy(maxWidth = rowHeightPx, maxHeight = rowHeightPx) }
        }
    ) { dayFontSize ->
        days.forEach { day ->
            DayColumn(
                dayOfWeek = day,
                locale = locale,
                textStyle = dayStyle,
                dayFontSize = dayFontSize,
                maxHeight = rowHeight,
                isShareMode = isShareMode,
                selectedDay = selectedDay,
                weeklyDiet = weeklyDiet,
                mealFontSize = mealFontSize,
                onDaySelection = onDaySelection,
                onMealClick = onAIReplace,
                buttonLoadings = buttonLoadings,
                onGetWeeklyNoData = onReplaceAll
            )
        }
    }
}

/**
 * Day/week segmented toggle.
 */
@Composable
fun SegmentedToggle(
    isWeekSelected: Boolean,
    onDaySelection: (Boolean) -> Unit
) {
    // itemCount is 2, matching the two buttons added below. The container color is replaced with
    // the surface color.
    SegmentedButtonRow(
        modifier = Modifier.fillMaxWidth(),
        colors = segmentedButtonColors().copy(containerColor = MaterialTheme.colorScheme.surface),
        itemCount = 2
    ) {
        // The day button is selected whenever the week view is off, so exactly one of the two
        // buttons is selected.
        DayOrWeekButton(text = "Day", isSelected = !isWeekSelected, onClicked = { onDaySelection(false) })
        DayOrWeekButton(text = "Week", isSelected = isWeekSelected, onClicked = { onDaySelection(true) })
    }
}
