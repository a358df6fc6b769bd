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

/*
 * The composables behind CommonComposables' decompiled call forms (the restart lambdas of core/ui/common call
 * them with their composer): each form's arguments are packed and handed to the written composable through a
 * composable lambda, as the other bridges of this package do.
 */

private class DateLocaleCall(val date: LocalDate, val modifier: Modifier, val locale: Locale, val onSelect: (LocalDate) -> Unit)

private val dateLocaleBridge: @Composable (DateLocaleCall) -> Unit = { call ->
    DateSelector(call.date, call.modifier, call.locale, call.onSelect)
}

/** [DateSelector] with its composer; flags is the default mask (bit 1 modifier, bit 2 locale). */
@Suppress("UNCHECKED_CAST")
internal fun dateLocale(
    date: LocalDate, modifier: Modifier?, locale: Locale?, onSelect: Function1<*, *>, composer: Composer, flags: Int,
) {
    val call = DateLocaleCall(
        date,
        if (flags and 2 != 0 || modifier == null) Modifier else modifier,
        if (flags and 4 != 0 || locale == null) Locale.getDefault() else locale,
        onSelect as (LocalDate) -> Unit,
    )
    (dateLocaleBridge as ComposableLambda).invoke(call, composer, 0)
}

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

private val ratioBridge: @Composable (DoubleArray) -> Unit = { a -> NutritionSummary(a[0], a[1], a[2], a[3]) }

/** [NutritionSummary] with its composer. */
internal fun ratioContent(calories: Double, protein: Double, fat: Double, carbs: Double, composer: Composer) {
    (ratioBridge as ComposableLambda).invoke(doubleArrayOf(calories, protein, fat, carbs), composer, 0)
}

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
