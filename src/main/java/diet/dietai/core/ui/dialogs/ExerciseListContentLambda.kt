package diet.dietai.core.ui.dialogs

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import diet.dietai.core.ui.common.CommonComposables
import diet.dietai.core.ui.common.findItemIndex

/**
 * The number picker's wheel (ExerciseListDialogBody's list content): the items, each shown as
 * [formatItem] gives it, starting at the one [findItemIndex] finds for [keySelector] of [value];
 * the item the wheel settles on is stored in [selectionState] as [keySelector] maps it.
 */
class ExerciseListContentLambda(
    val keySelector: (Any?) -> Any?,
    val value: Double,
    val pickerSize: Long,
    val items: List<*>,
    val itemHeight: Float,
    val formatItem: (Any?) -> Any?,
    val selectionState: MutableState<*>,
) : (LazyListState, FlingBehavior, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listState: LazyListState, flingBehavior: FlingBehavior, composer: Composer, changed: Int) {
        val selected = items.getOrNull(findItemIndex(items, keySelector(value) as Comparable<*>))
        val label: (Any?, Composer, Int) -> String = { item, _, _ -> formatItem(item).toString() }
        CommonComposables.TextWheelPicker(
            null, selected, { item: Any? -> (selectionState as MutableState<Any?>).value = keySelector(item) }, items,
            composer.consume(LocalTextStyle), 5, listState, label, flingBehavior, itemHeight, 0f, null, composer, 0, 1,
        )
    }
}
