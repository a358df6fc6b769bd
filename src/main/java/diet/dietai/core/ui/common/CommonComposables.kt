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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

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
            interactionSource = interactionSource ?: MutableInteractionSource(),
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
        (wheelBridge as Function3<WheelCall, Composer, Int, Unit>).invoke(call, composer, 0)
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
)

private val wheelBridge: @Composable (WheelCall) -> Unit = { call ->
    WheelColumn(call.modifier, call.listState, call.items, call.visibleCount, call.itemHeight, call.textStyle) { index ->
        LaunchedEffect(index) { call.onSelect(call.items[index]) }
    }
}

object WheelPickers {
    /** The wheel's start index for value: its place in the list, or the first entry when absent. */
    @JvmStatic
    fun indexOfValue(list: List<*>, value: Any?): Int = list.indexOf(value).coerceAtLeast(0)
}
