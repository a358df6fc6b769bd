package diet.dietai.core.ui.dialogs

import androidx.compose.foundation.gestures.a0_2
import androidx.compose.foundation.lazy.E_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import diet.dietai.core.common.enums.WaterLogUnits
import diet.dietai.core.ui.common.CommonComposables
import androidx.compose.material3.*
import D0.*
import O0.*
import androidx.compose.runtime.*

/**
 * Wheel content for choosing the water unit. The choice is written back through the same state
 * holders as the amount picker.
 */
class WaterUnitsPickerContent(
    val containerSize: Long,
    val itemHeight: Float,
    val selectedUnits: MutableState<WaterLogUnits>,
    val unitsState: MutableState<String>,
    val amountState: MutableState<String>,
    val dialogState: MutableState<Boolean>
) : (E_2, a0_2, m_2?, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listState: E_2, flingBehavior: a0_2, composer: m_2?, changed: Int) {
        val composerImpl = composer as r_2
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.g(listState)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(flingBehavior)) 32 else 16)
        }
        if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
            val units = selectedUnits
            val unitText = units.value.getUnitText(composerImpl, 0)
            val normalText = (composerImpl.k(L3_2.a) as J3_2).n
            // One wheel row per WaterLogUnits entry, in declaration order, identified by its id.
            val values = WaterLogUnits.entries.map { it.id }
            val containerCenterX: Float = (O0.h_2.b(containerSize) / 2).toFloat()
            val selectorProperties = E5.g.e0(false, null, 0L, null, composerImpl, 14)
            // The listener only captures state holders fixed for this instance. It is built only
            // when nothing is stored yet, so later reads see their current values.
            var onValueChange = composerImpl.R()
            if (onValueChange === l_2.a) {
                val listener = UnitPickerListener(units, unitsState, amountState, dialogState, 1)
                composerImpl.o0(listener)
                onValueChange = listener
            }
            CommonComposables.WheelPicker(
                null,
                unitText,
                onValueChange as (String) -> Unit,
                values,
                normalText,
                5,
                listState,
                H8.a_2(9),
                flingBehavior,
                containerCenterX,
                itemHeight,
                selectorProperties,
                composerImpl,
                ((dirty shl 18) and 0x380000) or 0x30180 or ((dirty shl 21) and 0xe000000),
                1
            )
        } else {
            composerImpl.X()
        }
    }
}
