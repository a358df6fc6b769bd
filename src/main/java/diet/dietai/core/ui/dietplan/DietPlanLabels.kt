/*
 * Lets non-composable callers run the plan composables with an explicit Composer. Each JVM-named
 * function packs its arguments into an array in the composable's parameter order and hands it to
 * run, which invokes the matching bridge lambda with that composer. The bridge reads the slots
 * back by index, casts them and calls the composable. The slot order in each arrayOf and the
 * indexes in its bridge must change together, or a cast fails at run time. The changed flags these
 * functions take are not forwarded.
 */
package diet.dietai.core.ui.dietplan

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.HandOnLayoutBridge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import diet.dietai.core.ui.base.textUnitOf
import diet.dietai.core.ui.base.uncheckedCast
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import java.time.DayOfWeek
import java.util.Locale

/**
 * The day/week toggle's segment labels as the shrunk build kept them (the same "Day" and "Week"
 * as SegmentedToggle's buttons), and the plan composables' forms with an explicit composer as the
 * decompiled recompose lambdas call them (DietPlanScreenComposable, DietPlanScreenWrapper,
 * DietPlanSectionWrapper, DietPlanTextWrapper, DietPlanWrapper, WeeklyPlanWrapper). The ColumnScope
 * sections run in the column scope their caller gave them (the shrunk build drops the receiver).
 */
object DietPlanScreenKt {
    @JvmField
    val BreakfastLambda: @Composable () -> Unit = { Text("Day") }

    /**
     * Differs from BreakfastLambda only in its label.
     */
    @JvmField
    val LunchLambda: @Composable () -> Unit = { Text("Week") }

    /** DietPlanScreen with its fifteen arguments in order. */
    @JvmStatic
    @JvmName("DietPlanScreen")
    fun dietPlanScreenCall(
        isCreateRequested: Boolean, scrollState: ScrollState?, isWeekView: Boolean, selectedDay: DayOfWeek?,
        weeklyDiet: UserWeeklyPlanDataModel?, buttonLoadings: Map<*, *>, onReplaceDay: Function1<*, *>,
        onReplaceWeek: Function1<*, *>, onReplaceMeal: Function2<*, *, *>, onLogMeal: Function4<*, *, *, *, *>,
        onDaySelection: Function1<*, *>, onWeekSelection: Function1<*, *>, onMealClickWeekView: Function2<*, *, *>,
        onFillWeek: Function1<*, *>, onTabState: Function2<*, *, *>, composer: Composer, changed: Int, changed1: Int,
    ) = run(
        dietPlanScreenBridge,
        arrayOf(isCreateRequested, scrollState, isWeekView, selectedDay, weeklyDiet, buttonLoadings, onReplaceDay,
            onReplaceWeek, onReplaceMeal, onLogMeal, onDaySelection, onWeekSelection, onMealClickWeekView, onFillWeek,
            onTabState),
        composer,
    )

    /** WeekPlanContent (the week view's body) with its eight arguments in order. */
    @JvmStatic
    @JvmName("WeeklyPlanScreen")
    fun weekPlanContentCall(
        onDaySelection: Function1<*, *>, selectedDay: DayOfWeek, weeklyDiet: UserWeeklyPlanDataModel?,
        onAIReplace: Function2<*, *, *>, buttonLoadings: Map<*, *>, onReplaceAll: Function1<*, *>,
        onAIReplaceAll: Function1<*, *>, onShare: Function0<*>?, composer: Composer, changed: Int,
    ) = run(
        weekPlanContentBridge,
        arrayOf(onDaySelection, selectedDay, weeklyDiet, onAIReplace, buttonLoadings, onReplaceAll, onAIReplaceAll, onShare),
        composer,
    )

    /**
     * The leading true in the array makes replaceSectionBridge call ReplaceWeekSection.
     * onReplaceAll is a Function0 whose result is dropped there.
     */
    @JvmStatic
    @JvmName("ReplaceWeekSection")
    fun replaceWeekSectionCall(
        buttonName: String, buttonLoadings: Map<*, *>, onAIReplaceAll: Function1<*, *>, onReplaceAll: Function0<*>,
        composer: Composer, changed: Int,
    ) = run(replaceSectionBridge, arrayOf(true, buttonName, buttonLoadings, onAIReplaceAll, onReplaceAll), composer)

    /**
     * Same parameters as ReplaceWeekSection; only the leading false, which picks
     * ReplaceDaySection, tells the two apart.
     */
    @JvmStatic
    @JvmName("ReplaceDaySection")
    fun replaceDaySectionCall(
        buttonName: String, buttonLoadings: Map<*, *>, onAIReplaceAll: Function1<*, *>, onReplaceAll: Function0<*>,
        composer: Composer, changed: Int,
    ) = run(replaceSectionBridge, arrayOf(false, buttonName, buttonLoadings, onAIReplaceAll, onReplaceAll), composer)

    /** The day's header in share mode (ReplaceWeekHeader). */
    @JvmStatic
    @JvmName("MealHeader")
    fun mealHeaderCall(name: String, composer: Composer, changed: Int) =
        run(headerBridge, arrayOf(false, name), composer)

    /**
     * Shares headerBridge with MealHeader. True here picks WeekHeader, while MealHeader's false
     * picks ReplaceWeekHeader, both with the one text slot.
     */
    @JvmStatic
    @JvmName("WeekHeader")
    fun weekHeaderCall(text: String, composer: Composer, changed: Int) =
        run(headerBridge, arrayOf(true, text), composer)

    @JvmStatic
    @JvmName("SegmentedToggle")
    fun segmentedToggleCall(isWeekSelected: Boolean, onDaySelection: Function1<*, *>, composer: Composer, changed: Int) =
        run(toggleBridge, arrayOf(isWeekSelected, onDaySelection), composer)

    /** DayColumn with the text sizes packed and the height in dp. */
    @JvmStatic
    @JvmName("DayColumn")
    fun dayColumnCall(
        dayOfWeek: DayOfWeek, locale: Locale, textStyle: TextStyle, dayFontSize: Long, maxHeight: Float,
        isShareMode: Boolean, selectedDay: DayOfWeek, weeklyDiet: UserWeeklyPlanDataModel?, mealFontSize: Long,
        onDaySelection: Function1<*, *>, onMealClick: Function2<*, *, *>, buttonLoadings: Map<*, *>,
        onGetWeeklyNoData: Function1<*, *>, composer: Composer, changed: Int,
    ) = run(
        dayColumnBridge,
        arrayOf(dayOfWeek, locale, textStyle, dayFontSize, maxHeight, isShareMode, selectedDay, weeklyDiet, mealFontSize,
            onDaySelection, onMealClick, buttonLoadings, onGetWeeklyNoData),
        composer,
    )
}

/**
 * The cast to ComposableLambda gives a plain function a way to call the bridge with a given
 * composer. The changed bitmask passed is always 0, so Compose gets nothing about the arguments
 * from the caller and compares them itself.
 */
private fun run(bridge: @Composable (Array<Any?>) -> Unit, args: Array<Any?>, composer: Composer) {
    (bridge as ComposableLambda).invoke(args, composer, 0)
}

/**
 * Slots 0 to 4 use checked as casts, which throw ClassCastException on a wrong type. Slots 1 and 3
 * are nullable casts, and a null day becomes today inside DietPlanScreen. Slots 5 to 14, the map
 * and the callbacks, pass through uncheckedCast.
 */
private val dietPlanScreenBridge: @Composable (Array<Any?>) -> Unit = { a ->
    DietPlanScreen(
        a[0] as Boolean, a[1] as ScrollState?, a[2] as Boolean, a[3] as DayOfWeek?, a[4] as UserWeeklyPlanDataModel?,
        uncheckedCast(a[5]), uncheckedCast(a[6]), uncheckedCast(a[7]), uncheckedCast(a[8]), uncheckedCast(a[9]),
        uncheckedCast(a[10]), uncheckedCast(a[11]), uncheckedCast(a[12]), uncheckedCast(a[13]), uncheckedCast(a[14]),
    )
}

/**
 * A null onShare stays null. Otherwise it is wrapped in a () -> Unit that calls it and drops its
 * result, since Function0<*> has no known return type. The column receiver comes from
 * HandOnLayoutBridge.columnScope().
 */
private val weekPlanContentBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val onShare = a[7] as Function0<*>?
    HandOnLayoutBridge.columnScope().WeekPlanContent(
        uncheckedCast(a[0]), a[1] as DayOfWeek, a[2] as UserWeeklyPlanDataModel?, uncheckedCast(a[3]),
        uncheckedCast(a[4]), uncheckedCast(a[5]), uncheckedCast(a[6]), onShare?.let { { it.invoke(); Unit } },
    )
}

/**
 * onReplaceAll is cast once before the branch, so a wrong slot 4 fails whichever section is drawn.
 */
private val replaceSectionBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val onReplaceAll = a[4] as Function0<*>
    val scope = HandOnLayoutBridge.columnScope()
    if (a[0] as Boolean) {
        scope.ReplaceWeekSection(a[1] as String, uncheckedCast(a[2]), uncheckedCast(a[3])) { onReplaceAll.invoke() }
    } else {
        scope.ReplaceDaySection(a[1] as String, uncheckedCast(a[2]), uncheckedCast(a[3])) { onReplaceAll.invoke() }
    }
}

private val headerBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val scope = HandOnLayoutBridge.columnScope()
    if (a[0] as Boolean) scope.WeekHeader(a[1] as String) else scope.ReplaceWeekHeader(a[1] as String)
}

private val toggleBridge: @Composable (Array<Any?>) -> Unit = { a ->
    SegmentedToggle(a[0] as Boolean, uncheckedCast(a[1]))
}

/**
 * Slots 3 and 8 must hold boxed Longs (the packed text sizes) and slot 4 a boxed Float. textUnitOf
 * rebuilds the TextUnits, and .dp turns the float into a Dp, so 96f becomes 96.dp. An Int or
 * Double in those slots throws ClassCastException.
 */
private val dayColumnBridge: @Composable (Array<Any?>) -> Unit = { a ->
    DayColumn(
        a[0] as DayOfWeek, a[1] as Locale, a[2] as TextStyle, textUnitOf(a[3] as Long), (a[4] as Float).dp,
        a[5] as Boolean, a[6] as DayOfWeek, a[7] as UserWeeklyPlanDataModel?, textUnitOf(a[8] as Long),
        uncheckedCast(a[9]), uncheckedCast(a[10]), uncheckedCast(a[11]), uncheckedCast(a[12]),
    )
}
