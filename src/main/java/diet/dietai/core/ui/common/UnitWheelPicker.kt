package diet.dietai.core.ui.common

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.commandiron.wheel_picker_compose.core.SelectorProperties

/**
 * The unit wheel: [texts] in [textStyle], each shown as [overlayProvider] writes it,
 * [visibleItemsCount] rows in [containerHeight], [containerPadding] at the sides; the list state
 * starts at [startIndex] (its caller builds it there), and each index the wheel settles on goes to
 * [onValueChangeCallback]. The wheel snaps on its own, so [scrollGesture] and the selector
 * properties [state] take no part.
 */
@Composable
fun WheelPicker(
    startIndex: Int,
    onValueChangeCallback: (Any?) -> Any?,
    texts: List<Any>,
    textStyle: TextStyle,
    visibleItemsCount: Int,
    listState: LazyListState,
    overlayProvider: (Any?) -> String,
    scrollGesture: FlingBehavior,
    containerHeight: Dp,
    containerPadding: Dp,
    state: SelectorProperties,
) {
    WheelColumn(
        Modifier.height(containerHeight).padding(horizontal = containerPadding),
        listState,
        texts,
        visibleItemsCount,
        containerHeight / visibleItemsCount,
        textStyle,
        label = { overlayProvider(it) },
    ) { index ->
        LaunchedEffect(index) { onValueChangeCallback(index) }
    }
}
