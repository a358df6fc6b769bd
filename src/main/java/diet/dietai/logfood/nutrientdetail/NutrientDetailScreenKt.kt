/*
 * Builds the detail screen for one nutrient in Jetpack Compose. A fixed top bar sits over a
 * scrolling column that shows a goal ring beside a short italic blurb, a consumption chart with a
 * period picker, the logged ingredients that contain the nutrient, and a series of titled
 * description cards. nutrientDetailContent is the entry point and composes consumptionSummary,
 * mealBreakdown and descriptionText, and each of these titles its section through headerWithIcon.
 * Apart from the dropdown's open flag, all state comes from the caller: period changes, goal taps
 * and meal taps go back as callbacks, and the caller must pass the new days value back in before
 * the label and chart change. Description texts are looked up by resource name and cached in
 * NutrientDescription.cache, and nothing below the top bar appears unless the required texts are
 * present.
 */
package diet.dietai.logfood.nutrientdetail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.work.impl.model.r
import cafe.adriel.voyager.core.registry.a_2
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.UnitTypes
import diet.dietai.core.common.utils.currentLanguageCode
import diet.dietai.core.common.utils.TimeUtils.dateKeyFormatter
import diet.dietai.core.common.utils.getStringByName
import diet.dietai.core.common.utils.nowDateTime
import diet.dietai.core.ui.base.AppAnnotatedText
import diet.dietai.core.ui.base.AppCircularProgress
import diet.dietai.core.ui.base.AppText
import diet.dietai.core.ui.base.AppTopBar
import diet.dietai.core.ui.base.TextAutoSizeRange
import diet.dietai.core.ui.common.ConsumptionChart
import diet.dietai.core.ui.common.LegendDot
import diet.dietai.dbilling.ui.paywall.ScreenProviderLambda as PaywallLambdas
import diet.dietai.domain.model.UserConsumptionData
import diet.dietai.domain.model.UserLoggedMeal
import richtext.parseRichText as parseHtml
import richtext.toAnnotatedString
import nutrientinfo.NutrientDescription
import palette.TargetLineColor

/**
 * Top-level value, so it is built once when this file's class is initialized, not on each
 * composition.
 */
val Screen_registry = a_2(PaywallLambdas(25))

/**
 * Draws the section header with the period picker, a two-entry legend and the chart for dailySums.
 * The picker only reports choices through onDaysSelected. The label and chart follow the days
 * parameter, so a selection shows only after the caller recomposes with the new value.
 */
@Composable
fun consumptionSummary(
    dailySums: List<UserConsumptionData>,
    days: Int,
    nutrientColor: Color,
    unitTypes: UnitTypes,
    onDaysSelected: (Int) -> Unit
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            headerWithIcon(stringResource(2131886742), Icons.Filled.BarChart, nutrientColor)
            Spacer(Modifier.weight(1f))
            Box(contentAlignment = Alignment.CenterEnd) {
                // The open flag lives only in this composition; the clickable trigger sets it, and
                // both the dismiss callback and every item click clear it.
                var expanded by remember { mutableStateOf(false) }
                // -1 stands for the whole history
                val periods = listOf(7, 30, -1)
                // The menu is anchored to the enclosing end-aligned Box, so it opens at the
                // trigger's position.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    containerColor = MaterialTheme.colorScheme.surface
                ) {
                    // Each item reports its period (7, 30 or -1) and then closes the menu, so one
                    // tap both selects and dismisses.
                    periods.forEach { period ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    stringResource(
                                        when (period) {
                                            7 -> 2131887035
                                            30 -> 2131887034
                                            else -> 2131886685
                                        }
                                    )
                                )
                            },
                            onClick = {
                                onDaysSelected(period)
                                expanded = false
                            }
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .clickable { expanded = true }
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label comes from days, not from the menu, so any value other than 7 or
                    // 30, including -1, shows the third label.
                    AppText(
                        text = stringResource(
                            when (days) {
                                7 -> 2131887035
                                30 -> 2131887034
                                else -> 2131886685
                            }
                        ),
                        modifier = Modifier.wrapContentWidth(),
                        color = MaterialTheme.colorScheme.onBackground,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = "datepicker",
                        modifier = Modifier
                            .size(r(MaterialTheme.typography.titleSmall))
                            .padding(0.dp),
                        tint = MaterialTheme.colorScheme.secondary
                    )
                }
            }
        }
        Spacer(Modifier.size(4.dp))

        // For the whole history the chart starts at the earliest logged day, but no later than a week ago
        val startDate = if (days == -1) {
            // With no data the range falls back to one week, so an empty history still gives a
            // start seven days before now.
            if (dailySums.isEmpty()) {
                nowDateTime().minusDays(7L).format(dateKeyFormatter())
            } else {
                val earliest = dailySums.minOf { it.yyyymmdd }
                val weekAgo = nowDateTime().minusDays(7L).format(dateKeyFormatter())
                // Keys are compared as strings, which orders days correctly only while dailySums
                // keys and dateKeyFormatter output share one fixed-width digit layout. Example: if
                // the earliest entry is 40 days old the range spans 40 days; if it is 3 days old
                // the range still spans 7.
                minOf(earliest, weekAgo)
            }
        } else {
            // For 7 or 30 the start is that many days before now, whatever the data holds; days =
            // 30 gives a key thirty days back.
            nowDateTime().minusDays(days.toLong()).format(dateKeyFormatter())
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The first legend dot uses the shared TargetLineColor; the second uses
                    // nutrientColor, the same color handed to ConsumptionChart.
                    LegendDot(TargetLineColor)
                    Spacer(Modifier.size(2.dp))
                    AppText(
                        text = stringResource(2131886754),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Spacer(Modifier.weight(1f))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    LegendDot(nutrientColor)
                    Spacer(Modifier.size(2.dp))
                    AppText(
                        text = stringResource(2131886750),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            // dailySums is passed unfiltered; only startDate carries the chosen period.
            ConsumptionChart(dailySums, startDate, nutrientColor, unitTypes, 0L)
        }
    }
}

/**
 * Lays out the whole screen from caller-supplied state. scrollState is hoisted, so the caller owns
 * the scroll position. value is the figure shown after the slash inside the ring, and isLoading is
 * only forwarded to the meal rows.
 */
@Composable
fun nutrientDetailContent(
    scrollState: ScrollState,
    consumptionData: List<UserConsumptionData>,
    days: Int,
    value: Double,
    isLoading: Boolean,
    metricSystem: MetricSystem,
    meals: List<UserLoggedMeal>,
    nutrient: NutrientEnum,
    onBack: () -> Unit,
    onDaysSelected: (Int) -> Unit,
    onGoalClick: () -> Unit,
    onMealClick: (UserLoggedMeal) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // The top bar sits outside the scrolling column, so it stays fixed while the body
            // scrolls.
            AppTopBar(
                title = stringResource(nutrient.text),
                subtitle = null,
                onBack = { onBack() }
            )
            // Padding comes before verticalScroll, so the inset frames the scrolling viewport
            // instead of being part of the scrolled content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val context = LocalContext.current
                // The language is part of the cache key, so switching app language builds a fresh
                // entry instead of reusing texts in the old language.
                val language = currentLanguageCode()
                // Descriptions are cached per nutrient and language
                val cacheKey = nutrient.id + "_" + language
                // getOrPut builds the entry only on first use, with missing resources turned into
                // empty strings. Later compositions for the same nutrient and language reuse those
                // strings without new lookups.
                val description = NutrientDescription.cache.getOrPut(cacheKey) {
                    NutrientDescription(
                        getStringByName(context, "str_nutrient_detail_desc0_" + nutrient.descriptionId) ?: "",
                        getStringByName(context, "str_nutrient_detail_desc1_" + nutrient.descriptionId) ?: "",
                        getStringByName(context, "str_nutrient_detail_desc2_" + nutrient.descriptionId) ?: "",
                        getStringByName(context, "str_nutrient_detail_desc3_" + nutrient.descriptionId) ?: "",
                        getStringByName(context, "str_nutrient_detail_desc4_" + nutrient.descriptionId) ?: "",
                        getStringByName(context, "str_nutrient_detail_desc5_" + nutrient.descriptionId) ?: "",
                        getStringByName(context, "str_nutrient_detail_desc6_" + nutrient.descriptionId) ?: "",
                        getStringByName(context, "str_nutrient_detail_desc7_" + nutrient.descriptionId) ?: "",
                        getStringByName(context, "str_nutrient_detail_desc8_" + nutrient.descriptionId) ?: ""
                    )
                }
                // The last two texts are only required for nutrients without a daily limit
                val details = description.takeIf {
                    // Fields are checked with isNullOrBlank, so an empty fallback fails the check.
                    // desc7 and desc8 are checked in exactly the case where they are displayed
                    // below, so every card shown has text; if any check fails, details is null.
                    !it.desc0.isNullOrBlank() && !it.desc1.isNullOrBlank() && !it.desc2.isNullOrBlank() &&
                        !it.desc3.isNullOrBlank() && !it.desc4.isNullOrBlank() && !it.desc5.isNullOrBlank() &&
                        !it.desc6.isNullOrBlank() &&
                        (nutrient.isDailyLimit || (!it.desc7.isNullOrBlank() && !it.desc8.isNullOrBlank()))
                }
                // When details is null nothing below the top bar is drawn, including the chart and
                // the meal list.
                if (details != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Remembered so the same source survives recompositions. With indication
                        // set to null, the goal column reacts to taps without a ripple.
                        val interactionSource = remember { MutableInteractionSource() }
                        Column(
                            modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) { onGoalClick() },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            AppText(
                                text = stringResource(2131886754),
                                color = MaterialTheme.colorScheme.onBackground,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium
                            )
                            Box(
                                modifier = Modifier.size(96.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // Progress is fixed at 1f, so the ring is always drawn full
                                // whatever value holds; only its colors come from the nutrient.
                                AppCircularProgress(
                                    1f,
                                    Modifier.fillMaxSize(),
                                    nutrient.color,
                                    nutrient.color.copy(alpha = 0.5f),
                                    1,
                                    4,
                                    0.dp
                                )
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Icon(
                                        imageVector = ImageVector.vectorResource(2131231206),
                                        contentDescription = "",
                                        modifier = Modifier.size(r(MaterialTheme.typography.titleLarge)),
                                        tint = MaterialTheme.colorScheme.secondary
                                    )
                                    Spacer(Modifier.size(2.dp))
                                    // Shows value formatted by the nutrient's unit type, prefixed
                                    // with a slash.
                                    AppText(
                                        text = "/" + nutrient.unitTypes.unitFormat(value),
                                        color = MaterialTheme.colorScheme.onBackground,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.labelLarge
                                    )
                                }
                            }
                        }
                        // desc0 gets the same bold conversion as descriptionText and is then
                        // wrapped whole in an italic tag, so "Keeps **bones** strong" becomes
                        // "<i>Keeps <b>bones</b> strong</i>". It is limited to three lines,
                        // shrinking from titleMedium size down to 10 sp to fit.
                        Spacer(Modifier.size(8.dp))
                        // **text** marks bold parts of the description
                        AppAnnotatedText(
                            text = parseHtml(
                                "<i>" + Regex("\\*\\*(.*?)\\*\\*").replace(details.desc0, "<b>$1</b>") + "</i>"
                            ).toAnnotatedString(),
                            color = MaterialTheme.colorScheme.onBackground,
                            textAlign = TextAlign.Justify,
                            maxLines = 3,
                            autoSize = TextAutoSizeRange(10.sp, MaterialTheme.typography.titleMedium.fontSize),
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    Spacer(Modifier.size(8.dp))
                    // Period changes are forwarded to the caller unchanged; this screen keeps no
                    // copy of the selection.
                    consumptionSummary(
                        dailySums = consumptionData,
                        days = days,
                        nutrientColor = nutrient.color,
                        unitTypes = nutrient.unitTypes,
                        onDaysSelected = { selectedDays -> onDaysSelected(selectedDays) }
                    )
                    Spacer(Modifier.size(8.dp))
                    // Meals and the loading flag pass straight through; filtering by nutrient
                    // happens per ingredient inside the section.
                    mealBreakdown(nutrient, meals, isLoading, nutrient.color, metricSystem, onMealClick)
                    Spacer(Modifier.size(8.dp))
                    // The header comes from one of two string sets chosen by isDailyLimit; this
                    // header and the next are formatted with the nutrient's display name.
                    descriptionText(
                        stringResource(
                            if (nutrient.isDailyLimit) 2131887328 else 2131887334,
                            stringResource(nutrient.text)
                        ),
                        details.desc1,
                        nutrient.color
                    )
                    Spacer(Modifier.size(8.dp))
                    descriptionText(
                        stringResource(
                            if (nutrient.isDailyLimit) 2131887329 else 2131887335,
                            stringResource(nutrient.text)
                        ),
                        details.desc2,
                        nutrient.color
                    )
                    Spacer(Modifier.size(8.dp))
                    // From here on the headers take no argument; each card pairs the next field,
                    // desc3 through desc6, with the header from the set chosen by isDailyLimit.
                    descriptionText(
                        stringResource(if (nutrient.isDailyLimit) 2131887330 else 2131887336),
                        details.desc3,
                        nutrient.color
                    )
                    Spacer(Modifier.size(8.dp))
                    descriptionText(
                        stringResource(if (nutrient.isDailyLimit) 2131887331 else 2131887337),
                        details.desc4,
                        nutrient.color
                    )
                    Spacer(Modifier.size(8.dp))
                    descriptionText(
                        stringResource(if (nutrient.isDailyLimit) 2131887332 else 2131887338),
                        details.desc5,
                        nutrient.color
                    )
                    Spacer(Modifier.size(8.dp))
                    descriptionText(
                        stringResource(if (nutrient.isDailyLimit) 2131887333 else 2131887339),
                        details.desc6,
                        nutrient.color
                    )
                    Spacer(Modifier.size(8.dp))
                    // The two extra cards appear only without a daily limit, the same case in
                    // which the check above requires desc7 and desc8.
                    if (!nutrient.isDailyLimit) {
                        descriptionText(stringResource(2131887340), details.desc7, nutrient.color)
                        Spacer(Modifier.size(8.dp))
                        descriptionText(stringResource(2131887341), details.desc8, nutrient.color)
                        Spacer(Modifier.size(8.dp))
                    }
                }
            }
        }
    }
}

/**
 * Renders a titled card: a header from headerWithIcon, then the description in a rounded surface
 * box. The regex is non-greedy, so "a **b** c **d**" becomes "a <b>b</b> c <b>d</b>" rather than
 * one bold run from the first marker to the last. Because the dot does not match line breaks, a
 * marked span that crosses a newline stays unconverted. The result is parsed as HTML into an
 * AnnotatedString.
 */
@Composable
fun descriptionText(
    title: String,
    description: String,
    color: Color
) {
    // **text** marks bold parts of the description
    val text = parseHtml(Regex("\\*\\*(.*?)\\*\\*").replace(description, "<b>$1</b>")).toAnnotatedString()
    Column {
        headerWithIcon(title, ImageVector.vectorResource(2131231257), color)
        Spacer(Modifier.size(4.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .padding(8.dp)
        ) {
            AppAnnotatedText(
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Lists, inside a card, the ingredients from meals that contribute the nutrient. A meal can yield
 * several rows: one for each ingredient whose amount for that meal's portion is above 0.0001, so
 * values at or below that tiny amount count as absent. Example: two meals with three and one
 * qualifying ingredients give four rows, and tapping any of the first three passes the first meal
 * to onMealClick.
 */
@Composable
fun mealBreakdown(
    nutrient: NutrientEnum,
    meals: List<UserLoggedMeal>,
    isLoading: Boolean,
    color: Color,
    metricSystem: MetricSystem,
    onMealClick: (UserLoggedMeal) -> Unit
) {
    Column {
        headerWithIcon(stringResource(2131887021), ImageVector.vectorResource(2131231229), color)
        Spacer(Modifier.size(4.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(48.dp, 180.dp)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .padding(8.dp)
        ) {
            // The empty-state text depends only on meals being empty, which is checked before any
            // ingredient filtering.
            if (meals.isEmpty()) {
                AppText(
                    text = stringResource(2131887096),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                // Only ingredients that actually contain the nutrient are listed
                val ingredients = meals.map { meal ->
                    meal.data.ingredients
                        .filter { it.getValueForAmount(nutrient, meal.data.portion) > 0.0001 }
                        .map { Pair(meal, it) }
                }.flatten()
                // Rows are flattened in meal order, then ingredient order within each meal, and
                // each pair is destructured back into meal and ingredient.
                LazyColumn {
                    items(ingredients) { (meal, ingredient) ->
                        MealIngredientRow(
                            meal = meal,
                            ingredient = ingredient,
                            nutrient = nutrient,
                            color = color,
                            metricSystem = metricSystem,
                            isLoading = isLoading,
                            onClick = { onMealClick(meal) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shared section title: an icon and one ellipsized line of text, both tinted with color, so every
 * section heading matches the nutrient's color where callers pass it.
 */
@Composable
fun headerWithIcon(
    text: String,
    icon: ImageVector,
    color: Color
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = icon,
            contentDescription = "description",
            modifier = Modifier.size(r(MaterialTheme.typography.titleMedium)),
            tint = color
        )
        Spacer(Modifier.size(4.dp))
        AppText(
            text = text,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
