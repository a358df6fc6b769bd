package diet.dietai.core.ui.dialogs

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.core.common.enums.UnitPickerListData
import kotlin.jvm.internal.Ref

private val unitWheelBridge: @Composable (UnitWheelPickerContent, LazyListState, FlingBehavior) -> Unit =
    { content, listState, fling -> content(listState, fling) }

/**
 * UnitWheelPickerContent as the decompiled nutrient dialog builds it: the size packed (width bits
 * high, height bits low), the padding in dp as a float and the states untyped. The result is the
 * wheel frame's content: list state, fling, composer and changed flags.
 */
@Suppress("UNCHECKED_CAST")
fun UnitWheelPickerContent(
    unitPickerData: UnitPickerListData,
    pickerSize: Long,
    unitOptions: List<Int>,
    pickerPadding: Float,
    valueState: MutableState<Any?>,
    selectedUnitRef: Ref.ObjectRef<*>,
    indexState: MutableState<Any?>,
    selectedUnitState: MutableState<Any?>,
    unitState: MutableState<Any?>,
): (LazyListState, FlingBehavior, Composer, Int) -> Unit {
    val size = DpSize(
        Float.fromBits((pickerSize shr 32).toInt()).dp,
        Float.fromBits(pickerSize.toInt()).dp,
    )
    val content = UnitWheelPickerContent(
        unitPickerData, size, unitOptions, pickerPadding.dp, valueState as MutableState<Double>,
        selectedUnitRef as Ref.ObjectRef<Any?>, indexState as MutableState<Int>, selectedUnitState,
        unitState as MutableState<NutrientUnit>,
    )
    return { listState, fling, composer, _ ->
        (unitWheelBridge as ComposableLambda).invoke(content, listState, fling, composer, 0)
    }
}
