package diet.dietai.core.ui.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The number picker's list frame: the wheel frame (see [CommonComposables.WheelPickerColumn]). */
fun AppLazyColumn(
    modifier: Modifier?, state: LazyListState, alignment: Alignment?, content: Any, composer: Composer, changed: Int,
    default: Int,
) = CommonComposables.WheelPickerColumn(modifier, state, alignment, content, composer, changed, default)

/**
 * Where a wheel over [items] starts for [key]: the first item not below it (numbers compare by
 * value), else the last item; 0 for an empty list.
 */
@Suppress("UNCHECKED_CAST")
fun findItemIndex(items: List<*>, key: Comparable<*>): Int {
    val index = items.indexOfFirst { item ->
        if (item is Number && key is Number) item.toDouble() >= key.toDouble()
        else item != null && (item as Comparable<Any>) >= key as Any
    }
    return if (index >= 0) index else items.lastIndex.coerceAtLeast(0)
}
