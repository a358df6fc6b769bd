/*
 * Handles value changes for the dialog's input controls, with kind choosing the behaviour. Kind 0
 * filters and stores typed text, then copies any parsed number into two states and switches the
 * unit to ML. Any other kind maps a unit id to a WaterLogUnits entry and resets the text.
 */
package diet.dietai.core.ui.dialogs

import D0.T_2

import androidx.compose.runtime.e0

import diet.dietai.core.common.enums.WaterLogUnits
import D0.a
import D0.b
import D0.c
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c
import h9.a

class WaterLogInputCallback(val stateA: e0, val stateB: e0, val stateC: e0, val stateD: e0, val kind: Int) : Function1<Any?, Any?> {
    @Suppress(
        "detekt:SwallowedException",
    )
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val unitsState = stateB
                val amountState = stateC
                val selectedUnitState = stateD
                val newTextFieldValue = value as androidx.compose.ui.text.input.z_2
                val newText = newTextFieldValue.a.b
                // Text is accepted only if it has at most 5 characters and is either blank or
                // parses as an Int. For example, "250" is accepted and "123456" is rejected.
                if (newText.length <= 5 &&
                    (
                        newText.isBlank() ||
                            newText.toIntOrNull() != null
                    )
                ) {
                    stateA.value = newTextFieldValue
                    // Blank text makes toInt throw, which is caught. In that case only stateA
                    // changes, while the numeric states and the unit keep their previous values.
                    try {
                        unitsState.value = newText.toInt()
                        amountState.value = newText.toInt()
                        selectedUnitState.value = WaterLogUnits.ML
                    } catch (e: Throwable) {
                        // Error parsing inputText to int
                    }
                }
                return h9.w_2.a
            }
            else -> {
                // An id that matches no entry falls back to GLASS.
                val selectedUnitId = value as String
                val selectedUnit =
                    WaterLogUnits.entries.find {
                        selectedUnitId == it.id
                    } ?: WaterLogUnits.GLASS
                stateA.value = selectedUnit
                // Clears stateB and writes stateC's number into stateD as text.
                stateB.value = androidx.compose.ui.text.input.z_2("", T_2.b, 4)
                stateD.value = (stateC.value as Number).toInt().toString()
                return h9.w_2.a
            }
        }
    }
}
