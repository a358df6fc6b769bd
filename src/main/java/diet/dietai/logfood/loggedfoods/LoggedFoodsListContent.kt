/*
 * Fills the lazy column of logged entries. It reads the list held in itemsRef once, registers that
 * many items with a content-type lookup over the same list, and gives every item one shared
 * LoggedFoodItemContent built from the stored callbacks and flags. The row function receives both
 * the list read here and itemsRef itself, so rows index into this list while date headers and day
 * totals look through itemsRef.element.
 */
package diet.dietai.logfood.loggedfoods

import androidx.compose.foundation.lazy.w_2
import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.ui.dialogs.IndexLookupAction
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.o

/**
 * Holds the list reference, the display flags, the callbacks and the filters, all of which are
 * passed unchanged to the row function.
 */
@Suppress("AssignedValueIsNeverRead")
class LoggedFoodsListContent(
    val itemsRef:        Ref.ObjectRef<List<LoggedEntry>>,
    val groupByDate:     Boolean,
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
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val `$this$LazyColumn` = p1 as w_2
        val ref = itemsRef
        // The list is read once per call. count and the content-type lookup both come from this
        // same list, so they agree on its size.
        val items = ref.element
        val count = items.size
        val contentType = IndexLookupAction(7, items)
        val itemContent = LoggedFoodItemContent(
            items,
            groupByDate,
            ref,
            showTotals,
            onExerciseClick,
            onExerciseEdit,
            loggedMealIds,
            showDivider,
            onMealClick,
            onAddClick,
            onMealEdit,
            onMealDelete,
            onMealCopy,
            onFoodClick,
            onFoodEdit,
            onFoodDelete,
            filters,
        )
        // The row function is wrapped with a fixed key and true before being registered together
        // with count and the content type.
        val composableContent = m0.b_2(2039820996, itemContent, true)
        (`$this$LazyColumn` as androidx.compose.foundation.lazy.k_2).o(count, null, contentType, composableContent)
        return Unit
    }
}
