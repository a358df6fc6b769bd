/*
 * Draws a wheel picker for the water log unit. It lists the id of every WaterLogUnits entry, marks
 * the text that getUnitText returns for the selected unit, and on a pick calls a
 * UnitPickerListener holding selectedUnits, unitsState, amountState and dialogState. listState and
 * flingBehavior get the same change-bit handling as in the amount picker.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.*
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
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.material3.r
import androidx.compose.material3.s
import D0.a
import D0.b
import D0.c
import O0.a
import O0.b
import O0.c
import O0.e
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q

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
        // As in the amount picker, changed 0 with g returning true for listState and false for
        // flingBehavior gives dirty 4 and then 20. U then gets true, because 20 and 0x93 is 16,
        // not 146.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.g(listState)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(flingBehavior)) 32 else 16)
        }
        if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
            val units = selectedUnits
            // The marked value is the text getUnitText gives for the current unit, while the list
            // items are the entries' id values.
            val unitText = units.value.getUnitText(composerImpl, 0)
            val normalText = (composerImpl.k(L3_2.a) as J3_2).n
            // entries keeps declaration order, so the wheel lists the units in the order the enum
            // declares them.
            val values = WaterLogUnits.entries.map { it.id }
            val containerCenterX: Float = (O0.h_2.b(containerSize) / 2).toFloat()
            val selectorProperties = E5.g.e0(false, null, 0L, null, composerImpl, 14)
            // The listener is built only when R() yields the l_2.a sentinel. It captures the
            // selectedUnits state object itself rather than its current value, and any other
            // stored value is reused.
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
            // Runs only when the U gate at the top returns false.
            composerImpl.X()
        }
    }
}
