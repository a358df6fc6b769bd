/*
 * Supplies the content of the level wheel column as a function object that takes a list state and
 * a fling behaviour. It draws every ExerciseLevelEnums entry through
 * CommonComposables.TextWheelPicker, with level as the selected item. Selections go to a
 * CalorieUpdateLambda holding the model, size and the three state holders. That lambda is stored
 * once and rebuilt only when the model or size checks report a change, or when R() yields l_2.a.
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
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import diet.dietai.core.common.enums.ExerciseLevelEnums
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
 * packedSize gives the item height through O0.h_2.b, and padding passes through unchanged. size is
 * checked for change and handed to the selection callback, as are the three states.
 */
class ExerciseLevelWheelContent(
    val packedSize: Long,
    val level: ExerciseLevelEnums,
    val model: ExerciseModel,
    val size: Float,
    val padding: Float,
    val selectedState: e0,
    val repsState: c0,
    val inputState: e0,
) : (E_2, a0_2, m_2, Int) -> Unit {

    /**
     * If changed leaves bits under mask 6 clear, g on listState chooses 4 or 2; bits under 0x30
     * get 32 or 16 the same way from flingBehavior. The body is skipped only when dirty masked
     * with 0x93 equals 146. With changed = 0x80 and both checks false, dirty is 0x92 and X is
     * called. With changed = 0 it is 0x12 and the picker is drawn.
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
            val textStyle: U_2 = (composerImpl.k(L3_2.a) as J3_2).n
            val entries = ExerciseLevelEnums.entries
            val itemHeight = O0.h_2.b(packedSize)
            val selectorProperties = E5.g.e0(false, null, 0L, null, composerImpl, 14)
            // The states captured by the callback are not part of this check, so replacing only a
            // state object keeps the stored callback.
            val invalid = composerImpl.i(model) or composerImpl.d(size)
            // Recreated only when the model or size changes
            var onItemSelected = composerImpl.R()
            if (invalid || onItemSelected == androidx.compose.runtime.l_2.a) {
                onItemSelected = CalorieUpdateLambda(model, size, selectedState, repsState, inputState)
                composerImpl.o0(onItemSelected)
            }
            @Suppress("UNCHECKED_CAST")
            val onSelected = onItemSelected as (Any?) -> Any?
            val itemLabel = WheelItemLabel(7)
            CommonComposables.TextWheelPicker(
                null,
                level,
                onSelected,
                entries,
                textStyle,
                5,
                listState,
                itemLabel,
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
