/*
 * Supplies the content of the repetition wheel column as a function object that takes a list state
 * and a fling behaviour. It draws the numbers 1 through 300 through
 * CommonComposables.TextWheelPicker, with the count read from countState as the selected item. Its
 * item height is half of what O0.h_2.b gives for packedSize, so its rows are shorter than the
 * level wheel's. Selections go to a CalorieUpdateLambda that is stored once and rebuilt only when
 * the model or size checks report a change, or when R() yields l_2.a.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.*
import D0.U_2
import androidx.compose.foundation.gestures.a0_2
import androidx.compose.foundation.lazy.E_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.c0
import androidx.compose.runtime.e0
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.ui.common.CommonComposables
import labels.WheelItemLabel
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

/**
 * countState holds the parent's repsState, and repsState here holds the parent's inputState.
 * countState must be a j0_2 at runtime, because it is cast to that type.
 */
class RepetitionWheelContent(
    val packedSize: Long,
    val model: ExerciseModel,
    val size: Float,
    val padding: Float,
    val countState: c0,
    val selectedState: e0,
    val repsState: e0,
) : (E_2, a0_2, m_2, Int) -> Unit {

    /**
     * The change bits are worked out as in the level wheel. dirty masked with 0x93 must differ
     * from 146 for the picker to be drawn; for example, changed = 0x80 with both checks false
     * gives 0x92 and reaches X.
     */
    override fun invoke(listState: E_2, flingBehavior: a0_2, composer: m_2, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if ((composer as r_2).g(listState)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as r_2).g(flingBehavior)) 32 else 16)
        }
        val shouldCompose = (dirty and 0x93) != 146
        val skipFlag = dirty and 1
        val composerImpl = composer as r_2
        if (composerImpl.U(skipFlag, shouldCompose)) {
            // The count is read once per composition and boxed into selectedItem as the picker's
            // selected value.
            val selectedReps = (countState as j0_2).i()
            val textStyle: U_2 = (composerImpl.k(L3_2.a) as J3_2).n
            // This list is rebuilt on every composition. It must stay equal to the list
            // ExerciseLevelContent searches for the start index.
            val list = (1..300).toList()
            // For the same packedSize, a height of 48 from O0.h_2.b becomes 24 here.
            val itemHeight = O0.h_2.b(packedSize) / 2
            val selectorProperties = E5.g.e0(false, null, 0L, null, composerImpl, 14)
            val selectedItem: Int? = selectedReps
            val invalid = composerImpl.i(model) or composerImpl.d(size)
            // Recreated only when the model or size changes
            var onItemSelected = composerImpl.R()
            if (invalid || onItemSelected == androidx.compose.runtime.l_2.a) {
                // The state arguments go in the order countState, selectedState, repsState. This
                // differs from the level wheel's selectedState, repsState, inputState.
                val updateLambda = CalorieUpdateLambda(model, size, countState, selectedState, repsState)
                composerImpl.o0(updateLambda)
                onItemSelected = updateLambda
            }
            @Suppress("UNCHECKED_CAST")
            CommonComposables.TextWheelPicker(
                null,
                selectedItem,
                onItemSelected as (Any?) -> Any?,
                list,
                textStyle,
                5,
                listState,
                WheelItemLabel(8),
                flingBehavior,
                itemHeight,
                padding,
                selectorProperties,
                composerImpl,
                ((dirty shl 18) and 0x380000) or 0x30000 or ((dirty shl 21) and 0xe000000),
                1,
            )
        } else {
            composerImpl.X()
        }
    }
}
