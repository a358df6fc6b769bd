package diet.dietai.core.ui.common

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.NutrientCategory
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.Meal
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedMeal
import java.time.LocalDate
import java.util.Locale
import androidx.annotation.StringRes
import com.commandiron.wheel_picker_compose.core.SelectorProperties
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.UnitTypes
import formatting.format
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel

/** Shared helpers of the common composables. */
object CommonComposables {
    /** Writes the flag; the tab bar's menu actions close or open their menu through it. */
    @JvmStatic
    fun setFlag(state: MutableState<*>, value: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Boolean>).value = value
    }

    /** The wheel's start index for value: its place in the list, or the first entry when absent. */
    @JvmStatic
    fun <T> indexOfSelected(list: List<T>, value: T): Int = list.indexOf(value).coerceAtLeast(0)

    /**
     * The app's screen frame: a Material scaffold around content. onAction runs once, when the
     * frame first enters the composition.
     */
    @Composable
    fun Scaffold(onAction: () -> Unit, content: @Composable () -> Unit) {
        LaunchedEffect(Unit) { onAction() }
        Scaffold { padding ->
            Box(Modifier.padding(padding)) { content() }
        }
    }

    /** The weekly weight-change slider over valueRange; enabled false greys it out. */
    @Composable
    fun WeightSlider(
        value: Float,
        onValueChange: (Float) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: SliderColors = SliderDefaults.colors(),
        interactionSource: MutableInteractionSource? = null,
        valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    ) {
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            valueRange = valueRange,
            colors = colors,
            interactionSource = remember(interactionSource) { interactionSource ?: MutableInteractionSource() },
        )
    }

    /**
     * The decompiled form of the wheel: modifier, the selected item, onSelect (called with the item
     * the wheel settles on), the items, their text style, how many rows show, the list state, the
     * item content and fling objects the shrunk build passed (the wheel snaps on its own), the
     * item width and height in dp (0 keeps 48), the selector style, then the composer, the changed
     * flags and the default mask.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun WheelPicker(
        modifier: Modifier?, selected: Any?, onSelect: Function1<*, *>, items: List<*>, textStyle: TextStyle,
        visibleCount: Int, listState: LazyListState, itemContent: Any?, flingBehavior: FlingBehavior?,
        itemWidth: Float, itemHeight: Float, style: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        val call = WheelCall(
            modifier ?: Modifier,
            items as List<Any?>,
            textStyle,
            if (visibleCount > 0) visibleCount else 5,
            listState,
            if (itemHeight > 0f) itemHeight.dp else 48.dp,
            onSelect as (Any?) -> Unit,
        )
        (wheelBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(call, composer, 0)
    }

    /** The wheel with each item's text from itemLabel (a composable label of the item), as the dialogs call it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TextWheelPicker(
        modifier: Modifier?, selected: Any?, onSelect: Function1<*, *>, items: List<*>, textStyle: TextStyle,
        visibleCount: Int, listState: LazyListState, itemLabel: Any?, flingBehavior: FlingBehavior?,
        itemHeight: Float, padding: Float, style: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        val call = WheelCall(
            modifier ?: Modifier,
            items as List<Any?>,
            textStyle,
            if (visibleCount > 0) visibleCount else 5,
            listState,
            if (itemHeight > 0f) itemHeight.dp else 48.dp,
            onSelect as (Any?) -> Unit,
            itemLabel as? Function3<Any?, Composer, Int, String>,
        )
        (wheelBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(call, composer, 0)
    }

    /** A wheel's frame: content gets the list state and a snapping fling, aligned in a box by alignment. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun WheelPickerColumn(
        modifier: Modifier?, state: LazyListState, alignment: Alignment?, content: Any, composer: Composer, changed: Int,
        default: Int,
    ) = (wheelColumnBridge as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(arrayOf(modifier ?: Modifier, state, alignment ?: Alignment.Center, content), composer, 0)
    /**
     * A pill in [color] that gently pulses: [text], then the time left of [timerMillis] as
     * mm:ss while it is positive. Nothing shows when the text is blank and no time is left;
     * a tap runs [onClick].
     */
    @Composable
    fun AnimatedLabel(text: String, timerMillis: Long, color: Color, onClick: () -> Unit) {
        if (text.isBlank() && timerMillis <= 0L) return
        val scale by rememberInfiniteTransition(label = "label").animateFloat(
            initialValue = 1f,
            targetValue = 1.06f,
            animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
            label = "labelScale",
        )
        val seconds = timerMillis / 1000
        val timeText = if (timerMillis > 0L) "%02d:%02d".format(seconds / 60, seconds % 60) else null
        Box(
            modifier = Modifier
                .scale(scale)
                .background(color, CircleShape)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = listOfNotNull(text.takeIf { it.isNotBlank() }, timeText).joinToString("  "),
                color = Color.White,
                style = MaterialTheme.typography.labelLarge,
                maxLines = 1,
            )
        }
    }

    // The decompiled call forms of the core/ui/common restart lambdas (their composables: CommonComposablesBridge.kt).

    /** [DateSelector] as its restart lambda calls it; flags is the default mask. */
    @JvmStatic
    fun DateLocale(
        date: LocalDate, modifier: Modifier?, locale: Locale?, onDateSelected: Function1<*, *>, composer: Composer,
        changed: Int, flags: Int,
    ) = dateLocale(date, modifier, locale, onDateSelected, composer, flags)

    /** A diet plan's meal block ([MealTrackerBlock]); bit 8 of the default mask leaves onMoreClick out. */
    @JvmStatic
    fun DietPlanMealsSection(
        profile: ProfileDataModel, dietPlan: DietPlan?, mealType: MealTypeEnum, meals: List<*>, isPremium: Boolean,
        isWater: Boolean, onAddClick: Function0<*>, onMealClick: Function1<*, *>, onMoreClick: Function0<*>?,
        composer: Composer, changed: Int, default: Int,
    ) = mealTracker(
        arrayOf(profile, dietPlan, mealType, meals, isPremium, isWater, onAddClick, onMealClick,
            if (default and 0x100 != 0) null else onMoreClick),
        composer,
    )

    /** A nutrient category's row ([NutrientCategorySection]); bit 8 of the default mask leaves onItemEdit out. */
    @JvmStatic
    fun NutrientCategory(
        listState: LazyListState, category: NutrientCategory, profile: ProfileDataModel, mealData: List<*>,
        burnedCalories: Double, isPremium: Boolean, onUpgradeClick: Function0<*>, onItemClick: Function1<*, *>,
        onItemEdit: Function1<*, *>?, composer: Composer, changed: Int, default: Int,
    ) = nutrientCategory(
        arrayOf(listState, category, profile, mealData, burnedCalories, isPremium, onUpgradeClick, onItemClick,
            if (default and 0x100 != 0) null else onItemEdit),
        composer,
    )

    /** The macro row ([ComposeComponents.MacroNutrientsRow]) under the name its restart lambda calls. */
    @JvmStatic
    fun ChartContent(
        calories: Double, protein: Double, fat: Double, carbs: Double, showCalories: Boolean, spacing: Float,
        arrangement: Arrangement.Horizontal?, composer: Composer, changed: Int, default: Int,
    ) = ComposeComponents.MacroNutrientsRow(calories, protein, fat, carbs, showCalories, spacing, arrangement, composer,
        changed, default)

    /** The day's totals ([NutritionSummary]): calories, protein, fat and carbs. */
    @JvmStatic
    fun RatioContent(calories: Double, protein: Double, fat: Double, carbs: Double, composer: Composer, changed: Int) =
        ratioContent(calories, protein, fat, carbs, composer)

    /** A plan's meal with its type ([MealSection]). */
    @JvmStatic
    fun MealWithTypeItem(
        meal: Meal, mealType: MealTypeEnum, isShareMode: Boolean, onAIReplace: Function0<*>, onLogClick: Function0<*>?,
        buttonLoading: Boolean, isEnableLogClick: Boolean, composer: Composer, changed: Int,
    ) = mealSection(arrayOf(meal, mealType, isShareMode, onAIReplace, onLogClick, buttonLoading, isEnableLogClick), composer)

    /** A logged meal's card ([LoggedMealRow]) as its restart lambda calls it: the two changed words, then the composer. */
    @JvmStatic
    fun LoggedMealCard(
        stable: Int, stable1: Int, composer: Composer, meal: UserLoggedMeal,
        onFavorite: Function0<*>, onAdd: Function0<*>, onRetry: Function0<*>, onDelete: Function0<*>, onOpen: Function0<*>,
        onClick: Function0<*>, onShare: Function0<*>, onLogAgain: Function0<*>, isProcessing: Boolean, is24Hour: Boolean,
        fromLogFood: Boolean,
    ) = loggedMealRow(
        arrayOf(meal, onFavorite, onRetry, onDelete, onOpen, onClick, onShare, onLogAgain, isProcessing, is24Hour, fromLogFood),
        composer,
    )

    /** The same card under its other restart lambda's name. */
    @JvmStatic
    fun LoggedMealRow(
        stable: Int, stable1: Int, composer: Composer, meal: UserLoggedMeal,
        onFavorite: Function0<*>, onAdd: Function0<*>, onRetry: Function0<*>, onDelete: Function0<*>, onOpen: Function0<*>,
        onClick: Function0<*>, onShare: Function0<*>, onLogAgain: Function0<*>, isProcessing: Boolean, is24Hour: Boolean,
        fromLogFood: Boolean,
    ) = LoggedMealCard(stable, stable1, composer, meal, onFavorite, onAdd, onRetry, onDelete, onOpen, onClick, onShare,
        onLogAgain, isProcessing, is24Hour, fromLogFood)

    // Composables the restart lambdas call with their composer: written as composables, so the compiled form
    // (arguments, composer, changed flags and, where a parameter has a default, the default mask) is the one
    // the lambdas call and the flags keep their meaning.

    /** A logged meal's share card ([MealShareCard]). */
    @JvmStatic
    @Composable
    fun MealCard(bitmap: Bitmap?, meal: UserLoggedMeal, profile: ProfileDataModel, hasSubs: Boolean) =
        MealShareCard(bitmap, meal, profile, hasSubs)

    /** The weight chart ([WeightChart]): the dated weights, the unit system and the chart's height. */
    @JvmStatic
    @Composable
    fun MetricLegend(chartData: List<Pair<LocalDate, Double>>, metricSystem: MetricSystem, heightCm: Float) =
        WeightChart(chartData, metricSystem, heightCm)

    /** content in a box of height dp over modifier. */
    @JvmStatic
    @Composable
    fun ShapedContainer(height: Float, modifier: Modifier, content: androidx.compose.runtime.internal.ComposableLambda) {
        Box(modifier.height(height.dp)) { content.invoke(currentComposer, 0) }
    }

    /** A value (whole numbers without decimals) that runs action when tapped. */
    @JvmStatic
    @Composable
    fun ValueWithAction(value: Double, action: () -> Unit) {
        Text(
            text = if (value % 1.0 == 0.0) value.toLong().toString() else value.format(),
            modifier = Modifier.clickable(onClick = action).padding(4.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /** A whole number as text. */
    @JvmStatic
    @Composable
    fun LongValueContent(value: Long) {
        Text(text = value.toString(), style = MaterialTheme.typography.bodyLarge)
    }

    /** A logged exercise's name and its value in minutes. */
    @JvmStatic
    @Composable
    fun ExerciseDurationContent(exercise: UserLoggedExerciseWithInfoModel, minutes: Long) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(exercise.exercise.getTitle(LocalContext.current), style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.width(8.dp))
            Text("$minutes min", style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** A meal type's title over its totals ([NutritionSummary]). */
    @JvmStatic
    @Composable
    fun MealNutritionSummary(mealType: MealTypeEnum, calories: Double, protein: Double, carbs: Double, fat: Double) {
        Column {
            Text(stringResource(mealType.title), style = MaterialTheme.typography.titleMedium)
            NutritionSummary(calories, protein, fat, carbs)
        }
    }

    /**
     * A meal type's summary: its title, totals and fibre; a tap runs onItemClick. adjustTDEE marks the totals
     * as adjusted to the day's energy need.
     */
    @JvmStatic
    @Composable
    fun MealSummary(
        mealType: MealTypeEnum, adjustTDEE: Boolean, calories: Double, protein: Double, carbs: Double, fat: Double,
        fiber: Double, onItemClick: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onItemClick).padding(8.dp)) {
            Text(
                stringResource(mealType.title) + if (adjustTDEE) " *" else "",
                style = MaterialTheme.typography.titleMedium,
            )
            NutritionSummary(calories, protein, fat, carbs)
            Text(UnitTypes.GR.unitFormat(fiber), style = MaterialTheme.typography.bodySmall)
        }
    }

    /** A logged meal's name in color and textStyle (by default the title style). */
    @JvmStatic
    @JvmName("LoggedMealTitle")
    @Composable
    fun LoggedMealTitle(meal: UserLoggedMeal, color: Color, textStyle: TextStyle = MaterialTheme.typography.titleMedium) {
        Text(meal.data.name, color = color, style = textStyle, maxLines = 1)
    }

    /** A label and its values in unitType, in color at fontSize. */
    @JvmStatic
    @JvmName("UnitValues")
    @Composable
    fun UnitValues(values: List<*>, label: String, color: Color, unitType: UnitTypes, fontSize: TextUnit) {
        val text = values.joinToString("  ") { v -> if (v is Number) unitType.unitFormat(v.toDouble()) else v.toString() }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, color = color, fontSize = fontSize)
            Spacer(Modifier.width(4.dp))
            Text(text, color = color, fontSize = fontSize)
        }
    }

    /**
     * A plan meal's card: its name and calories; a tap runs onToggle, expanded shows its ingredients,
     * editable adds a delete button, highlighted fills it in the primary container colour.
     */
    @JvmStatic
    @Composable
    fun MealItem(
        meal: Meal, expanded: Boolean, onToggle: () -> Unit, onDelete: () -> Unit, editable: Boolean,
        highlighted: Boolean,
    ) {
        val background =
            if (highlighted) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface
        Column(
            Modifier.fillMaxWidth().background(background, MaterialTheme.shapes.medium).clickable(onClick = onToggle)
                .padding(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(meal.name, style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
                Text(UnitTypes.KCAL.unitFormat(meal.calories), style = MaterialTheme.typography.bodyMedium)
                if (editable) {
                    IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, contentDescription = null) }
                }
            }
            if (expanded) {
                meal.ingredients.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }

    /**
     * A nutrient's bar: its name, value of target and a bar filled to their ratio; a tap runs onClick. Past
     * threshold (when above 0) the bar turns to the error colour; disabled greys it out.
     */
    @JvmStatic
    @Composable
    fun NutrientBar(
        nutrient: NutrientEnum, value: Double, target: Double, enabled: Boolean, onClick: () -> Unit,
        onValueChange: (Double) -> Unit, onFocus: (Boolean) -> Unit, threshold: Double, expanded: Boolean,
        selected: Boolean, startTime: Long, endTime: Long,
    ) {
        val over = threshold > 0.0 && value > threshold
        Column(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(nutrient.text),
                    style = if (selected) MaterialTheme.typography.titleSmall else MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.weight(1f),
                )
                Text(
                    nutrient.unitTypes.unitFormat(value) + " / " + nutrient.unitTypes.unitFormat(target),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            LinearProgressIndicator(
                progress = { if (target > 0.0) (value / target).toFloat().coerceIn(0f, 1f) else 0f },
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                color = when {
                    !enabled -> MaterialTheme.colorScheme.outline
                    over -> MaterialTheme.colorScheme.error
                    else -> nutrient.color
                },
            )
        }
    }

    /** A logged exercise's row ([LoggedExerciseRow]) shown on its own: no actions, times in 24-hour form when is24Hour. */
    @JvmStatic
    @Composable
    fun LoggedExerciseItem(exercise: UserLoggedExerciseWithInfoModel, is24Hour: Boolean) =
        LoggedExerciseRow(exercise.profile.weightKg, exercise, {}, {}, {}, is24Hour)

    /** The weight slider ([WeightSlider]) under the name its restart lambda calls, every argument given. */
    @JvmStatic
    @Composable
    fun ActionButton(
        value: Float, onValueChange: (Float) -> Unit, modifier: Modifier, enabled: Boolean, colors: SliderColors,
        interactionSource: MutableInteractionSource?, valueRange: ClosedFloatingPointRange<Float>,
    ) = WeightSlider(value, onValueChange, modifier, enabled, colors, interactionSource, valueRange)

    /**
     * A logged exercise's card ([LoggedExerciseRow]) as its restart lambda calls it (the weight, the changed word,
     * the composer first); the same form as LoggedRows.kt's extension, callable from Java.
     */
    @JvmStatic
    fun LoggedExerciseItem(
        weightKg: Float, stable: Int, composer: Composer, exercise: UserLoggedExerciseWithInfoModel,
        onClick: Function0<*>, onDelete: Function0<*>, onEdit: Function0<*>, is24Hour: Boolean,
    ) = loggedExerciseRow(arrayOf(weightKg, exercise, onClick, onDelete, onEdit, is24Hour), composer)

    /** The same card under its other restart lambda's name. */
    @JvmStatic
    fun LoggedExerciseRow(
        weightKg: Float, stable: Int, composer: Composer, exercise: UserLoggedExerciseWithInfoModel,
        onClick: Function0<*>, onDelete: Function0<*>, onEdit: Function0<*>, is24Hour: Boolean,
    ) = loggedExerciseRow(arrayOf(weightKg, exercise, onClick, onDelete, onEdit, is24Hour), composer)

    /** A title over its value, both string resources ([LabelledValue]). */
    @JvmStatic
    @Composable
    fun ValuePairItem(@StringRes title: Int, @StringRes value: Int) =
        diet.dietai.feature.steps.components.LabelledValue(title, value)

    /** The weight slider's thumb: the slider's own thumb ([SliderDefaults.Thumb]) filled with containerColor. */
    @JvmStatic
    @JvmName("ColoredCard")
    @Composable
    fun ColoredCard(
        interactionSource: MutableInteractionSource, modifier: Modifier, colors: SliderColors, containerColor: Color,
    ) = SliderDefaults.Thumb(interactionSource, modifier, colors.copy(thumbColor = containerColor))

    /**
     * A wheel of count rows (visibleCount show, the middle one framed in style over backgroundColor), starting
     * at startIndex: content draws each row, onSelect gets the row the wheel settles on.
     */
    @JvmStatic
    fun WheelPickerList(
        modifier: Modifier?, startIndex: Int, count: Int, visibleCount: Int, listState: LazyListState,
        backgroundColor: Long, style: SelectorProperties, fling: FlingBehavior, onSelect: Function1<*, *>,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int,
    ) = wheelPickerList(
        arrayOf(modifier ?: Modifier, startIndex, count, visibleCount, listState, Color(backgroundColor.toULong()), style,
            fling, onSelect, content),
        composer,
    )

    /** A logged meal's row ([LoggedMealRow]) shown on its own: no actions, times in 24-hour form when is24Hour. */
    @JvmStatic
    @Composable
    fun LoggedMealItem(meal: UserLoggedMeal, is24Hour: Boolean) =
        diet.dietai.core.ui.common.LoggedMealRow(meal, {}, {}, {}, {}, {}, {}, {}, false, is24Hour, false)
}

/** The dialogs' holders of the same wheel frame. */
object PickerLayouts {
    @JvmStatic
    fun WheelPickerColumn(
        modifier: Modifier?, state: LazyListState, alignment: Alignment?, content: Any, composer: Composer, changed: Int,
        default: Int,
    ) = CommonComposables.WheelPickerColumn(modifier, state, alignment, content, composer, changed, default)
}

@Suppress("UNCHECKED_CAST")
private val wheelColumnBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val state = a[1] as LazyListState
    val content = a[3]
    Box(a[0] as Modifier, contentAlignment = a[2] as Alignment) {
        val fling = rememberSnapFlingBehavior(state)
        // A composable lambda implements every arity, so it is called through its own invoke.
        if (content is androidx.compose.runtime.internal.ComposableLambda) {
            content.invoke(state, fling, currentComposer, 0)
        } else {
            (content as Function4<LazyListState, FlingBehavior, Composer, Int, Unit>).invoke(state, fling, currentComposer, 0)
        }
    }
}

private class WheelCall(
    val modifier: Modifier,
    val items: List<Any?>,
    val textStyle: TextStyle,
    val visibleCount: Int,
    val listState: LazyListState,
    val itemHeight: androidx.compose.ui.unit.Dp,
    val onSelect: (Any?) -> Unit,
    val itemLabel: Function3<Any?, Composer, Int, String>? = null,
)

private val wheelBridge: @Composable (WheelCall) -> Unit = { call ->
    val itemLabel = call.itemLabel
    val label: @Composable (Any?) -> String =
        if (itemLabel == null) { item -> item.toString() } else { item -> itemLabel.invoke(item, currentComposer, 0) }
    WheelColumn(call.modifier, call.listState, call.items, call.visibleCount, call.itemHeight, call.textStyle, label) { index ->
        LaunchedEffect(index) { call.onSelect(call.items[index]) }
    }
}

object WheelPickers {
    /** The wheel's start index for value: its place in the list, or the first entry when absent. */
    @JvmStatic
    fun indexOfValue(list: List<*>, value: Any?): Int = list.indexOf(value).coerceAtLeast(0)

    @JvmStatic
    fun WheelPicker(
        modifier: Modifier?, selected: Any?, onSelect: Function1<*, *>, items: List<*>, textStyle: TextStyle,
        visibleCount: Int, listState: LazyListState, itemContent: Any?, flingBehavior: FlingBehavior?,
        itemWidth: Float, itemHeight: Float, style: Any?, composer: Composer, changed: Int, default: Int,
    ) = CommonComposables.WheelPicker(modifier, selected, onSelect, items, textStyle, visibleCount, listState, itemContent,
        flingBehavior, itemWidth, itemHeight, style, composer, changed, default)

    @JvmStatic
    fun WheelPickerColumn(
        modifier: Modifier?, state: LazyListState, alignment: Alignment?, content: Any, composer: Composer, changed: Int,
        default: Int,
    ) = CommonComposables.WheelPickerColumn(modifier, state, alignment, content, composer, changed, default)

    /** The wheel frame under the name the water dialog calls it by. */
    @JvmStatic
    fun WheelPicker(
        modifier: Modifier?, state: LazyListState, alignment: Alignment?, content: Any, composer: Composer, changed: Int,
        default: Int,
    ) = CommonComposables.WheelPickerColumn(modifier, state, alignment, content, composer, changed, default)

}
