/*
 * Packs many small no-argument actions into one class. kind selects the branch, and first and
 * second carry that branch's two inputs, cast to the types it expects, so a mismatched pairing
 * throws ClassCastException at the cast. The branches set MutableState values, replace a tab
 * navigator's stack, forward to screen helpers, run text and chip callbacks, build a JSON
 * alternative-name index, or search a composer's slot table for a value. Any kind outside 0 to 9
 * takes the slot-table search. Branches that only have effects return Unit, and the others return
 * what their helper or search produces.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package diet.dietai.feature.steps.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.tab.Tab
import diet.dietai.core.common.enums.SmartReminderModel
import diet.dietai.homepage.main.tabs.AccountScreen
import diet.dietai.homepage.main.tabs.TrackerScreen
import diet.dietai.homepage.main.tabscreenmodel.TrackerTabScreenModel
import diet.dietai.logfood.loggedfoods.LoggedMealListScreen
import diet.dietai.logfood.loggedfoods.LoggedMealListScreenModel
import diet.dietai.logfood.mealdetail.MealDetailScreen
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import network.retry.NavigationService
import slots.SlotTraces
import tracing.ComposerTraceContext
import tracing.GroupLocation
import tracing.slotIndex
import cafe.adriel.voyager.navigator.tab.a
import androidx.compose.runtime.*

@Suppress("UNCHECKED_CAST")
class SwitchableAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val selectedChip = first as SmartReminderModel
                (second as MutableState<SmartReminderModel>).value = selectedChip
                return Unit
            }
            1 -> {
                val tabNavigator = first as cafe.adriel.voyager.navigator.tab.f
                val newTab = second as Tab
                // Replace the whole tab stack with the selected tab
                val stack = tabNavigator.a.e
                // The list is cleared before newTab is added, so afterwards it holds exactly one
                // entry, and only then is stack.b called with StackEvent.Replace.
                val items = stack.a
                items.clear()
                items.add(newTab)
                stack.b(StackEvent.Replace)
                return Unit
            }
            // Kinds 2, 4, 5 and 6 only forward their inputs to screen helpers and return whatever
            // those helpers return.
            2 -> return AccountScreen.pushScreen(
                first as cafe.adriel.voyager.navigator.i_2,
                second as Screen,
            )
            3 -> {
                // Blank chip text, such as spaces only, skips the callback entirely.
                val chipText = first as String
                val onChipClickAction = second as () -> Any?
                if (chipText.isNotBlank()) onChipClickAction()
                return Unit
            }
            4 -> return TrackerScreen.handleTrackerAction(
                first as NavigationService,
                second as TrackerTabScreenModel,
            )
            5 -> return LoggedMealListScreen.onCurrentDateSelected(
                first as NavigationService,
                second as LoggedMealListScreenModel,
            )
            6 -> return MealDetailScreen.showEditDialog(
                first as MealDetailScreen,
                second as MutableState<Boolean>,
            )
            7 -> {
                val onUseText = first as (String) -> Any?
                val textFieldValueState = second as MutableState<TextFieldValue>
                // The current text is read from the state, so blank or empty text never reaches
                // onUseText.
                val newText = textFieldValueState.value.text
                if (newText.isNotBlank()) onUseText(newText)
                return Unit
            }
            8 -> {
                val onUseText = first as (String) -> Any?
                val focusManager = second as FocusManager
                // Text is cleared through onUseText first and focus is dropped afterwards; the
                // callback runs even when the field is already empty.
                onUseText("")
                focusManager.clearFocus()
                return Unit
            }
            9 -> {
                val descriptor = first as SerialDescriptor
                val json = second as Json
                // LinkedHashMap keeps insertion order, so names appear by element index and then
                // in each JsonNames list's order.
                val indices: MutableMap<String, Int> = LinkedHashMap()
                kotlinx.serialization.json.internal.j_2.o(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    // singleOrNull yields null when an element has zero or several JsonNames
                    // annotations, and such elements are skipped.
                    val names =
                        descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()?.names ?: continue
                    val what = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                    for (name in names) {
                        // A name that is already mapped throws, naming both elements. For example,
                        // with @JsonNames("a","b") on element 0 and @JsonNames("b") on element 2,
                        // reaching "b" for element 2 throws. A name repeated within one element's
                        // list also throws, citing that element twice.
                        indices[name]?.let { other ->
                            throw JsonException(
                                "The suggested name '$name' for $what ${descriptor.getElementName(index)} is already one of the names for $what " +
                                    "${descriptor.getElementName(other)} in $descriptor",
                            )
                        }
                        indices[name] = index
                    }
                }
                // Only names taken from JsonNames are recorded, and an element's own serial name
                // never enters the map. When no names are found, an empty map is returned instead
                // of the builder.
                return if (indices.isEmpty()) emptyMap<String, Int>() else indices
            }
            else -> {
                val composerImpl = (first as ComposerTraceContext).composer
                val slotTable = composerImpl.c
                // When composerImpl.C is false the search is skipped and an empty list is
                // returned; the same flag is checked again before tracing.
                if (!composerImpl.C) {
                    return emptyList<Any?>()
                }
                // Find the first group whose key or slots hold the searched value
                var location: GroupLocation? = null
                val reader = slotTable.e()
                try {
                    var group = 0
                    // Groups are scanned in index order and the first hit wins. Within a group the
                    // key is tested before any slot, and a key hit leaves the slot index null.
                    search@ while (group < slotTable.b) {
                        if (reader.l(group)) {
                            val key = reader.n(group)
                            // Matching is by identity, either on the key itself or on the a field
                            // of an F0_2 wrapper, so objects that are equal but distinct do not
                            // match.
                            if (key === second || (key as? androidx.compose.runtime.F0_2)?.a === second) {
                                location = GroupLocation(group, null)
                                break
                            }
                        }
                        val groups = reader.b
                        val slotsStart = androidx.compose.runtime.M0_2.c(group, groups)
                        val nextGroup = group + 1
                        // groups stores five ints per group. The slot count is entry 4 of the next
                        // group minus slotsStart, or reader.e minus slotsStart for the last group.
                        // For example, group 2 with slotsStart 10 and groups[19] equal to 14 gives
                        // 4 slots, indices 0 to 3.
                        val slotCount = (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - slotsStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === second || (value as? androidx.compose.runtime.F0_2)?.a === second) {
                                location = GroupLocation(group, slot)
                                break@search
                            }
                        }
                        group++
                    }
                } finally {
                    // This sits in finally so reader.c() runs whether the loop ends, breaks on a
                    // hit, or throws.
                    reader.c()
                }
                if (location != null) {
                    val trace: Collection<Any?> = if (!composerImpl.C) {
                        emptyList()
                    } else {
                        // A second reader is opened for tracing and is likewise passed to c() in
                        // finally.
                        val traceReader = slotTable.e()
                        try {
                            SlotTraces.collect(traceReader, location.group, location.slotIndex)
                        } finally {
                            traceReader.c()
                        }
                    }
                    // The collected trace comes first, followed by composerImpl.K(). When there is
                    // no hit the result is empty and K() is not called.
                    return trace + composerImpl.K()
                }
                return emptyList<Any?>()
            }
        }
    }
}
