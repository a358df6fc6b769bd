/*
 * One Function0 class serves many zero-argument callbacks. It picks its behaviour by the code in
 * a_4 and casts b, c and d to whatever that code expects. Most codes either pass a chosen value to
 * a callback and then run a completion callback, or write a choice through d's setValue before
 * passing it on. Codes 20 and 23 toggle membership in a set where NONE stands alone, and code 24
 * flips one reminder in a list. Other codes throw UnsupportedOperationException. A mismatch
 * between a_4 and the argument types fails with ClassCastException when invoke runs, not at
 * construction.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.gestures

import android.content.Context
import androidx.compose.material3.F3_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.p2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.DietPreferEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.HealthConditionEnum
import diet.dietai.core.common.enums.HoldingReasonEnum
import diet.dietai.core.common.enums.Languages
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.Regions
import diet.dietai.core.common.enums.RestrictionsEnum
import diet.dietai.core.common.enums.SmartReminderModel
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.enums.StepExtraDetail
import diet.dietai.core.common.enums.StepLogChoice
import diet.dietai.core.common.models.HeightContentParams
import diet.dietai.core.ui.dialogs.DialogTextLambda
import diet.dietai.feature.steps.main.StepMainScreen
import diet.dietai.feature.steps.main.StepsScreenModel
import diet.dietai.homepage.main.HomePageMainScreenModel
import diet.dietai.homepage.main.tabs.AccountScreen
import diet.dietai.homepage.main.tabs.TrackerScreen
import diet.dietai.homepage.main.tabscreenmodel.LoggingTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.TrackerTabScreenModel
import diet.dietai.logfood.detected.LoggedMealInternal
import diet.dietai.logfood.detected.LoggedMealScreen
import java.time.DayOfWeek
import diet.dietai.logfood.detected.LoggedMealViewModel
import D0.a
import D0.b
import D0.c
import O0.a
import O0.b
import O0.c
import O0.e
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c

/**
 * b, c and d are untyped slots whose roles change with the code. Code 6 reads b as the selection
 * callback, c as the language and d as the completion callback. Code 15 instead puts the value in
 * b, the callback in c and the target of setValue in d.
 */
class h_2(
    @JvmField val b: Any?,
    @JvmField val a_4: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (a_4) {
            0 -> throw UnsupportedOperationException("library case 0: the library runs its own copy")
            1 -> throw UnsupportedOperationException("library case 1: the library runs its own copy")
            2 -> throw UnsupportedOperationException("library case 2: the library runs its own copy")
            3 -> throw UnsupportedOperationException("library case 3: the library runs its own copy")
            4 -> throw UnsupportedOperationException("library case 4: the library runs its own copy")
            5 -> throw UnsupportedOperationException("library case 5: the library runs its own copy")
            6 -> {
                // The order is fixed: onSelect receives the language first and onDone runs second,
                // so an exception from onSelect means onDone never runs.
                val onSelect = b as (Any?) -> Any?
                val language = c as Languages
                val onDone = d as () -> Any?
                onSelect.invoke(language)
                onDone.invoke()
                return Unit
            }
            7 -> {
                // Same order as code 6, with a Regions value.
                val onSelect = b as (Any?) -> Any?
                val region = c as Regions
                val onDone = d as () -> Any?
                onSelect.invoke(region)
                onDone.invoke()
                return Unit
            }
            8 -> {
                val scope = b as kotlinx.coroutines.B_2
                val text = c as String
                val platform = d as androidx.compose.ui.platform.R0_2
                // Hands a DialogTextLambda built from text and platform to D_2.A together with
                // scope, and returns Unit without waiting on it here.
                kotlinx.coroutines.D_2.A(scope, null, null, DialogTextLambda(text, platform, null), 3)
                return Unit
            }
            9 -> {
                val onSave = b as (Any?, Any?) -> Any?
                val onDone = c as () -> Any?
                val textState = d as androidx.compose.runtime.e0
                // The save runs only when this text is non-null and o_2.x0(text) is false, and
                // otherwise the code does nothing at all.
                val text = (textState.getValue() as androidx.compose.ui.text.input.z_2).a.b
                if (text != null && !kotlin.text.o_2.x0(text)) {
                    // The text is read again, parsed, multiplied by 10, passed through v9.a_2.E,
                    // divided by 10.0 and raised by 0.001, with false as the second argument. Only
                    // the null and x0 checks guard parseDouble, so text such as "abc" makes it
                    // throw NumberFormatException.
                    onSave.invoke(
                        v9.a_2.E(
                            java.lang.Double.parseDouble(
                                (textState.getValue() as androidx.compose.ui.text.input.z_2).a.b
                            ) * 10
                        ) / 10.0 + 0.001,
                        false
                    )
                    // After a save, onDone runs and the state is replaced with a z_2 holding an
                    // empty string, so the next entry starts blank.
                    onDone.invoke()
                    textState.setValue(androidx.compose.ui.text.input.z_2("", D0.T_2.b, 4))
                }
                return Unit
            }
            10 -> {
                val onTrue = b as () -> Any?
                val onFalse = c as () -> Any?
                if ((d as androidx.compose.runtime.e0).getValue() as Boolean) {
                    onTrue.invoke()
                } else {
                    onFalse.invoke()
                }
                return Unit
            }
            11 -> {
                val onSelect = b as (Any?) -> Any?
                val mealType = c as MealTypeEnum
                val onDone = d as () -> Any?
                onSelect.invoke(mealType)
                onDone.invoke()
                return Unit
            }
            12 -> {
                val onSelect = b as (Any?) -> Any?
                val metricSystem = c as MetricSystem
                val onDone = d as () -> Any?
                onSelect.invoke(metricSystem)
                onDone.invoke()
                return Unit
            }
            13 -> {
                (b as (Any?, Any?) -> Any?).invoke(c as MealTypeEnum, d as DayOfWeek)
                return Unit
            }
            14 -> throw UnsupportedOperationException("case 14: no project code builds this case")
            15 -> {
                val activity = b as DailyActivityEnum
                val onSelect = c as (Any?) -> Any?
                (d as androidx.compose.runtime.e0).setValue(activity)
                onSelect.invoke(activity)
                return Unit
            }
            16 -> {
                val goal = b as DietaryGoalsEnum
                val onSelect = c as (Any?) -> Any?
                (d as androidx.compose.runtime.e0).setValue(goal)
                onSelect.invoke(goal)
                return Unit
            }
            17 -> {
                val preference = b as DietPreferEnum
                val onSelect = c as (Any?) -> Any?
                (d as androidx.compose.runtime.e0).setValue(preference)
                onSelect.invoke(preference)
                return Unit
            }
            18 -> {
                val event = b as SpecificEventsEnum
                val onSelect = c as (Any?) -> Any?
                (d as androidx.compose.runtime.e0).setValue(event)
                onSelect.invoke(event)
                return Unit
            }
            19 -> {
                val detail = b as StepExtraDetail
                val onSelect = c as (Any?) -> Any?
                (d as androidx.compose.runtime.e0).setValue(detail)
                onSelect.invoke(detail)
                return Unit
            }
            20 -> {
                val condition = b as HealthConditionEnum
                val onChange = c as (Any?) -> Any?
                val selection = d as androidx.compose.runtime.e0
                // contains is computed from the selection as it stood before this tap, and it
                // decides which branch runs.
                val contains = (selection.getValue() as Set<*>).contains(condition)
                var set: MutableSet<HealthConditionEnum> =
                    kotlin.collections.o_2.b1(selection.getValue() as Set<HealthConditionEnum>)
                val none = HealthConditionEnum.NONE
                // NONE excludes every other choice; an emptied selection falls back to it
                if (condition == none) {
                    if (!contains) {
                        // Picking NONE while it is absent replaces the whole selection, so {X, Y}
                        // becomes {NONE}.
                        set = kotlin.collections.C_2.O0(*arrayOf(condition))
                    } else if (set.size > 1) {
                        set.remove(condition)
                    }
                } else if (!contains) {
                    // Adding a real condition clears NONE first, so tapping X on {NONE} gives {X}.
                    set.remove(none)
                    set.add(condition)
                } else {
                    set.remove(condition)
                    // Removing the last real condition, as in tapping X on {X}, leaves an empty
                    // set that becomes {NONE}.
                    if (set.isEmpty()) {
                        set.add(none)
                    }
                }
                // The new set is stored before onChange receives the same set.
                selection.setValue(set)
                onChange.invoke(set)
                return Unit
            }
            21 -> {
                val reason = b as HoldingReasonEnum
                val onSelect = c as (Any?) -> Any?
                (d as androidx.compose.runtime.e0).setValue(reason)
                onSelect.invoke(reason)
                return Unit
            }
            22 -> {
                val choice = b as StepLogChoice
                val onSelect = c as (Any?) -> Any?
                (d as androidx.compose.runtime.e0).setValue(choice)
                onSelect.invoke(choice)
                return Unit
            }
            23 -> {
                val restriction = b as RestrictionsEnum
                val onChange = c as (Any?) -> Any?
                val selection = d as androidx.compose.runtime.e0
                // Same toggle rules as code 20, applied to RestrictionsEnum values.
                val contains = (selection.getValue() as Set<*>).contains(restriction)
                var set: MutableSet<RestrictionsEnum> =
                    kotlin.collections.o_2.b1(selection.getValue() as Set<RestrictionsEnum>)
                val none = RestrictionsEnum.NONE
                // NONE excludes every other choice; an emptied selection falls back to it
                if (restriction == none) {
                    if (!contains) {
                        set = kotlin.collections.C_2.O0(*arrayOf(restriction))
                    } else if (set.size > 1) {
                        set.remove(restriction)
                    }
                } else if (!contains) {
                    set.remove(none)
                    set.add(restriction)
                } else {
                    set.remove(restriction)
                    if (set.isEmpty()) {
                        set.add(none)
                    }
                }
                selection.setValue(set)
                onChange.invoke(set)
                return Unit
            }
            24 -> {
                val onChange = b as (Any?) -> Any?
                val remindersState = c as androidx.compose.runtime.e0
                val reminder = d as SmartReminderModel
                val value = remindersState.getValue() as List<SmartReminderModel>
                // Entries match by id. The new on flag negates the passed reminder's isEnabled,
                // not the listed model's own state, and other entries stay unchanged. If the
                // passed reminder has isEnabled true, the entry with its id gets on = false.
                val list = value.map { model ->
                    if (model.id == reminder.id) model.copy(on = !reminder.isEnabled) else model
                }
                // The updated list is stored before onChange receives the same list.
                remindersState.setValue(list)
                onChange.invoke(list)
                return Unit
            }
            25 -> throw UnsupportedOperationException("case 25: no project code builds this case")
            26 -> throw UnsupportedOperationException("case 26: no project code builds this case")
            27 -> throw UnsupportedOperationException("case 27: no project code builds this case")
            28 -> throw UnsupportedOperationException("case 28: no project code builds this case")
            else -> throw UnsupportedOperationException("the last case: no project code builds it")
        }
    }
}
