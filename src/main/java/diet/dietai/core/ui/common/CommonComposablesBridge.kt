/*
 * Turns positional calls that carry an explicit Composer into calls of ordinary composables. Each
 * internal entry point packs its arguments into one object and invokes a stored composable lambda,
 * cast to ComposableLambda, with that object, the composer and a changed mask of 0. The lambda
 * unpacks the values by index and casts each one to the target's parameter type. A wrong order or
 * type fails inside the lambda with a ClassCastException, and a short array fails with an index
 * error.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.NutrientCategory
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.Meal
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedMeal
import java.time.LocalDate
import java.util.Locale
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.commandiron.wheel_picker_compose.core.SelectorProperties

/*
 * The composables behind CommonComposables' decompiled call forms (the restart lambdas of core/ui/common call
 * them with their composer): each form's arguments are packed and handed to the written composable through a
 * composable lambda, as the other bridges of this package do.
 */

private class DateLocaleCall(val date: LocalDate, val modifier: Modifier, val locale: Locale, val onSelect: (LocalDate) -> Unit)

/**
 * Taking a single DateLocaleCall keeps the lambda to one parameter, so invoke gets exactly the
 * call, the composer and the changed mask.
 */
private val dateLocaleBridge: @Composable (DateLocaleCall) -> Unit = { call ->
    DateSelector(call.date, call.modifier, call.locale, call.onSelect)
}

/** [DateSelector] with its composer; flags is the default mask (bit 1 modifier, bit 2 locale). */
@Suppress("UNCHECKED_CAST")
internal fun dateLocale(
    date: LocalDate, modifier: Modifier?, locale: Locale?, onSelect: Function1<*, *>, composer: Composer, flags: Int,
) {
    // A set default bit wins over a passed value, and so does null. For example, flags 4 with a
    // non-null modifier keeps that modifier but uses Locale.getDefault(). The onSelect cast is
    // unchecked, so a callback with the wrong parameter type fails only when it is called.
    val call = DateLocaleCall(
        date,
        if (flags and 2 != 0 || modifier == null) Modifier else modifier,
        if (flags and 4 != 0 || locale == null) Locale.getDefault() else locale,
        onSelect as (LocalDate) -> Unit,
    )
    (dateLocaleBridge as ComposableLambda).invoke(call, composer, 0)
}

/**
 * The list and function casts are unchecked because of erasure, so a wrong element or parameter
 * type shows up only later, inside MealTrackerBlock.
 */
@Suppress("UNCHECKED_CAST")
private val mealTrackerBridge: @Composable (Array<Any?>) -> Unit = { a ->
    MealTrackerBlock(
        a[0] as ProfileDataModel,
        a[1] as DietPlan?,
        a[2] as MealTypeEnum,
        a[3] as List<UserLoggedMeal>,
        a[4] as Boolean,
        a[5] as Boolean,
        a[6] as () -> Unit,
        a[7] as (UserLoggedMeal) -> Unit,
        a[8] as (() -> Unit)?,
    )
}

/** [MealTrackerBlock] with its composer; args in its order, the last (onMoreClick) may be null. */
internal fun mealTracker(args: Array<Any?>, composer: Composer) {
    (mealTrackerBridge as ComposableLambda).invoke(args, composer, 0)
}

/**
 * Index 4 must hold a boxed Double; an Int there throws when it is cast.
 */
@Suppress("UNCHECKED_CAST")
private val nutrientCategoryBridge: @Composable (Array<Any?>) -> Unit = { a ->
    NutrientCategorySection(
        a[0] as LazyListState,
        a[1] as NutrientCategory,
        a[2] as ProfileDataModel,
        a[3] as List<LoggedMeal>,
        a[4] as Double,
        a[5] as Boolean,
        a[6] as () -> Unit,
        a[7] as (NutrientEnum) -> Unit,
        a[8] as ((NutrientEnum) -> Unit)?,
    )
}

/** [NutrientCategorySection] with its composer; args in its order, the last (onItemEdit) may be null. */
internal fun nutrientCategory(args: Array<Any?>, composer: Composer) {
    (nutrientCategoryBridge as ComposableLambda).invoke(args, composer, 0)
}

/**
 * A DoubleArray carries the four values without boxing. The order is positional: calories,
 * protein, fat, carbs.
 */
private val ratioBridge: @Composable (DoubleArray) -> Unit = { a -> NutritionSummary(a[0], a[1], a[2], a[3]) }

/** [NutritionSummary] with its composer. */
internal fun ratioContent(calories: Double, protein: Double, fat: Double, carbs: Double, composer: Composer) {
    (ratioBridge as ComposableLambda).invoke(doubleArrayOf(calories, protein, fat, carbs), composer, 0)
}

/**
 * Indices 2, 5 and 6 are all Booleans, so swapping them compiles and runs but changes behaviour.
 */
@Suppress("UNCHECKED_CAST")
private val mealSectionBridge: @Composable (Array<Any?>) -> Unit = { a ->
    MealSection(
        a[0] as Meal,
        a[1] as MealTypeEnum,
        a[2] as Boolean,
        a[3] as () -> Unit,
        a[4] as (() -> Unit)?,
        a[5] as Boolean,
        a[6] as Boolean,
    )
}

/** [MealSection] with its composer; args in its order. */
internal fun mealSection(args: Array<Any?>, composer: Composer) {
    (mealSectionBridge as ComposableLambda).invoke(args, composer, 0)
}

/**
 * The slots are: 0 modifier, 1 start index, 2 item count, 3 visible count, 4 list state, 5
 * background, 6 selector properties, 7 fling behavior, 8 selection callback, 9 row content.
 * Visible count is kept at least 1 so the list height is never zero, and a negative start index
 * scrolls to 0.
 */
@Suppress("UNCHECKED_CAST")
private val wheelPickerListBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val listState = a[4] as LazyListState
    val visibleCount = (a[3] as Int).coerceAtLeast(1)
    val style = a[6] as SelectorProperties
    val onSelect = a[8] as (Int) -> Any?
    val content = a[9] as ComposableLambda
    val rowHeight = 48.dp
    LaunchedEffect(listState, a[1]) { listState.scrollToItem((a[1] as Int).coerceAtLeast(0)) }
    LaunchedEffect(listState.isScrollInProgress) {
        // isScrollInProgress starts out false, so this also runs on the first composition. It then
        // reports the first visible index again each time a scroll settles.
        if (!listState.isScrollInProgress) onSelect(listState.firstVisibleItemIndex)
    }
    Box((a[0] as Modifier).background(a[5] as Color), contentAlignment = Alignment.Center) {
        // The Surface is composed before the LazyColumn, so it is drawn behind the rows, centred
        // in the Box as the selection band.
        if (style.enabled) {
            Surface(
                Modifier.fillMaxWidth().height(rowHeight),
                shape = style.shape,
                color = style.color,
                border = style.border,
            ) {}
        }
        // With a visible count of 5, the list is 240dp high with 96dp padding above and below, so
        // item firstVisibleItemIndex rests in the middle row. With a count of 4, integer division
        // gives 48dp of padding.
        LazyColumn(
            Modifier.fillMaxWidth().height(rowHeight * visibleCount),
            state = listState,
            contentPadding = PaddingValues(vertical = rowHeight * ((visibleCount - 1) / 2)),
            flingBehavior = a[7] as FlingBehavior,
        ) {
            // The item count comes from slot 2, and each row gets a fixed 48dp height to match the
            // padding arithmetic.
            items(a[2] as Int) { index ->
                Box(Modifier.fillMaxWidth().height(rowHeight), contentAlignment = Alignment.Center) {
                    // The row content is the wheel's LazyItemScope.(index) content.
                    content.invoke(this@items, index, currentComposer, 0)
                }
            }
        }
    }
}

/** The wheel of CommonComposables.WheelPickerList with its composer; args in that member's order. */
internal fun wheelPickerList(args: Array<Any?>, composer: Composer) {
    (wheelPickerListBridge as ComposableLambda).invoke(args, composer, 0)
}
