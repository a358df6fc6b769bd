package diet.dietai.core.ui.common

import androidx.compose.foundation.lazy.LazyListState

/**
 * The wheel item's derived-state calculation (ScaledLazyItem): the list's current layout info.
 * Kind 1 feeds the item's tilt and kind 0 its fade; both read the same layout info.
 */
class LayoutInfoReader(
    private val listState: LazyListState,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = listState.layoutInfo
}
