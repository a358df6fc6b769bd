/*
 * Composes one picker row. The label at index goes to u3_2.b with color and textStyle, or only X()
 * runs when U returns false.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.*
import androidx.compose.material3.u3_2
import D0.a
import D0.b
import D0.c

class WheelPickerItemText(
    val labels: ArrayList<String>,
    val color: Long,
    val textStyle: D0.U_2,
) : (
        Any?,
        Any?,
        Any?,
        Any?,
    ) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        p1 as androidx.compose.foundation.lazy.e_2
        val index = p2 as Int
        val composer = p3 as androidx.compose.runtime.m_2
        var changed = p4 as Int
        // When the caller left the 0x30 bits at 0, 32 is added if e(index) is true, else 16.
        if ((changed and 0x30) == 0) {
            changed = changed or (if ((composer as androidx.compose.runtime.r_2).e(index)) 32 else 16)
        }
        // 0x91 keeps bits 1, 16 and 128. shouldRun is false only when the result is 144; changed
        // 16 masks to 16 and runs.
        val shouldRun = (changed and 0x91) != 144
        val composerImpl = composer as androidx.compose.runtime.r_2
        if (composerImpl.U(changed and 1, shouldRun)) {
            // index must lie in 0 until labels.size, or labels[index] throws.
            u3_2.b(
                labels[index], null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                null, textStyle, composerImpl, 0, 24576, 114682,
            )
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
