/*
 * Builds the diet plan result page in Compose and registers it with the Voyager screen registry.
 * DietResultScreen stacks a continue button over a scrolling column of logo, personalised title,
 * goal summary, macro breakdown and the weekly plan. It passes the plan callbacks straight through
 * and runs sharing itself. MacroNutrientsRow turns three gram totals into percentages and lays out
 * one MacroNutrientItem per macro. The bridge values at the end hold composable lambdas that
 * non-composable callers run through MacroBreakdown, NutrientRow and the DietResultScreen JVM
 * entry point, passing their own composer; each entry point forwards its arguments in the order
 * its bridge reads them.
 */
@file:JvmName("DietResultKt")

package diet.dietai.feature.dietresult.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import cafe.adriel.voyager.core.registry.screenModule
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.MacroNutrientsEnum
import diet.dietai.core.common.enums.UnitTypes
import diet.dietai.core.common.utils.currentDateTime
import diet.dietai.core.common.utils.TimeUtils.formatWeight
import diet.dietai.core.common.utils.TimeUtils.serverTimeElapsedRealtime
import diet.dietai.core.common.utils.TimeUtils.serverTimeMillis
import diet.dietai.core.ui.base.AnnotatedText
import diet.dietai.core.ui.base.DietComponents.AppLogo
import diet.dietai.core.ui.base.AutoSizeText
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.PrimaryButton
import diet.dietai.core.ui.dietplan.WeeklyPlanScreen as WeeklyDietPlan
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt
import richtext.parseRichText as parseMarkup
import richtext.toAnnotatedString
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.rememberCoroutineScope
import app.navigation.DietResultMainScreen as DietResultScreenProvider
import diet.dietai.R
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.ui.util.captureComposableAsBitmap
import diet.dietai.core.ui.util.shareBitmapImage
import diet.dietai.domain.model.MacroNutrients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.AppColors

/**
 * Maps the navigation provider to a concrete screen, so pushing DietResultScreenProvider builds a
 * DietResultMainScreen from the dietPlan carried in the provider's param.
 */
val dietResultScreenModule = screenModule {
    register<DietResultScreenProvider> { DietResultMainScreen(it.param.dietPlan) }
}

/**
 * The generated plan's result page (DietResultMainScreen shows it). loadingStates are the plan buttons' busy
 * flags; onClose leaves the page with the continue button's id. The plan callbacks go to the weekly plan
 * below: replace the day, the week or one meal, ask about a meal (askAi: type, button id, meal name,
 * nutrients), select a day or the week view, open a day from the week view (fillDay) and fill an empty
 * week (onApply). onNavigate gets a share's outcome (daily, success). The page's layout has no element
 * for onInfoClick, listState and onNutrientClick.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DietResultScreen(
    scrollState: ScrollState,
    profile: ProfileDataModel,
    weeklyPlan: UserWeeklyPlanDataModel,
    loadingStates: Map<String, Boolean>,
    onClose: (String) -> Unit,
    weekSelected: Boolean,
    selectedDay: DayOfWeek,
    onReplaceDiet: (String) -> Unit,
    onReplaceWeek: (String) -> Unit,
    replaceMeal: (MealTypeEnum, String) -> Unit,
    askAi: (MealTypeEnum, String, String, MacroNutrients) -> Unit,
    onDaySelected: (DayOfWeek) -> Unit,
    onWeekSelected: (Boolean) -> Unit,
    fillDay: (MealTypeEnum, DayOfWeek) -> Unit,
    onApply: (String) -> Unit,
    onNavigate: (Boolean, Boolean) -> Unit,
    onInfoClick: (NutrientEnum) -> Unit,
    listState: (String) -> LazyListState,
    onNutrientClick: (NutrientEnum) -> Unit,
) {
    // The scope belongs to this composition, so a share still capturing or writing is cancelled
    // once the page leaves composition.
    val shareScope = rememberCoroutineScope()
    // The Box stacks its two children. The button column is declared first but gets the larger
    // zIndex, so it is drawn above the scrolling column.
    Box(modifier = Modifier.fillMaxSize()) {
        // Continue button overlays the scrolling content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(50f)
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The weighted spacer takes all free height, pushing the button to the bottom of the
            // screen above the 32dp vertical padding.
            Spacer(modifier = Modifier.weight(1f))
            PrimaryButton(
                text = stringResource(2131886162),
                modifier = Modifier.fillMaxWidth(0.75f),
                icon = 2131231190,
                isLoading = loadingStates.getOrDefault("continue", false),
                onClick = { onClose("continue") },
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(16.dp))
            AppLogo()
            Spacer(modifier = Modifier.size(8.dp))
            ResultTitle(profile.name, profile.dietGoal)
            Spacer(modifier = Modifier.size(16.dp))
            Spacer(modifier = Modifier.size(16.dp))
            GoalSummary(profile)
            Spacer(modifier = Modifier.size(32.dp))
            // The summary row shows the selected day's plan. If that day has none, it shows the
            // plan for the current weekday instead.
            var plan: UserDietPlan? = weeklyPlan.getPlan(selectedDay)
            if (plan == null) {
                // Fall back to today's plan, using the synced server time when available
                val nowMillis = if (serverTimeMillis > 0L && serverTimeElapsedRealtime > 0L) {
                    // Advances the stored server time by the device uptime elapsed since it was
                    // recorded. Example: server time 1,000,000 ms recorded at elapsed 500 ms,
                    // elapsed now 2,500 ms, gives 1,002,000 ms. Either value at 0 or below means
                    // no sync, and the other branch is used.
                    serverTimeMillis + (SystemClock.elapsedRealtime() - serverTimeElapsedRealtime)
                } else {
                    com.google.android.gms.internal.firebase_auth_api.a_2.c(LocalDateTime.now())
                }
                // The millisecond value is read in the device's default time zone, so the weekday
                // matches the user's local calendar.
                val today = Instant.ofEpochMilli(nowMillis).atZone(ZoneId.systemDefault()).toLocalDateTime().dayOfWeek
                plan = weeklyPlan.getPlan(today)
            }
            // When neither the selected day nor today has a plan, the row still renders, with all
            // three macros at zero grams.
            plan?.let {
                MacroNutrientsRow(it.data.totalProtein(), it.data.totalFat(), it.data.totalCarbs())
            } ?: MacroNutrientsRow(0.0, 0.0, 0.0)
            Spacer(modifier = Modifier.size(16.dp))
            // Arguments are positional and follow WeeklyDietPlan's parameter order; most callbacks
            // are forwarded unchanged.
            WeeklyDietPlan(
                true,
                null,
                weekSelected,
                selectedDay,
                weeklyPlan,
                loadingStates,
                onReplaceDiet,
                onReplaceWeek,
                replaceMeal,
                { meal, mealType, buttonId -> askAi(mealType, buttonId, meal.name, meal.nutrients) },
                onDaySelected,
                onWeekSelected,
                fillDay,
                onApply,
                { activity, content ->
                    // The shared picture is the plan part the button belongs to, rendered off screen.
                    if (activity != null) shareScope.launch {
                        // Renders the given content off screen into a bitmap with 1.5f as the
                        // capture factor. A null result means the capture failed.
                        val bitmap = captureComposableAsBitmap(activity, 1.5f, content)
                        // Reports the outcome before any sharing: the first flag is true when the
                        // day view, not the week view, is shown, and the second is whether a
                        // bitmap was produced.
                        onNavigate(!weekSelected, bitmap != null)
                        if (bitmap != null) {
                            withContext(Dispatchers.IO) {
                                // Sharing runs on the IO dispatcher. An empty plan name is
                                // replaced by the generic diet plan string so the share always has
                                // a title.
                                shareBitmapImage(activity, weeklyPlan.name.ifEmpty { activity.getString(R.string.diet_plan) }, bitmap)
                            }
                        }
                    }
                },
            )
            // The tall trailing spacer lets the end of the plan scroll up out from under the
            // overlaid continue button.
            Spacer(modifier = Modifier.size(104.dp))
        }
    }
}

/**
 * Needs a RowScope receiver because weight(1f) is only available inside a Row, where it gives each
 * macro an equal share of the width. The column puts the title at the top, the image with the gram
 * amount over it in the middle and the percentage at the bottom.
 */
@Composable
fun RowScope.MacroNutrientItem(drawable: Int, title: Int, grams: Double, percent: Int, color: Color) {
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AutoSizeText(
            text = stringResource(title),
            color = color,
            maxLines = 1,
            fontSizeRange = FontSizeRange(8.sp, MaterialTheme.typography.titleMedium.fontSize),
            style = MaterialTheme.typography.titleMedium,
        )
        // The weighted box takes whatever height the two text lines leave, and the image fills it.
        Box(modifier = Modifier.weight(1f)) {
            Image(
                painter = painterResource(drawable),
                contentDescription = "nutrient",
                modifier = Modifier.fillMaxSize(),
            )
            // This column is drawn over the image inside the same box, so the gram label sits on
            // top of the picture.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Pushes the gram label down by 17.5% of the box height, so its position scales
                // with the image rather than a fixed dp offset.
                Spacer(modifier = Modifier.fillMaxHeight(0.175f))
                // The label shrinks from 18sp toward 8sp as needed to stay on one line within the
                // column's width.
                AutoSizeText(
                    text = UnitTypes.GR.unitFormat(grams),
                    color = Color.White,
                    maxLines = 1,
                    fontSizeRange = FontSizeRange(8.sp, 18.sp),
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold),
                )
            }
        }
        AutoSizeText(
            text = "$percent%",
            color = color,
            maxLines = 1,
            fontSizeRange = FontSizeRange(8.sp, MaterialTheme.typography.titleMedium.fontSize),
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * Percentages come from grams, not calories. Protein and fat are rounded separately, and carbs
 * take the remainder, so the three always add to 100. Example: 1, 1 and 1 grams give 33% and 33%
 * (from 33.3), so carbs show 34%.
 */
@Composable
fun MacroNutrientsRow(protein: Double, fat: Double, carbs: Double) {
    val total = protein + fat + carbs
    val hundred = 100.0
    // Rounding fails on NaN when all values are zero; the percentage then stays 0
    val proteinPercent = try {
        (protein * hundred / total).roundToInt()
    } catch (e: Throwable) {
        // With all three at zero the division gives NaN, roundToInt throws and the value falls
        // back to 0 here.
        0
    }
    val fatPercent = try {
        (fat * hundred / total).roundToInt()
    } catch (e: Throwable) {
        0
    }
    // In the all-zero case protein and fat are 0, so carbs show 100%.
    val carbsPercent = 100 - proteinPercent - fatPercent
    // The row has a fixed 140dp height, which each item fills via fillMaxHeight.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val proteinEnum = MacroNutrientsEnum.PROTEIN
        MacroNutrientItem(proteinEnum.bigDrawable, proteinEnum.title, protein, proteinPercent, proteinEnum.color)
        val fatEnum = MacroNutrientsEnum.FAT
        MacroNutrientItem(fatEnum.bigDrawable, fatEnum.title, fat, fatPercent, fatEnum.color)
        val carbsEnum = MacroNutrientsEnum.CARBS
        MacroNutrientItem(carbsEnum.bigDrawable, carbsEnum.title, carbs, carbsPercent, carbsEnum.color)
    }
}

@Composable
fun ResultTitle(name: String?, dietGoal: DietaryGoalsEnum) {
    // A blank or null name drops the prefix. Otherwise the goal text is lowercased with the root
    // locale and appended after the name and a comma.
    val title = if (!name.isNullOrBlank()) {
        val goalText = stringResource(dietGoal.resultTitleText).lowercase(Locale.ROOT)
        "$name, $goalText"
    } else {
        stringResource(dietGoal.resultTitleText)
    }
    // The title is parsed as rich-text markup before display, so markup in the goal string
    // resource becomes styling in the shown text.
    AnnotatedText(
        text = toAnnotatedString(parseMarkup(title)),
        color = MaterialTheme.colorScheme.onBackground,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Shows a goal heading and a rounded badge. For weight loss or gain, the badge holds the signed
 * weight change and the date it should be reached; for IMPROVED it holds only the current weight.
 */
@Composable
fun GoalSummary(profile: ProfileDataModel) {
    val titleRes = when (profile.dietGoal) {
        DietaryGoalsEnum.WEIGHT_LOSS -> 2131887548
        DietaryGoalsEnum.IMPROVED -> 2131887411
        DietaryGoalsEnum.WEIGHT_GAIN -> 2131887548
    }
    val weightSpeed = profile.weightSpeed
    // The absolute difference means the sign comes only from the goal, as "- " or "+ " added to
    // the formatted text below.
    val weightDifference = Math.abs(profile.targetWeightKg - profile.weightKg)
    // Weight speed is per week
    val daysToGoal = if (weightSpeed <= 0.001f) 0 else (weightDifference / weightSpeed * 7).roundToInt()
    // Negative day counts are clamped to 0 before they are added to the current date.
    val goalDate = currentDateTime().plusDays(Math.max(0, daysToGoal).toLong())
    // The pattern gives the day number and full month name, formatted with the default locale.
    val formatter = DateTimeFormatter.ofPattern("d MMMM")
    val goalDateText = goalDate.format(formatter)
    val weightText = formatWeight(weightDifference, profile.metricSystem, false)
    // The when covers every goal value with no else branch, so adding a DietaryGoalsEnum value
    // makes this stop compiling until it is handled here.
    val summary = when (profile.dietGoal) {
        DietaryGoalsEnum.WEIGHT_LOSS -> stringResource(2131887614, "- $weightText", goalDateText)
        DietaryGoalsEnum.IMPROVED -> formatWeight(profile.weightKg, profile.metricSystem, false)
        DietaryGoalsEnum.WEIGHT_GAIN -> stringResource(2131887614, "+ $weightText", goalDateText)
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AutoSizeText(
            text = stringResource(titleRes),
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.size(8.dp))
        AutoSizeText(
            text = summary,
            modifier = Modifier
                .background(AppColors.GoalBadgeBackground, CircleShape)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

/**
 * The composable is held as a value so MacroBreakdown can cast it to ComposableLambda and invoke
 * it with a composer passed in explicitly, rather than from a composable context.
 */
private val macroBreakdownBridge: @Composable (Double, Double, Double) -> Unit =
    { protein, fat, carbs -> MacroNutrientsRow(protein, fat, carbs) }

/**
 * The macro row as its Java holder (DietResultGaugeContent) calls it, with its composer: the
 * three gram amounts in MacroNutrientsRow's order.
 */
fun MacroBreakdown(protein: Double, fat: Double, carbs: Double, composer: Composer, changed: Int) {
    (macroBreakdownBridge as ComposableLambda).invoke(protein, fat, carbs, composer, changed)
}

/**
 * Reads its arguments from an array by position: drawable, title, grams, percent, then the colour
 * as a Long. The Long is reinterpreted as unsigned to rebuild the Color's packed value, and a
 * mismatched type or order throws ClassCastException.
 */
private val macroItemBridge: @Composable (Array<Any?>) -> Unit = { a ->
    with(androidx.compose.foundation.layout.e0.a) {
        MacroNutrientItem(a[0] as Int, a[1] as Int, a[2] as Double, a[3] as Int, Color((a[4] as Long).toULong()))
    }
}

/**
 * One macro's column of MacroNutrientsRow as its Java holder (DietResultNutrientContent) calls it,
 * with its composer: drawable, title, grams, percent and the colour packed; the row's scope is the
 * Row's own scope instance (R8 dropped the constant receiver from the call).
 */
fun NutrientRow(drawable: Int, title: Int, grams: Double, percent: Int, color: Long, composer: Composer, changed: Int) {
    (macroItemBridge as ComposableLambda).invoke(arrayOf<Any?>(drawable, title, grams, percent, color), composer, 0)
}

/**
 * Reads nineteen arguments by index in DietResultScreen's parameter order; dietResultScreenCall
 * must build its array in that same order. Slot 17 is not a lambda: the plan view model is taken
 * from that host's capturedValue and wrapped in a fresh list-state lambda. The function-type casts
 * check only the arity interface, not the parameter types, so a mismatched lambda fails only when
 * it is called.
 */
@Suppress("UNCHECKED_CAST")
private val dietResultScreenBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val plansModel = (a[17] as composables.ComposeLambdaHost).capturedValue as diet.dietai.core.ui.dietplan.DietPlanViewModel
    DietResultScreen(
        a[0] as ScrollState,
        a[1] as ProfileDataModel,
        a[2] as UserWeeklyPlanDataModel,
        a[3] as Map<String, Boolean>,
        a[4] as (String) -> Unit,
        a[5] as Boolean,
        a[6] as DayOfWeek,
        a[7] as (String) -> Unit,
        a[8] as (String) -> Unit,
        a[9] as (MealTypeEnum, String) -> Unit,
        a[10] as (MealTypeEnum, String, String, MacroNutrients) -> Unit,
        a[11] as (DayOfWeek) -> Unit,
        a[12] as (Boolean) -> Unit,
        a[13] as (MealTypeEnum, DayOfWeek) -> Unit,
        a[14] as (String) -> Unit,
        a[15] as (Boolean, Boolean) -> Unit,
        a[16] as (NutrientEnum) -> Unit,
        { key -> plansModel.rememberListState(key) },
        a[18] as (NutrientEnum) -> Unit,
    )
}

/**
 * The result page as its Java holder (DietResultMainContent) calls it, with its composer. The
 * arguments are DietResultScreen's in its order; the list-state lambda comes as the merged lambda
 * class holding what it captured, the plan view model (DietResultMainScreen's own lambda is its
 * rememberListState).
 */
@JvmName("DietResultScreen")
fun dietResultScreenCall(
    scrollState: ScrollState, profile: ProfileDataModel, weeklyPlan: UserWeeklyPlanDataModel, loadingStates: Map<*, *>,
    onClose: Function1<*, *>, weekSelected: Boolean, selectedDay: DayOfWeek, onReplaceDiet: Function1<*, *>,
    onReplaceWeek: Function1<*, *>, replaceMeal: Function2<*, *, *>, askAi: Function4<*, *, *, *, *>,
    onDaySelected: Function1<*, *>, onWeekSelected: Function1<*, *>, fillDay: Function2<*, *, *>, onApply: Function1<*, *>,
    onNavigate: Function2<*, *, *>, onInfoClick: Function1<*, *>, listState: composables.ComposeLambdaHost,
    onNutrientClick: Function1<*, *>, composer: Composer, changed: Int,
) {
    (dietResultScreenBridge as ComposableLambda).invoke(
        arrayOf<Any?>(
            scrollState, profile, weeklyPlan, loadingStates, onClose, weekSelected, selectedDay, onReplaceDiet,
            onReplaceWeek, replaceMeal, askAi, onDaySelected, onWeekSelected, fillDay, onApply, onNavigate, onInfoClick,
            listState, onNutrientClick,
        ),
        composer, 0,
    )
}
