/*
 * Draws one wheel picker from its fields when it is invoked with a list state, a fling behavior, a
 * composer and an int flag set. The flags are widened by checks on the first two arguments, gate
 * the body through composer.U, and are shifted into the final flag word of
 * WheelPickers.WheelPicker. The start index comes from passing value through valueToIndex.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.*
import androidx.compose.foundation.gestures.a0_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.r_2
import diet.dietai.core.ui.common.WheelPickers
import h9.a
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

class UnitPickerContent(
    @JvmField val valueToIndex: t9.k_2,
    @JvmField val value: Double,
    @JvmField val color: Long,
    @JvmField val items: List<*>,
    @JvmField val cornerRadius: Float,
    @JvmField val onValueChange: t9.k_2,
    @JvmField val selectedState: e0,
) : t9.p_2 {
    override fun invoke(
        o: Any?,
        o1: Any?,
        o2: Any?,
        o3: Any?,
    ): Any? {
        val listState = o as androidx.compose.foundation.lazy.E_2
        val flingBehavior = o1 as a0_2
        val composer = o2 as r_2
        val changed = o3 as Int

        var dirty: Int
        // When changed has neither 2 nor 4 set, composer.g(listState) picks 4 or 2. For example,
        // changed 0 with g false gives dirty 2.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(listState)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(flingBehavior)) 32 else 16)
        }
        // The second argument is false only when the masked bits equal 146 (2 + 16 + 128). For
        // example, both checks return false and bit 128 is already set in changed.
        if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
            val initialIndex = (valueToIndex.invoke(value) as Number).toInt()
            val textStyle = (composer.k(L3_2.a) as J3_2).n
            val itemWidth = O0.h_2.b(color)
            val onValueChange = this.onValueChange
            val onValueChangeChanged = composer.i(onValueChange)
            var onSelect = composer.R()
            val empty = androidx.compose.runtime.l_2.a
            // onSelect is built when composer.R() returns l_2.a or onValueChange differs from the
            // last pass. onItemClick below is rebuilt on every pass.
            if (onValueChangeChanged || onSelect === empty) {
                onSelect = androidx.compose.foundation.text.v_2(onValueChange, selectedState, 3)
                composer.o0(onSelect)
            }
            val onItemClick = H8.e_2(onValueChange, 11)
            // The final flags move the listState bits (0xE) up 18 into 0x380000 and the
            // flingBehavior bits (0x70) up 21 into 0xE000000, then add a fixed 0x30180.
            WheelPickers.WheelPicker(
                null,
                initialIndex,
                onSelect as t9.k_2,
                items,
                textStyle,
                5,
                listState,
                onItemClick,
                flingBehavior,
                itemWidth,
                cornerRadius,
                null,
                composer,
                ((dirty shl 18) and 0x380000) or 0x30180 or ((dirty shl 21) and 0xe000000),
                2049,
            )
        } else {
            composer.X()
        }
        return h9.w_2.a
    }
}
