/*
 * Lays out a wheel picker and the current unit label to its right in one vertically centred row.
 * The picker's start position comes from converting valueState through unitPickerData. The picker
 * receives the shared ref and states that the caller also holds. The list state and scroll gesture
 * are supplied on each call and are not stored.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.animation.core.a_2
import androidx.compose.foundation.gestures.a0_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import com.commandiron.wheel_picker_compose.core.WheelPickerDefaults
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.core.common.enums.UnitPickerListData
import diet.dietai.core.ui.base.StyledText
import diet.dietai.core.ui.common.WheelPicker
import kotlin.jvm.internal.Ref
import lambdas.UnitPickerLambda

/**
 * 单位轮选器内容：一行中显示数值转轮，其右侧显示当前单位文本。
 */
class UnitWheelPickerContent(
    val unitPickerData: UnitPickerListData,
    val pickerHeight: DpSize,
    val unitOptions: List<Any>,
    val pickerPadding: Dp,
    val valueState: MutableState<Double>,
    val selectedUnitRef: Ref.ObjectRef<Any?>,
    val indexState: MutableState<Int>,
    val selectedUnitState: MutableState<Any?>,
    val unitState: MutableState<NutrientUnit>
) {
    @Composable
    operator fun invoke(
        listState: LazyListState,
        scrollGesture: a0_2
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // realValueToListValue maps the stored value to a wheel index. Its result is cast to
            // Number and truncated with toInt, so a non-numeric result throws and 3.7 becomes 3.
            val pickerIndex =
                (unitPickerData.realValueToListValue.invoke(valueState.value) as Number).toInt()
            val itemStyle = MaterialTheme.typography.labelMedium
            // The picker container is half the given height, so a pickerHeight 200 dp tall gives a
            // 100 dp container.
            val halfHeight = pickerHeight.height / 2
            val selectorProperties = WheelPickerDefaults.selectorProperties(enabled = false)
            WheelPicker(
                startIndex = pickerIndex,
                onValueChangeCallback = a_2(
                    unitPickerData,
                    selectedUnitRef,
                    indexState,
                    selectedUnitState,
                    10
                ),
                texts = unitOptions,
                textStyle = itemStyle,
                visibleItemsCount = 5,
                listState = listState,
                overlayProvider = UnitPickerLambda(unitPickerData, 12),
                scrollGesture = scrollGesture,
                containerHeight = halfHeight,
                containerPadding = pickerPadding,
                state = selectorProperties
            )
            // Reading unitState.value during composition makes this row recompose when the unit
            // changes, which keeps the label in step.
            val unitText = unitState.value.getUnitText()
            StyledText(
                text = unitText,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
