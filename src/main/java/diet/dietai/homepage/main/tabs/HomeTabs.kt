/*
 * Lays out three home-screen tabs in Jetpack Compose: a daily log of meals, water and exercise
 * (MealsSection), a profile dashboard with goal and weight history (DashboardSection), and a meal
 * pager with per-category nutrient trackers (TrackerPager). Each tab is a vertically scrolling
 * Column whose ScrollState comes from the caller. Each tab composes the smaller cards defined
 * further down, passing the same model objects along and handing every user action back through
 * callback lambdas. The state created here is limited to the info-dialog flag in
 * CalorieSummaryCard, one remembered interaction source and the remembered width lambdas;
 * everything else is recomputed from parameters on each recomposition. Weights are shown in pounds
 * unless the profile's metric system is MetricSystem.KGCM, converted with KG_TO_LB.
 */
package diet.dietai.homepage.main.tabs

import android.os.SystemClock
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LocalFireDepartment
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientCategory
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.UnitTypes
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.base.AutoSizeRange
import diet.dietai.core.ui.base.AutoSizeText
import diet.dietai.core.ui.base.AutoSizeTextGroup
import diet.dietai.core.ui.base.InfoBanner
import diet.dietai.core.ui.base.InfoDialog
import diet.dietai.core.ui.base.DietComponents.LoadingIndicator
import diet.dietai.core.ui.base.LoadingTextIconButton
import diet.dietai.core.ui.base.TextIconButton
import diet.dietai.core.ui.common.ExerciseTracker
import diet.dietai.core.ui.common.HomeTopBar
import diet.dietai.core.ui.common.IconValueTile
import diet.dietai.core.ui.common.LoggedMealPage
import diet.dietai.core.ui.common.MacroNutrientsRow
import diet.dietai.core.ui.common.MealTrackerBlock
import diet.dietai.core.ui.common.NutrientCategoryTracker
import diet.dietai.core.ui.common.PagerIndicator
import diet.dietai.core.ui.common.SectionTitle
import diet.dietai.core.ui.common.WeightChart
import diet.dietai.core.ui.common.WeightGoalChart
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.domain.model.UserMeasurementModel
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.math.roundToInt

// Kilograms to pounds
private const val KG_TO_LB = 2.204622f

/**
 * Builds the daily log tab: calorie summary, macro totals, exercise list, a water tracker, then
 * one tracker block per meal type, stacked in one column scrolled by the caller's scrollState.
 * Every tracker block receives the same combined list, loggedItems, together with a mealType and
 * an isWater flag, so any selection by meal type happens inside MealTrackerBlock rather than here.
 */
@Composable
fun MealsSection(
    scrollState: ScrollState,
    profile: ProfileDataModel,
    dietPlan: DietPlan?,
    isPremium: Boolean,
    breakfastMeals: List<UserLoggedMeal>,
    lunchMeals: List<UserLoggedMeal>,
    dinnerMeals: List<UserLoggedMeal>,
    snackMeals: List<UserLoggedMeal>,
    exercises: List<UserLoggedExerciseWithInfoModel>,
    onAddExerciseClick: () -> Unit,
    onExerciseClick: (UserLoggedExerciseWithInfoModel) -> Unit,
    onAddMealClick: (MealTypeEnum) -> Unit,
    onAddWaterClick: () -> Unit,
    onMealClick: (UserLoggedMeal) -> Unit,
    onCaloriesClick: () -> Unit,
    onWaterMoreClick: () -> Unit,
    onExercisesMoreClick: () -> Unit
) {
    // Concatenates breakfast, lunch, dinner and snack lists in that order, keeping duplicates. The
    // totals below and every tracker block read this one list.
    val loggedItems = listOf(breakfastMeals, lunchMeals, dinnerMeals, snackMeals).flatten()

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top spacing
            Spacer(modifier = Modifier.size(8.dp))

            // Gets a list built with + from the same four lists, so it holds the same items in the
            // same order as loggedItems.
            CalorieSummaryCard(
                profile,
                exercises,
                breakfastMeals + lunchMeals + dinnerMeals + snackMeals,
                onCaloriesClick
            )

            Spacer(modifier = Modifier.size(8.dp))

            // Summary of totals: Calories, Protein, Fat, Carbs
            var dayCalories = 0.0
            // Four separate passes each add up one macro across all logged items; with no items
            // every total stays 0.0. Example: two meals with totalCalories 300.0 and 450.5 give
            // dayCalories 750.5. These sums run during composition and are redone on every
            // recomposition of this column.
            for (i in loggedItems) {
                dayCalories += i.data.totalCalories()
            }
            var dayProtein = 0.0
            for (i in loggedItems) {
                dayProtein += i.data.totalProtein()
            }
            var dayFat = 0.0
            for (i in loggedItems) {
                dayFat += i.data.totalFat()
            }
            var dayCarbs = 0.0
            for (i in loggedItems) {
                dayCarbs += i.data.totalCarbs()
            }

            // Receives the unrounded Double totals; any rounding or unit formatting is left to
            // MacroNutrientsRow.
            MacroSummaryRow(
                calories = dayCalories,
                protein = dayProtein,
                fat = dayFat,
                carbs = dayCarbs
            )

            Spacer(modifier = Modifier.size(8.dp))

            // Gets the raw exercise list; the lambdas only forward to the tab's callbacks.
            ExerciseTracker(
                profile = profile,
                exercises = exercises,
                onAddClick = { onAddExerciseClick() },
                onExerciseClick = { onExerciseClick(it) },
                onMoreClick = { onExercisesMoreClick() }
            )

            Spacer(modifier = Modifier.size(8.dp))

            // Water tracker block: isWater is true and it is the only tracker block here wired
            // with onMoreClick; mealType is SNACK and meals is the full loggedItems list.
            MealTrackerBlock(
                profile = profile,
                dietPlan = dietPlan,
                mealType = MealTypeEnum.SNACK,
                meals = loggedItems,
                isPremium = isPremium,
                isWater = true,
                onAddClick = { onAddWaterClick() },
                onMealClick = { onMealClick(it) },
                onMoreClick = { onWaterMoreClick() }
            )

            Spacer(modifier = Modifier.size(8.dp))

            // Breakfast section
            MealTrackerBlock(
                profile = profile,
                dietPlan = dietPlan,
                mealType = MealTypeEnum.BREAKFAST,
                meals = loggedItems,
                isPremium = isPremium,
                isWater = false,
                onAddClick = { onAddMealClick(MealTypeEnum.BREAKFAST) },
                onMealClick = { onMealClick(it) }
            )

            Spacer(modifier = Modifier.size(8.dp))

            // Lunch section
            MealTrackerBlock(
                profile = profile,
                dietPlan = dietPlan,
                mealType = MealTypeEnum.LUNCH,
                meals = loggedItems,
                isPremium = isPremium,
                isWater = false,
                onAddClick = { onAddMealClick(MealTypeEnum.LUNCH) },
                onMealClick = { onMealClick(it) }
            )

            Spacer(modifier = Modifier.size(8.dp))

            // Dinner section
            MealTrackerBlock(
                profile = profile,
                dietPlan = dietPlan,
                mealType = MealTypeEnum.DINNER,
                meals = loggedItems,
                isPremium = isPremium,
                isWater = false,
                onAddClick = { onAddMealClick(MealTypeEnum.DINNER) },
                onMealClick = { onMealClick(it) }
            )

            Spacer(modifier = Modifier.size(8.dp))

            // Snack section
            MealTrackerBlock(
                profile = profile,
                dietPlan = dietPlan,
                mealType = MealTypeEnum.SNACK,
                meals = loggedItems,
                isPremium = isPremium,
                isWater = false,
                onAddClick = { onAddMealClick(MealTypeEnum.SNACK) },
                onMealClick = { onMealClick(it) }
            )

            // Bottom spacing to avoid overlap with bottom nav
            Spacer(modifier = Modifier.size(72.dp))
        }
    }
}

/**
 * Builds the profile dashboard: an optional top bar across the full width, then a 16dp-padded
 * inner column with the profile header, the goal card and the weight history. The top bar is
 * composed only when isLoggedIn is true.
 */
@Composable
fun DashboardSection(
    scrollState: ScrollState,
    measurements: List<UserMeasurementModel>?,
    profile: ProfileDataModel,
    calorieRange: Map<LocalDate, List<UserMeasurementModel>>,
    isLoggedIn: Boolean,
    status: Int,
    userName: String,
    isSyncing: Boolean,
    isSynced: Boolean,
    onSyncClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onWeightClick: () -> Unit,
    onAccountClick: () -> Unit,
    onEditGoalClick: () -> Unit,
    onTopBarFirstClick: () -> Unit,
    onTopBarSecondClick: () -> Unit,
    onAddMeasurementClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Health Connect promo (shown while not connected and not dismissed) sits outside the padded inner column.
        if (isLoggedIn) HomeTopBar(onTopBarFirstClick, onTopBarSecondClick)

        Spacer(modifier = Modifier.size(8.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Arguments are positional, so the four callbacks must stay in ProfileHeaderCard's
            // parameter order: sync, settings, weight, account.
            ProfileHeaderCard(
                profile, calorieRange, isSyncing, isSynced,
                onSyncClick,
                onSettingsClick,
                onWeightClick,
                onAccountClick
            )

            Spacer(modifier = Modifier.size(16.dp))

            GoalProgressCard(profile, onEditGoalClick)

            Spacer(modifier = Modifier.size(16.dp))

            // A null measurements list hides the update-weight banner and falls back to a
            // one-point chart from the profile weight; see WeightHistorySection.
            WeightHistorySection(measurements, profile, onAddMeasurementClick)

            // Leaves 72dp of empty space at the end, the same bottom gap MealsSection uses.
            Spacer(modifier = Modifier.size(72.dp))
        }
    }
}

/**
 * Builds the tracker tab: a horizontal pager of logged meals followed by one
 * NutrientCategoryTracker per NutrientCategory entry. Water entries are removed only for the
 * pager; the nutrient trackers still read the data of every meal, water included.
 */
@Composable
fun TrackerPager(
    scrollState: ScrollState,
    exercises: List<UserLoggedExerciseWithInfoModel>,
    listStateProvider: @Composable (String) -> LazyListState,
    isPremium: Boolean,
    showEmptyPrompt: Boolean,
    isLoading: Boolean,
    profile: ProfileDataModel,
    savedMeals: List<UserLoggedMeal>,
    pagerState: PagerState?,
    meals: List<UserLoggedMeal>,
    onMealClick: (UserLoggedMeal) -> Unit,
    onEmptyStateClick: () -> Unit,
    onMealEdit: (UserLoggedMeal) -> Unit,
    onMealDelete: (UserLoggedMeal) -> Unit,
    onMealFavorite: (UserLoggedMeal) -> Unit,
    onMealShare: (UserLoggedMeal) -> Unit,
    onMealDetails: (UserLoggedMeal) -> Unit,
    onAddMealClick: () -> Unit,
    onUpgradeClick: () -> Unit,
    onNutrientClick: (NutrientEnum) -> Unit,
    onMealCopy: (UserLoggedMeal) -> Unit
) {
    // Water entries are logged as meals and are not shown in the meal pager
    val regularMeals = meals.filter { it.text?.startsWith("~~water~~") != true }

    // The filter tests startsWith with != true, so a meal whose text is null counts as a regular
    // meal and stays in the pager.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Space before meals section
            Spacer(modifier = Modifier.size(12.dp))

            // Page count and indicator dots come from regularMeals, so they count only non-water
            // meals.
            MealListContent(
                showEmptyPrompt = showEmptyPrompt,
                meals = regularMeals,
                isLoading = isLoading,
                savedMeals = savedMeals,
                pagerState = pagerState,
                onMealClick = onMealClick,
                onEmptyStateClick = onEmptyStateClick,
                onMealEdit = onMealEdit,
                onMealDelete = onMealDelete,
                onMealFavorite = onMealFavorite,
                onMealShare = onMealShare,
                onMealCopy = onMealCopy,
                onMealDetails = onMealDetails,
                onAddMealClick = onAddMealClick
            )

            // Placeholder space when empty
            if (regularMeals.isEmpty()) {
                // This 12dp is added on top of the 4dp spacer that MealListContent always leaves
                // at its end.
                Spacer(modifier = Modifier.size(12.dp))
            }

            // Nutrient trackers, one per category
            NutrientCategory.entries.forEach { category ->
                val listState = listStateProvider(category.id + "trackertab")
                // Sums each exercise's burn using the weight stored on that entry's own profile,
                // not the profile parameter. An empty list gives 0.0, and the result is the same
                // for every category.
                val burnedCalories = exercises.sumOf {
                    it.loggedExercise.getCalorieBurn(it.profile.weightKg, it.exercise)
                }

                // The list state comes from listStateProvider with key category.id followed by
                // "trackertab", so categories with distinct ids keep separate scroll positions.
                // mealData maps the unfiltered meals list.
                NutrientCategoryTracker(
                    listState = listState,
                    category = category,
                    profile = profile,
                    mealData = meals.map { it.data },
                    burnedCalories = burnedCalories,
                    isPremium = isPremium,
                    onUpgradeClick = onUpgradeClick,
                    onItemClick = onNutrientClick
                )

                // One 8dp gap after each category tracker, including the last.
                Spacer(modifier = Modifier.size(8.dp))
            }

            // Bottom padding below last section
            Spacer(modifier = Modifier.size(48.dp))
        }
    }
}

/**
 * Emits a title row, a spacer and the macro row straight into the caller's layout with no wrapping
 * container, so they stack according to the caller's arrangement.
 */
@Composable
fun MacroSummaryRow(
    calories: Double,
    protein: Double,
    fat: Double,
    carbs: Double
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take all width left in the row.
        SectionTitle(
            text = stringResource(2131886756),
            modifier = Modifier.weight(1f),
            icon = ImageVector.vectorResource(2131231198)
        )
    }
    Spacer(modifier = Modifier.size(4.dp))
    MacroNutrientsRow(calories, protein, fat, carbs)
}

/**
 * Shows an update-weight banner when today's reading is missing, a title row with an add button,
 * and a weight chart built from the measurements or, when there are none, from the profile's
 * current weight.
 */
@Composable
fun WeightHistorySection(
    measurements: List<UserMeasurementModel>?,
    profileData: ProfileDataModel,
    onAddMeasurementClick: () -> Unit
) {
    Column {
        // With null measurements the banner is skipped entirely; with an empty list loggedToday is
        // false and the banner is shown.
        if (measurements != null) {
            // Show update weight banner if user hasn't logged today's weight
            val loggedToday = measurements.isNotEmpty() &&
                measurements[0].yyyymmdd == TimeUtils.getCurrentDate().format(TimeUtils.dateKeyFormatter())
            // Only measurements[0] is compared with today's key formatted by
            // TimeUtils.dateKeyFormatter, so a reading for today is detected only when it sits at
            // index 0.
            if (!loggedToday) {
                // Clipping comes before clickable, so the press feedback stays inside the rounded
                // medium shape.
                Box(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.medium)
                        .clickable { onAddMeasurementClick() }
                ) {
                    // Tapping the banner calls the same onAddMeasurementClick as the add button in
                    // the title row.
                    InfoBanner(
                        2131231204,
                        stringResource(2131886680),
                        stringResource(2131886679),
                        MaterialTheme.typography.titleSmall,
                        4
                    )
                }
                Spacer(modifier = Modifier.size(8.dp))
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionTitle(
                text = stringResource(2131886107),
                modifier = Modifier.weight(1f),
                icon = ImageVector.vectorResource(2131231249)
            )
            // Opens the add-measurement flow through the same callback as the banner.
            TextIconButton(
                text = stringResource(2131887587),
                iconRes = 2131231169,
                textStyle = MaterialTheme.typography.labelMedium,
                onClick = { onAddMeasurementClick() }
            )
        }
        Spacer(modifier = Modifier.size(8.dp))

        // Null or empty measurements give a single point (today, profile weight); otherwise each
        // measurement becomes one point, in list order.
        val chartData: List<Pair<LocalDate, Double>> = if (measurements.isNullOrEmpty()) {
            // Prefer the server-synced clock when it is available
            val nowMillis = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
                // Estimates the current time from the server snapshot plus the time elapsed since
                // it was taken. Example: serverTimeMillis 1_000_000 captured at elapsedRealtime
                // 5_000, now 8_000, gives 1_003_000. elapsedRealtime counts from boot, so changing
                // the device wall clock does not move this value. Both snapshot fields must be
                // positive to use it.
                TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
            } else {
                // Fallback when no server snapshot exists: the device's local date-time converted
                // to epoch millis in the system zone.
                LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            }
            // Converts back to a calendar date in the system default zone for the chart's x value.
            val today = Instant.ofEpochMilli(nowMillis).atZone(ZoneId.systemDefault()).toLocalDateTime().toLocalDate()
            // Keeps kilograms for KGCM and converts any other system to pounds. Example: 80 kg
            // times 2.204622 is about 176.37 lb, computed in Float before widening to Double.
            val weight = if (profileData.metricSystem == MetricSystem.KGCM) {
                profileData.weightKg.toDouble()
            } else {
                (profileData.weightKg * KG_TO_LB).toDouble()
            }
            listOf(today to weight)
        } else {
            // Dates come from TimeUtils.parseDateAtSix on the yyyymmdd key. A null weightKg
            // becomes 0.0 in either unit system, and the Float step in the pound branch limits
            // that value to Float precision.
            measurements.map { measure ->
                val date = TimeUtils.parseDateAtSix(measure.yyyymmdd).toLocalDate()
                val weight = if (profileData.metricSystem == MetricSystem.KGCM) {
                    measure.weightKg ?: 0.0
                } else {
                    ((measure.weightKg?.toFloat() ?: 0f) * KG_TO_LB).toDouble()
                }
                date to weight
            }
        }

        // heightCm is passed along with the points and unit system; the chart decides how to use
        // it.
        WeightChart(chartData, profileData.metricSystem, profileData.heightCm)
    }
}

/**
 * Renders the meals header with an add button, then either a horizontal pager of logged meals with
 * a page indicator, or a fixed-height card showing an empty-state prompt or a loading indicator.
 */
@Composable
fun MealListContent(
    showEmptyPrompt: Boolean,
    meals: List<UserLoggedMeal>,
    isLoading: Boolean,
    savedMeals: List<UserLoggedMeal>,
    pagerState: PagerState?,
    onMealClick: (UserLoggedMeal) -> Unit,
    onEmptyStateClick: () -> Unit,
    onMealEdit: (UserLoggedMeal) -> Unit,
    onMealDelete: (UserLoggedMeal) -> Unit,
    onMealFavorite: (UserLoggedMeal) -> Unit,
    onMealShare: (UserLoggedMeal) -> Unit,
    onMealCopy: (UserLoggedMeal) -> Unit,
    onMealDetails: (UserLoggedMeal) -> Unit,
    onAddMealClick: () -> Unit
) {
    // The whole header row is clickable with no visual indication and calls the same
    // onAddMealClick as the round icon button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onAddMealClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SectionTitle(
            text = stringResource(2131887060),
            modifier = Modifier.weight(1f),
            icon = ImageVector.vectorResource(2131231229)
        )
        // The 24dp button gets a circular secondary-colour background, then clip keeps its content
        // inside the circle.
        IconButton(
            onClick = { onAddMealClick() },
            modifier = Modifier
                .size(24.dp)
                .background(MaterialTheme.colorScheme.secondary, CircleShape)
                .clip(CircleShape)
        ) {
            Icon(imageVector = Icons.Filled.Add, contentDescription = null)
        }
    }
    Spacer(modifier = Modifier.size(8.dp))

    // The pager needs both meals and a pagerState. With meals present but pagerState null, the
    // else branch runs, showPrompt is false because meals is not empty, and the loading indicator
    // appears.
    if (meals.isNotEmpty() && pagerState != null) {
        // Active pager content
        Column(modifier = Modifier.fillMaxWidth()) {
            // The caller creates pagerState, so its page count has to match meals.size:
            // meals[page] is read directly for each page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.wrapContentHeight()
            ) { page ->
                LoggedMealPage(
                    meal = meals[page],
                    savedMeals = savedMeals,
                    isLoading = isLoading,
                    onMealClick = onMealClick,
                    onEmptyStateClick = onEmptyStateClick,
                    onMealCopy = onMealCopy,
                    onMealEdit = onMealEdit,
                    onMealDelete = onMealDelete,
                    onMealFavorite = onMealFavorite,
                    onMealShare = onMealShare,
                    onMealDetails = onMealDetails
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Dot count is meals.size and the highlighted dot follows pagerState.currentPage.
            PagerIndicator(meals.size, pagerState.currentPage)
        }
    } else {
        // Empty state
        val showPrompt = showEmptyPrompt && meals.isEmpty()
        // The prompt case needs showEmptyPrompt true and an empty list; in every other else-case
        // the card is not clickable and shows the loading indicator.
        val shape = MaterialTheme.shapes.medium
        val clickModifier = if (showPrompt) {
            Modifier.clickable { onEmptyStateClick() }
        } else {
            Modifier
        }
        // A 100dp card: the background is drawn in the shape, clip then bounds the click modifier
        // applied after it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(MaterialTheme.colorScheme.surface, shape)
                .clip(shape)
                .then(clickModifier),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Example: meals empty and showEmptyPrompt false gives the spinner, not the prompt.
            if (showPrompt) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.9f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Takes 70% of the row height, and Color.Unspecified draws the drawable in its
                    // own colours instead of tinting it.
                    Icon(
                        painter = painterResource(2131231016),
                        contentDescription = "no_data",
                        modifier = Modifier.fillMaxHeight(0.7f),
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                    val textStyle = MaterialTheme.typography.bodyMedium
                    // Text may shrink from bodyMedium size down to 8sp to fit, and beyond four
                    // lines it ends in an ellipsis.
                    AutoSizeText(
                        text = stringResource(2131887096),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        autoSize = AutoSizeRange(8.sp, textStyle.fontSize),
                        style = textStyle
                    )
                }
            } else {
                LoadingIndicator(Modifier)
            }
        }
    }
    // This 4dp spacer is emitted in both the pager and the empty-state branch.
    Spacer(modifier = Modifier.size(4.dp))
}

/**
 * Shows a titled calorie row with an info dialog, then goal, optional burned, eaten and remaining
 * values in columns sharing one auto-fitted font size. Tapping the numbers calls onCaloriesClick.
 */
@Composable
fun CalorieSummaryCard(
    profileData: ProfileDataModel,
    todayExercises: List<UserLoggedExerciseWithInfoModel>,
    todayMeals: List<UserLoggedMeal>,
    onCaloriesClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SectionTitle(
            text = stringResource(2131887385),
            modifier = Modifier.weight(1f),
            icon = Icons.Outlined.LocalFireDepartment
        )
        Spacer(modifier = Modifier.size(4.dp))

        // remember keeps the dialog flag across recompositions. The dialog is always composed and
        // reads show; the info button sets the flag to true and both dismiss and confirm set it
        // back to false.
        var showInfo by remember { mutableStateOf(false) }
        InfoDialog(
            show = showInfo,
            message = stringResource(2131887386),
            title = stringResource(2131887385),
            onDismiss = { showInfo = false },
            onConfirm = { showInfo = false }
        )
        IconButton(
            onClick = { showInfo = true },
            modifier = Modifier.size(28.dp)
        ) {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        }
    }
    Spacer(modifier = Modifier.size(4.dp))

    // Rounding happens after summing, so 120.4 plus 120.4 gives 241, not 240. Meal calories and
    // the goal are rounded the same way.
    val exercisesBurnsCals = todayExercises.sumOf {
        it.loggedExercise.getCalorieBurn(it.profile.weightKg, it.exercise)
    }.roundToInt()
    val mealCals = todayMeals.sumOf { it.data.totalCalories() }.roundToInt()
    val goalCals = profileData.requiredValue(NutrientEnum.KCAL).roundToInt()
    // burnToggle decides both whether a burned column appears and whether burned calories are
    // added to the remaining figure.
    val toggle = profileData.burnToggle

    val valueStyle = MaterialTheme.typography.labelLarge
    // Example with goal 2000, burned 300, eaten 1500: toggle on gives 2000, 300, 1500, 800; toggle
    // off gives 2000, 1500, 500. Remaining turns negative when eaten exceeds goal plus any counted
    // burn.
    val values = buildList {
        add(goalCals.toString())
        if (toggle) {
            add(exercisesBurnsCals.toString())
        }
        add(mealCals.toString())
        add(((if (toggle) exercisesBurnsCals else 0) + goalCals - mealCals).toString())
    }

    val captionStyle = MaterialTheme.typography.labelMedium
    val goalLabel = stringResource(2131887644)
    val burnedLabel = stringResource(2131886922)
    val eatenLabel = stringResource(2131886945)
    val remainingLabel = stringResource(2131887384)
    // Built in the same order and with the same condition as values, so labels[index] always names
    // values[index].
    val labels = buildList {
        add(goalLabel)
        if (toggle) {
            add(burnedLabel)
        }
        add(eatenLabel)
        add(remainingLabel)
    }

    // Must equal the size of values and labels, 4 or 3, because the width budget below is split by
    // it.
    val itemCount = if (toggle) 4 else 3
    val density = LocalDensity.current
    // Reserves 28dp per column as icon width in the width budget, converted to pixels at the
    // current density.
    val iconsWidthPx = with(density) { (28 * itemCount).dp.roundToPx() }
    val itemSpacingPx = with(density) { 6.dp.roundToPx() }
    val paddingPx = with(density) { 10.dp.roundToPx() }

    // Per-item width budget: (width - 2 * padding - iconsWidth) / itemCount - spacing, with
    // integer division. Example at density 1 with width 360 and toggle on: (360 - 20 - 112) / 4 -
    // 6 = 51 px. remember keeps the same lambda until one of its keys changes.
    val maxItemWidth = remember(paddingPx, iconsWidthPx, itemCount, itemSpacingPx) {
        { width: Int -> (width - paddingPx * 2 - iconsWidthPx) / itemCount - itemSpacingPx }
    }

    // AutoSizeTextGroup picks one size from 10sp up to labelLarge for all values and hands it to
    // the content. Only the value texts use that size; captions keep labelMedium.
    AutoSizeTextGroup(
        texts = values,
        autoSize = AutoSizeRange(10.sp, valueStyle.fontSize),
        style = valueStyle,
        maxItemWidth = maxItemWidth
    ) { textSize ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCaloriesClick() },
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            values.forEachIndexed { index, value ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = value, style = valueStyle.copy(fontSize = textSize))
                    Text(text = labels[index], style = captionStyle)
                }
            }
        }
    }
}

/**
 * Shows a goal header with an edit button, a card listing TDEE, goal speed and target calories
 * with labels auto-sized together, and a 240dp weight-goal chart below them.
 */
@Composable
fun GoalProgressCard(
    profileData: ProfileDataModel,
    onEditGoalClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionTitle(
                text = stringResource(2131887547),
                modifier = Modifier.weight(1f),
                icon = ImageVector.vectorResource(2131231290)
            )
            Spacer(modifier = Modifier.size(4.dp))
            TextIconButton(
                text = stringResource(2131887585),
                iconRes = 2131231300,
                textStyle = MaterialTheme.typography.labelMedium,
                onClick = { onEditGoalClick() }
            )
        }
        Spacer(modifier = Modifier.size(8.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            val labelStyle = MaterialTheme.typography.labelMedium
            val valueStyle = MaterialTheme.typography.labelSmall
            val density = LocalDensity.current
            // Label font size in dp (this follows the user's font scale) times 7/4. Example: 14sp
            // at scale 1 gives 24.5, and labelWidthPx becomes 32.5dp rounded to pixels.
            val labelIconSize = with(density) { labelStyle.fontSize.toDp() }.value * 7 / 4
            val labelWidthPx = with(density) { (labelIconSize + 8).dp.roundToPx() }

            val tdeeLabel = stringResource(2131887554)
            // The middle label is the string resource referenced by the profile's dietGoal, so it
            // changes with the chosen goal.
            val goalLabel = stringResource(profileData.dietGoal.text)
            val caloriesLabel = stringResource(2131886727)
            val labels = listOf(tdeeLabel, goalLabel, caloriesLabel)

            val formattedTDEE = UnitTypes.KCAL.unitFormat(profileData.calculateTDEE())
            var speedText = profileData.getValueForStep(StepViewEnum.SPEED)
            // A blank stored speed is replaced by a formatted string built around a zero weight
            // from TimeUtils.formatWeight in the profile's unit.
            if (speedText.isBlank()) {
                speedText = stringResource(
                    2131886414,
                    TimeUtils.formatWeight(0f, profileData.metricSystem, true)
                )
            }
            val goalCalories = UnitTypes.KCAL.unitFormat(profileData.requiredValue(NutrientEnum.KCAL))
            // Same order as labels, so values[index] belongs to labels[index]; both lists have
            // three entries.
            val values = listOf(formattedTDEE, speedText, goalCalories)

            // Each label may use the full width minus labelWidthPx, leaving room for the value
            // text on the same line.
            val maxLabelWidth = remember(labelWidthPx) {
                { width: Int -> width - labelWidthPx }
            }

            // Only labels are auto-sized, from 8sp up to labelMedium; value texts stay at
            // labelSmall.
            AutoSizeTextGroup(
                texts = labels,
                autoSize = AutoSizeRange(8.sp, labelStyle.fontSize),
                style = labelStyle,
                maxItemWidth = maxLabelWidth
            ) { textSize ->
                labels.forEachIndexed { index, label ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = label,
                            style = labelStyle.copy(fontSize = textSize),
                            modifier = Modifier.weight(1f)
                        )
                        Text(text = values[index], style = valueStyle)
                    }
                }
            }

            Spacer(modifier = Modifier.size(8.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(240.dp)
            ) {
                // The event falls back to SpecificEventsEnum.NO when the EVENT step is
                // unavailable. The event time is the profile's value when the EVENT_TIME step is
                // available and the default otherwise, because an equal value yields the default
                // either way.
                val event = if (StepViewEnum.EVENT.isStepAvailable()) profileData.event else SpecificEventsEnum.NO
                val eventTime = if (StepViewEnum.EVENT_TIME.isStepAvailable() &&
                    profileData.eventTime != TimeUtils.defaultEventTime()
                ) {
                    profileData.eventTime
                } else {
                    TimeUtils.defaultEventTime()
                }
                // Start and event dates are parsed by TimeUtils.parseDateAtSix and converted to
                // epoch millis before being passed; the arguments are positional and must follow
                // WeightGoalChart's parameter order.
                WeightGoalChart(
                    event,
                    profileData.metricSystem,
                    profileData.targetStartDateWeightKg,
                    profileData.targetWeightKg,
                    TimeUtils.toEpochMillis(TimeUtils.parseDateAtSix(profileData.targetStartDate)),
                    TimeUtils.toEpochMillis(TimeUtils.parseDateAtSix(eventTime)),
                    profileData.weightSpeed,
                    16,
                    48
                )
            }
        }
    }
}

/**
 * Draws a header bar capped at 80dp in three weighted columns: current weight (0.3), name with age
 * and an optional sync button (0.4), and settings (0.3).
 */
@Composable
fun ProfileHeaderCard(
    profileData: ProfileDataModel,
    calorieRange: Map<LocalDate, List<UserMeasurementModel>>,
    isSyncing: Boolean,
    isSynced: Boolean,
    onSyncClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onWeightClick: () -> Unit,
    onAccountClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 80.dp)
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Current weight
        Row(
            modifier = Modifier.weight(0.3f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clickable comes before padding, so the 4dp padding is part of the touch area.
            Row(
                modifier = Modifier
                    .clickable { onWeightClick() }
                    .padding(4.dp)
                    .wrapContentWidth()
            ) {
                // The value is formatted by TimeUtils.formatWeight in the profile's unit system,
                // with false as its last argument.
                IconValueTile(
                    icon = ImageVector.vectorResource(2131231309),
                    label = stringResource(2131887651),
                    value = TimeUtils.formatWeight(profileData.weightKg, profileData.metricSystem, false),
                    labelStyle = MaterialTheme.typography.labelMedium,
                    valueStyle = MaterialTheme.typography.labelMedium,
                    labelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    valueColor = MaterialTheme.colorScheme.onBackground,
                    iconTint = MaterialTheme.colorScheme.onBackground,
                    iconSize = 24.dp
                )
            }
        }

        // Account name, age and sync action
        Column(
            modifier = Modifier
                .weight(0.4f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .clickable { onAccountClick() }
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(2131231271),
                    contentDescription = "account",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onBackground
                )
                Spacer(modifier = Modifier.size(8.dp))

                val name = profileData.name
                // A blank name, including an empty or all-whitespace one, is replaced by a string
                // resource. The text is displayName and age joined by a comma with no space.
                val displayName = if (name.isBlank()) stringResource(2131887097) else name
                val statsText = "$displayName,${profileData.age}"
                val textStyle = MaterialTheme.typography.bodyMedium
                AutoSizeText(
                    text = statsText,
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    autoSize = AutoSizeRange(8.sp, textStyle.fontSize),
                    style = textStyle
                )
            }
            // The sync button is hidden once isSynced is true. While isSyncing is true it shows
            // loading, and it stays enabled in both states.
            if (!isSynced) {
                LoadingTextIconButton(
                    text = stringResource(2131886623),
                    iconRes = 2131231190,
                    textStyle = MaterialTheme.typography.labelMedium,
                    isLoading = isSyncing,
                    enabled = true,
                    onClick = { onSyncClick() }
                )
            }
        }

        // Settings
        Row(
            modifier = Modifier.weight(0.3f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The settings button fills the last 0.3-weight column and only forwards to
            // onSettingsClick.
            TextIconButton(
                text = stringResource(2131887409),
                iconRes = 2131231270,
                textStyle = MaterialTheme.typography.labelMedium,
                onClick = { onSettingsClick() }
            )
        }
    }
}
