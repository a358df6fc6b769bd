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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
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
        (wheelBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(call, composer, 0)
    }

    /** The wheel with each item's text from itemLabel (a composable label of the item), as the dialogs call it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TextWheelPicker(
        modifier: Modifier?, selected: Any?, onSelect: Function1<*, *>, items: List<*>, textStyle: TextStyle,
        visibleCount: Int, listState: LazyListState, itemLabel: Any?, flingBehavior: FlingBehavior?,
        itemHeight: Float, padding: Float, style: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        val call = WheelCall(
            modifier ?: Modifier,
            items as List<Any?>,
            textStyle,
            if (visibleCount > 0) visibleCount else 5,
            listState,
            if (itemHeight > 0f) itemHeight.dp else 48.dp,
            onSelect as (Any?) -> Unit,
            itemLabel as? Function3<Any?, Composer, Int, String>,
        )
        (wheelBridge as androidx.compose.runtime.internal.ComposableLambda).invoke(call, composer, 0)
    }

    /** A wheel's frame: content gets the list state and a snapping fling, aligned in a box by alignment. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun WheelPickerColumn(
        modifier: Modifier?, state: LazyListState, alignment: Alignment?, content: Any, composer: Composer, changed: Int,
        default: Int,
    ) = (wheelColumnBridge as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(arrayOf(modifier ?: Modifier, state, alignment ?: Alignment.Center, content), composer, 0)
}

/** The dialogs' holders of the same wheel frame. */
object PickerLayouts {
    @JvmStatic
    fun WheelPickerColumn(
        modifier: Modifier?, state: LazyListState, alignment: Alignment?, content: Any, composer: Composer, changed: Int,
        default: Int,
    ) = CommonComposables.WheelPickerColumn(modifier, state, alignment, content, composer, changed, default)
}

@Suppress("UNCHECKED_CAST")
private val wheelColumnBridge: @Composable (Array<Any?>) -> Unit = { a ->
    val state = a[1] as LazyListState
    val content = a[3]
    Box(a[0] as Modifier, contentAlignment = a[2] as Alignment) {
        val fling = rememberSnapFlingBehavior(state)
        // A composable lambda implements every arity, so it is called through its own invoke.
        if (content is androidx.compose.runtime.internal.ComposableLambda) {
            content.invoke(state, fling, currentComposer, 0)
        } else {
            (content as Function4<LazyListState, FlingBehavior, Composer, Int, Unit>).invoke(state, fling, currentComposer, 0)
        }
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
    val itemLabel: Function3<Any?, Composer, Int, String>? = null,
)

private val wheelBridge: @Composable (WheelCall) -> Unit = { call ->
    val itemLabel = call.itemLabel
    val label: @Composable (Any?) -> String =
        if (itemLabel == null) { item -> item.toString() } else { item -> itemLabel.invoke(item, currentComposer, 0) }
    WheelColumn(call.modifier, call.listState, call.items, call.visibleCount, call.itemHeight, call.textStyle, label) { index ->
        LaunchedEffect(index) { call.onSelect(call.items[index]) }
    }
}

object WheelPickers {
    /** The wheel's start index for value: its place in the list, or the first entry when absent. */
    @JvmStatic
    fun indexOfValue(list: List<*>, value: Any?): Int = list.indexOf(value).coerceAtLeast(0)

    @JvmStatic
    fun WheelPicker(
        modifier: Modifier?, selected: Any?, onSelect: Function1<*, *>, items: List<*>, textStyle: TextStyle,
        visibleCount: Int, listState: LazyListState, itemContent: Any?, flingBehavior: FlingBehavior?,
        itemWidth: Float, itemHeight: Float, style: Any?, composer: Composer, changed: Int, default: Int,
    ) = CommonComposables.WheelPicker(modifier, selected, onSelect, items, textStyle, visibleCount, listState, itemContent,
        flingBehavior, itemWidth, itemHeight, style, composer, changed, default)

    @JvmStatic
    fun WheelPickerColumn(
        modifier: Modifier?, state: LazyListState, alignment: Alignment?, content: Any, composer: Composer, changed: Int,
        default: Int,
    ) = CommonComposables.WheelPickerColumn(modifier, state, alignment, content, composer, changed, default)

    /** The wheel frame under the name the water dialog calls it by. */
    @JvmStatic
    fun WheelPicker(
        modifier: Modifier?, state: LazyListState, alignment: Alignment?, content: Any, composer: Composer, changed: Int,
        default: Int,
    ) = CommonComposables.WheelPickerColumn(modifier, state, alignment, content, composer, changed, default)
}
