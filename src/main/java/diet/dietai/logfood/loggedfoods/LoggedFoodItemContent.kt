/*
 * Renders one row of a lazy list of logged entries and is called for each position with the item
 * scope, the index, the composer and a change mask. The row is a column. It can start with a date
 * header, which appears only when groupByDate is false and the entry's local date differs from the
 * date of the entry before it in itemsRef. When the FOODS filter is on, that header also carries
 * the day's summed meal nutrition. The entry is then drawn as an exercise card or a meal card, and
 * each callback is wrapped in a per-entry action that is kept across recompositions. Rows take
 * their entry from items, while the previous-entry check and the day totals read itemsRef.element.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package diet.dietai.logfood.loggedfoods

import androidx.compose.runtime.*
import D0.U_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s0_2
import androidx.compose.ui.node.N_2
import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.common.CommonComposables
import diet.dietai.core.ui.common.LoggedExerciseItem
import diet.dietai.core.ui.common.LoggedMealItem
import diet.dietai.core.ui.common.NutritionHeaderItem
import diet.dietai.core.ui.common.SnapshotStateListSupplier
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import diet.dietai.domain.model.UserLoggedMeal
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.ArrayList
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.material3.r
import androidx.compose.material3.s
import D0.a
import D0.b
import D0.c

/**
 * Holds everything one list row needs. LoggedFoodsListContent builds a single instance for the
 * whole list and registers it with a count of items.size. itemsRef is the caller's reference
 * object itself, so the header reads whatever list that reference holds when the row composes.
 */
@Suppress("AssignedValueIsNeverRead")
class LoggedFoodItemContent(
    val items:           List<LoggedEntry>,
    val groupByDate:     Boolean,
    val itemsRef:        Ref.ObjectRef<List<LoggedEntry>>,
    val showTotals:      Boolean,
    val onExerciseClick: Function1<*, *>,
    val onExerciseEdit:  Function1<*, *>,
    val loggedMealIds:   List<*>,
    val showDivider:     Boolean,

    val onMealClick:     Function1<*, *>,
    val onAddClick:      Function0<*>,
    val onMealEdit:      Function1<*, *>,
    val onMealDelete:    Function1<*, *>,
    val onMealCopy:      Function1<*, *>,
    val onFoodClick:     Function1<*, *>,
    val onFoodEdit:      Function1<*, *>,
    val onFoodDelete:    Function1<*, *>,
    val filters:         Set<FilterOptions>,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Casts its four arguments to the item scope, the Int index, the composer and the Int change
     * mask, and returns Unit on every path that does not throw.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        val `$this$items` = p1 as androidx.compose.foundation.lazy.e_2
        var index         = (p2 as Number).toInt()
        val composer      = p3 as r_2
        val changed       = (p4 as Number).toInt()
        val centerVertically = androidx.compose.ui.c_2.t
        var dirty: Int
        // Builds dirty from changed. If changed has neither of bits 0x6 set, the scope check adds
        // 4 or 2; if it has neither of bits 0x30 set, the index check adds 32 or 16. Example:
        // changed = 0 with both checks false gives 2 | 16 = 18.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(`$this$items`)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // Only the masked pattern 146 (bits 2, 16 and 128 set, bit 1 clear) turns composing off.
        // In the example, 18 and 0x93 is 18, so the row composes. With changed = 0x80 and both
        // checks false, dirty becomes 130 | 16 = 146, and the else branch runs instead.
        val shouldCompose = (dirty and 0x93) != 146
        if (composer.U(dirty and 1, shouldCompose)) {
            // The entry is read before the header block can decrement index, so the row always
            // shows the entry at its own position. An index past the end of items throws here.
            val entry = items[index]
            composer.d0(-1988969379)
            val columnPolicy: z_2 = x_2.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.c_2.w, composer, 0)
            val hashCode = composer.T.hashCode()
            val localMap: s0_2 = composer.m()
            val modifier = androidx.compose.ui.q_2.a
            val columnModifier = androidx.compose.ui.a_2.c(composer, modifier)
            val constructor: N_2 = androidx.compose.ui.node.t.b
            composer.h0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composer, localMap, setLocalMap)
            val setHash = androidx.compose.ui.node.t.j
            if (composer.S || composer.R() != hashCode) {
                F.d_2.x(hashCode, composer, hashCode, setHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composer, columnModifier, setModifier)
            // Date header, shown only when the entry's date differs from the previous entry's
            run header@{
                // The header is skipped entirely when groupByDate is true. Otherwise it is also
                // skipped for every entry whose date matches its predecessor's, so a run of
                // same-day entries gets one header, on its first entry.
                if (!groupByDate) {
                    composer.d0(2041639632)
                    val date: LocalDate = TimeUtils.epochMillisToDate(entry.time).toLocalDate()
                    val ref = itemsRef
                    // Index 0 has no predecessor and always gets a header. Example: entries on
                    // days D, D and D+1 get headers at positions 0 and 2 only.
                    if (index != 0) {
                        val previousItems = ref.element
                        // index is decremented in place to reach the previous entry. entry was
                        // already read and index is not used again after this block, so the change
                        // has no effect on the rest of the row.
                        index--
                        if (date.isEqual(TimeUtils.epochMillisToDate(previousItems[index].time).toLocalDate())) {
                            // This early exit still pairs composer.d0 with composer.r(false), as
                            // every other path through the header does. That keeps the call
                            // sequence after the block the same whether or not a header was drawn.
                            composer.d0(2019999245)
                            composer.r(false)
                            return@header
                        }
                    }
                    composer.d0(2041926878)
                    val fullWidth = f0_2.f(modifier, 1.0f)
                    val f2 = 4f
                    val rowModifier = androidx.compose.foundation.layout.d_2.u(fullWidth, 0.0f, f2, 1)
                    val rowPolicy: c0 = a0_2.a(androidx.compose.foundation.layout.j_2.a, centerVertically, composer, 48)
                    val rowHashCode = composer.T.hashCode()
                    val rowLocalMap: s0_2 = composer.m()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.z(composer, rowLocalMap, setLocalMap)
                    if (composer.S || composer.R() != rowHashCode) {
                        F.d_2.x(rowHashCode, composer, rowHashCode, setHash)
                    }
                    androidx.compose.runtime.b_2.z(composer, rowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        W.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The date text gets weight 1 with fill true, so it takes the space left over
                    // in the header row after the totals row, which is laid out as a later child
                    // of the same row.
                    val weightModifier = LayoutWeightElement(1.0f, true)
                    val time: LocalDateTime = TimeUtils.epochMillisToDate(entry.time)
                    // The same typography field .h supplies both the text style and the upper
                    // bound of the FontSizeRange passed with the date text.
                    val dateText = TimeUtils.primaryDateFormatted(time, composer)
                    val typography: b1_2 = L3_2.a
                    val textStyle: U_2 = (composer.k(typography) as J3_2).h
                    DietComponents.StyledText(
                        dateText, weightModifier, (composer.k(H_2.a) as F_2).o, 0L, 0L, null, null, 0L, 2, false, 1,
                        0, FontSizeRange(v.c_2.d0(8), (composer.k(typography) as J3_2).h.a.b), null, null, textStyle,
                        false, composer, 0, 3120, 743416
                    )
                    // Day totals appear only when the filter set includes FOODS. Otherwise the
                    // else branch makes a single keyed call, and the header row holds only the
                    // date.
                    if (filters.contains(FilterOptions.FOODS)) {
                        composer.d0(-153242439)
                        // Scans the whole shared list, not just the neighbouring rows, so the
                        // totals cover every meal of that day even when other entries sit between
                        // them. Exercise entries are never counted.
                        val allEntries: Iterable<LoggedEntry> = ref.element
                        val mealsOfDay = ArrayList<LoggedMealEntry>()
                        for (candidate in allEntries) {
                            // Matches by calendar date in the system default zone. For example,
                            // meals at 23:30 and at 00:30 the next morning count toward different
                            // days.
                            if (candidate is LoggedMealEntry && Instant.ofEpochMilli(candidate.time).atZone(ZoneId.systemDefault())
                                    .toLocalDateTime().toLocalDate().isEqual(date)) {
                                mealsOfDay.add(candidate)
                            }
                        }
                        val totalsModifier = f0_2.v(modifier, 0.0f, C5.b_2.H(composer) * 50 / 100, 1)
                        val totalsPolicy: c0 = a0_2.a(androidx.compose.foundation.layout.j_2.a, centerVertically, composer, 48)
                        val totalsHashCode = composer.T.hashCode()
                        val totalsLocalMap: s0_2 = composer.m()
                        val totalsMaterialized = androidx.compose.ui.a_2.c(composer, totalsModifier)
                        val totalsConstructor: N_2 = androidx.compose.ui.node.t.b
                        composer.h0()
                        if (composer.S) {
                            composer.l(totalsConstructor)
                        } else {
                            composer.r0()
                        }
                        androidx.compose.runtime.b_2.z(composer, totalsPolicy, androidx.compose.ui.node.t.g)
                        androidx.compose.runtime.b_2.z(composer, totalsLocalMap, androidx.compose.ui.node.t.f)
                        val totalsSetHash = androidx.compose.ui.node.t.j
                        if (composer.S || composer.R() != totalsHashCode) {
                            F.d_2.x(totalsHashCode, composer, totalsHashCode, totalsSetHash)
                        }
                        androidx.compose.runtime.b_2.z(composer, totalsMaterialized, androidx.compose.ui.node.t.d)
                        // Four separate passes sum calories, protein, fat and carbs from each
                        // meal's data. Example: two meals with 300 and 450 calories and 20 and 35
                        // protein give calories 750.0 and protein 55.0. If there are no meals that
                        // day, all four sums stay 0.0 and the nutrition header is still emitted.
                        var calories = 0.0
                        var i = 0
                        while (i < mealsOfDay.size) {
                            calories += mealsOfDay[i].loggedItemModel.data.totalCalories()
                            i++
                        }
                        var protein = 0.0
                        i = 0
                        while (i < mealsOfDay.size) {
                            protein += mealsOfDay[i].loggedItemModel.data.totalProtein()
                            i++
                        }
                        var fat = 0.0
                        i = 0
                        while (i < mealsOfDay.size) {
                            fat += mealsOfDay[i].loggedItemModel.data.totalFat()
                            i++
                        }
                        var carbs = 0.0
                        i = 0
                        while (i < mealsOfDay.size) {
                            carbs = mealsOfDay[i].loggedItemModel.data.totalCarbs() + carbs
                            i++
                        }
                        CommonComposables.NutritionHeaderItem(calories, protein, fat, carbs, false, 0.0f, null, composer, 24576, 224)
                        composer.r(true)
                    } else {
                        composer.d0(-176476877)
                    }
                    composer.r(false)
                    composer.r(true)
                    // This runs after the header row and its totals and still inside the header
                    // branch, so this trailing element is emitted only when a header is drawn.
                    androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(modifier, f2))
                    composer.r(false)
                } else {
                    composer.d0(2019999245)
                }
            }
            composer.r(false)
            // Only two entry kinds are drawn: LoggedExerciseEntry and LoggedMealEntry. Any other
            // LoggedEntry makes its keyed calls and then throws NoWhenBranchMatchedException.
            val isExercise = entry is LoggedExerciseEntry
            // Each remembered slot is compared against the sentinel empty. A slot that still
            // equals it has never been filled, so the action is built and stored.
            val empty: W_2 = androidx.compose.runtime.l_2.a
            if (isExercise) {
                composer.d0(2044858393)
                val exercise: UserLoggedExerciseWithInfoModel = (entry as LoggedExerciseEntry).loggedItemModel
                val weightKg = exercise.profile.weightKg
                val clickCallback = onExerciseClick
                // An action is rebuilt and stored only when the check on its callback or on entry
                // returns true, or when the slot still holds empty. Otherwise the stored instance
                // is reused, so the card keeps receiving the same object across recompositions.
                val clickChanged = composer.g(clickCallback) or composer.g(entry)
                var clickSlot = composer.R()
                if (clickChanged || clickSlot === empty) {
                    // Each LoggedItemAction gets its own integer tag along with the callback and
                    // the entry. Across both branches the tags 0 to 9 are each used once.
                    clickSlot = LoggedItemAction(clickCallback, entry, 3)
                    composer.o0(clickSlot)
                }
                val clickAction = clickSlot as Function0<*>
                val editCallback = onExerciseEdit
                val editChanged = composer.g(editCallback) or composer.g(entry)
                var editSlot = composer.R()
                if (editChanged || editSlot === empty) {
                    editSlot = LoggedItemAction(editCallback, entry, 4)
                    composer.o0(editSlot)
                }
                val editAction = editSlot as Function0<*>
                // The third action wraps onExerciseClick again, but with tag 5 and a separate
                // slot, so it is a different object from clickAction.
                val secondClickChanged = composer.g(clickCallback) or composer.g(entry)
                var secondClickSlot = composer.R()
                if (secondClickChanged || secondClickSlot === empty) {
                    secondClickSlot = LoggedItemAction(clickCallback, entry, 5)
                    composer.o0(secondClickSlot)
                }
                val secondClickAction = secondClickSlot as Function0<*>
                CommonComposables.LoggedExerciseItem(
                    weightKg, UserLoggedExerciseWithInfoModel.`$stable`, composer, exercise, clickAction, editAction,
                    secondClickAction, showTotals
                )
                composer.r(false)
            } else {
                if (entry !is LoggedMealEntry) {
                    composer.d0(-903868663)
                    composer.r(false)
                    throw NoWhenBranchMatchedException()
                }
                composer.d0(2045960071)
                val meal: UserLoggedMeal = entry.loggedItemModel
                // hasLoggedMeal is true when loggedMealIds contains the meal's randomId.
                val hasLoggedMeal = loggedMealIds.contains(meal.randomId)
                val mealClick = onMealClick
                val mealClickChanged = composer.g(mealClick) or composer.g(entry)
                var mealClickSlot = composer.R()
                if (mealClickChanged || mealClickSlot === empty) {
                    mealClickSlot = LoggedItemAction(mealClick, entry, 6)
                    composer.o0(mealClickSlot)
                }
                val mealClickAction = mealClickSlot as Function0<*>
                val addClick = onAddClick
                // The add action depends only on onAddClick, not on the entry, so it is rebuilt
                // only when that callback's check returns true or the slot is still empty.
                val addChanged = composer.g(addClick)
                var addSlot = composer.R()
                if (addChanged || addSlot === empty) {
                    addSlot = SnapshotStateListSupplier(addClick, 1)
                    composer.o0(addSlot)
                }
                val addAction = addSlot as Function0<*>
                val mealEdit = onMealEdit
                val mealEditChanged = composer.g(mealEdit) or composer.g(entry)
                var mealEditSlot = composer.R()
                if (mealEditChanged || mealEditSlot === empty) {
                    mealEditSlot = LoggedItemAction(mealEdit, entry, 7)
                    composer.o0(mealEditSlot)
                }
                val mealEditAction = mealEditSlot as Function0<*>
                val mealDelete = onMealDelete
                val mealDeleteChanged = composer.g(mealDelete) or composer.g(entry)
                var mealDeleteSlot = composer.R()
                if (mealDeleteChanged || mealDeleteSlot === empty) {
                    mealDeleteSlot = LoggedItemAction(mealDelete, entry, 8)
                    composer.o0(mealDeleteSlot)
                }
                val mealDeleteAction = mealDeleteSlot as Function0<*>
                val mealCopy = onMealCopy
                val mealCopyChanged = composer.g(mealCopy) or composer.g(entry)
                var mealCopySlot = composer.R()
                if (mealCopyChanged || mealCopySlot === empty) {
                    mealCopySlot = LoggedItemAction(mealCopy, entry, 9)
                    composer.o0(mealCopySlot)
                }
                val mealCopyAction = mealCopySlot as Function0<*>
                // The three food actions are built from the whole meal entry, not from a single
                // food, with tags 0, 1 and 2.
                val foodClick = onFoodClick
                val foodClickChanged = composer.g(foodClick) or composer.g(entry)
                var foodClickSlot = composer.R()
                if (foodClickChanged || foodClickSlot === empty) {
                    foodClickSlot = LoggedItemAction(foodClick, entry, 0)
                    composer.o0(foodClickSlot)
                }
                val foodClickAction = foodClickSlot as Function0<*>
                val foodEdit = onFoodEdit
                val foodEditChanged = composer.g(foodEdit) or composer.g(entry)
                var foodEditSlot = composer.R()
                if (foodEditChanged || foodEditSlot === empty) {
                    foodEditSlot = LoggedItemAction(foodEdit, entry, 1)
                    composer.o0(foodEditSlot)
                }
                val foodEditAction = foodEditSlot as Function0<*>
                val foodDelete = onFoodDelete
                val foodDeleteChanged = composer.g(foodDelete) or composer.g(entry)
                var foodDeleteSlot = composer.R()
                if (foodDeleteChanged || foodDeleteSlot === empty) {
                    foodDeleteSlot = LoggedItemAction(foodDelete, entry, 2)
                    composer.o0(foodDeleteSlot)
                }
                val foodDeleteAction = foodDeleteSlot as Function0<*>
                CommonComposables.LoggedMealItem(
                    UserLoggedMeal.`$stable`, 0, composer, meal, mealClickAction, addAction, mealEditAction,
                    mealDeleteAction, mealCopyAction, foodClickAction, foodEditAction, foodDeleteAction,
                    hasLoggedMeal, showTotals, showDivider
                )
                composer.r(false)
            }
            // These calls run after either branch, so the column is closed the same way for
            // exercises and meals.
            composer.r(true)
            composer.r(false)
        } else {
            // Reached when shouldCompose is false or composer.U returns false. None of the row's
            // drawing code runs in that case.
            composer.X()
        }
        return Unit
    }
}
