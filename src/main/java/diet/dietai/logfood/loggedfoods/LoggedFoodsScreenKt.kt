/*
 * Draws the logged foods screen: a top bar whose title and icon follow the filter set and the
 * grouping flag, then either an empty state or a lazy list. On each composition the visible items
 * are rebuilt from allItems by walking the active filters. Each filter's matches are merged
 * without duplicates, then sorted newest first. All flags, lists and the scroll state come from
 * the caller, and every action leaves through the callback parameters, so the screen keeps no
 * state of its own.
 */
package diet.dietai.logfood.loggedfoods

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cafe.adriel.voyager.core.registry.a_2

import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.ui.base.FontSizeRange
import androidx.compose.material3.HorizontalDivider
import diet.dietai.core.ui.base.StyledText
import diet.dietai.core.ui.base.TopBarWithActions
import diet.dietai.dbilling.ui.paywall.ScreenProviderLambda

/**
 * Most item callbacks take a String. The exceptions are onBackClick and onAddClick, which take
 * nothing, and onToggleDivider, which gets a filter option and a Boolean from the top bar action
 * item.
 */
@Composable
fun loggedFoodsScreen(
    listState: LazyListState,
    showGalleryPicker: Boolean,
    showTotals: Boolean,
    groupByDate: Boolean,
    showDivider: Boolean,
    sectionedItems: List<Any>,
    allItems: List<Any>,
    activeFilters: Set<FilterOptions>,
    onBackClick: () -> Unit,
    onToggleGroupBy: (String) -> Unit,
    onAddClick: () -> Unit,
    onEditMeal: (String) -> Unit,
    onDeleteMeal: (String) -> Unit,
    onSaveAsPreset: (String) -> Unit,
    onFoodClick: (String) -> Unit,
    onEditFood: (String) -> Unit,
    onDeleteFood: (String) -> Unit,
    onExerciseClick: (String) -> Unit,
    onEditExercise: (String) -> Unit,
    onToggleDivider: (FilterOptions, Boolean) -> Unit
) {

    // The value goes to stringResource, so each branch is a string resource id. With exactly one
    // active filter, e.g. {WATER}, that filter's own text id is the title. With none or with two
    // or more, e.g. {FOODS, EXERCISES}, a generic title is chosen by groupByDate alone.
    val displayTitle = if (activeFilters.size == 1) {
        activeFilters.first().text
    } else {
        if (groupByDate) 2131887398 else 2131887062
    }

    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
    ) {
        Column(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
        ) {
            // The action item gets the full filter set and reports toggles through
            // onToggleDivider. The navigation icon drawable switches with groupByDate, but a tap
            // on it always goes to onBackClick.
            TopBarWithActions(
                title = stringResource(displayTitle),
                navigationIcon = if (groupByDate) 2131231286 else 2131231229,
                actionContent = {
                    FoodActionItem(
                        onToggleDivider = onToggleDivider,
                        showGalleryPicker = showDivider,
                        activeFilters = activeFilters
                    )
                },
                onNavigationClick = onBackClick
            )

            // There is no top padding, so the content starts right under the top bar. Horizontal
            // centring of the children is also what centres the empty state.
            Column(
                modifier = Modifier.fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The result of sortedByDescending is a read-only list. Nothing here remembers it,
                // so it is recomputed on every recomposition.
                val itemsList = run {
                    val result = mutableListOf<Any>()

                    // Filters are applied in the set's iteration order, and their matches are
                    // united. With {FOODS, FAVORITE_FOODS}, a favourite non-water meal matches
                    // both filters but is kept only once, because of the check below.
                    activeFilters.forEach { filter ->
                        // Meals whose text carries the water marker are water entries
                        val filtered: List<Any> = when (filter) {
                            // A meal with null text fails this test, so it never counts as water.
                            // The FOODS branch includes it instead.
                            FilterOptions.WATER -> allItems.filterIsInstance<LoggedMealItem>()
                                .filter {
                                    it.loggedMeal.text?.contains(
                                        "~~water~~"
                                    ) == true
                                }

                            // Water entries are left out here and under FOODS, so they appear only
                            // when WATER is active.
                            FilterOptions.FAVORITE_FOODS -> allItems.filterIsInstance<LoggedMealItem>()
                                .filter {
                                    (it.loggedMeal.text?.contains("~~water~~") != true) && it.loggedMeal.isFavorite
                                }

                            FilterOptions.FOODS -> allItems.filterIsInstance<LoggedMealItem>()
                                .filter {
                                    it.loggedMeal.text?.contains(
                                        "~~water~~"
                                    ) != true
                                }

                            // Exercises are taken with no marker or favourite check. Any filter
                            // value not listed here adds nothing.
                            FilterOptions.EXERCISES -> allItems.filterIsInstance<LoggedExerciseItem>()

                            else -> emptyList()
                        }

                        // Membership is tested with equals against the items collected so far, so
                        // an entry already added by an earlier filter is skipped.
                        val newItems = filtered.filter { it !in result }
                        result.addAll(newItems)
                    }

                    // Meals and exercises are ordered together, newest first. Meals use createdAt
                    // and exercises use modifierID, compared as one key alongside the 0L fallback.
                    // The else branch is required only because the list is typed Any.
                    result.sortedByDescending {
                        when (it) {
                            is LoggedMealItem -> it.loggedMeal.createdAt
                            is LoggedExerciseItem -> it.modifierID
                            else -> 0L
                        }
                    }
                }
                // An empty result shows the empty state instead of the list, whether no filter is
                // active or the active ones match nothing. In that case sectionedItems is not
                // shown either.
                if (itemsList.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // showGalleryPicker decides only what the empty state holds: an
                        // illustration, a message and an add button, or just a divider.
                        if (showGalleryPicker) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painter = painterResource(2131231016),
                                    contentDescription = "no_data",
                                    modifier = Modifier
                                        .fillMaxWidth(0.5f),
                                    contentScale = ContentScale.Fit
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                                // The message id switches with groupByDate. Allowed font sizes run
                                // from 8sp up to the body medium size, within three lines at 70%
                                // width.
                                StyledText(
                                    text = stringResource(if (groupByDate) 2131887095 else 2131887096),
                                    modifier = Modifier
                                        .fillMaxWidth(0.7f),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    textAlign = TextAlign.Center,
                                    maxLines = 3,
                                    fontSizeRange = FontSizeRange(
                                        8.sp,
                                        MaterialTheme.typography.bodyMedium.fontSize
                                    ),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }

                            // This is the floating add button at the bottom end of the empty-state
                            // box. Padding comes before the size, so the 56dp circle sits inset
                            // from the corner. Clip comes before clickable, so the press ripple
                            // stays inside the circle.
                            Box(
                                modifier = Modifier
                                    .align(alignment = Alignment.BottomEnd)
                                    .padding(end = 16.dp, bottom = 32.dp)
                                    .shadow(elevation = 2.dp, shape = CircleShape)
                                    .width(56.dp)
                                    .height(56.dp)
                                    .background(
                                        color = MaterialTheme.colorScheme.primary,
                                        shape = CircleShape
                                    )
                                    .clip(shape = CircleShape)
                                    .clickable(onClick = onAddClick),
                                contentAlignment = Alignment.Center
                            ) {
                                // Add Button
                                Icon(
                                    imageVector = ImageVector.vectorResource(2131231242),
                                    contentDescription = "Pick Gallery",
                                    modifier = Modifier.size(32.dp),
                                    tint = MaterialTheme.colorScheme.onPrimary
                                )
                            }
                        } else {
                            HorizontalDivider(modifier = Modifier)
                        }
                    }
                } else {
                    // The caller's listState is reused, so the caller owns and can read the scroll
                    // position. Entries are spaced 16dp apart.
                    LazyColumn(
                        state = listState,
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The filtered itemsList goes to the list builder along with
                        // sectionedItems exactly as received. onFoodClick is wired as onMealClick
                        // and onToggleGroupBy as onGroupByClick; the other callbacks pass through
                        // under their own names.
                        loggedFoodsList(
                            items = itemsList,
                            sectionedItems = sectionedItems,
                            groupByDate = groupByDate,
                            showTotalItem = showTotals,
                            onMealClick = onFoodClick,
                            onEditMeal = onEditMeal,
                            onDeleteMeal = onDeleteMeal,
                            onSaveAsPreset = onSaveAsPreset,
                            onExerciseClick = onExerciseClick,
                            onEditExercise = onEditExercise,
                            activeFilters = activeFilters,
                            onEditFood = onEditFood,
                            onDeleteFood = onDeleteFood,
                            showDivider = showDivider,
                            onAddClick = onAddClick,
                            onGroupByClick = onToggleGroupBy
                        )
                    }
                }
            }
        }
    }
}

/** The logged meal list's screen module: registers its screen key (ScreenProviderLambda case 19). */
val registry = a_2(ScreenProviderLambda(19))
