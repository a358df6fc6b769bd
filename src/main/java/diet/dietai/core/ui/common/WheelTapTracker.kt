/*
 * Builds a pointer-input handler that loops forever, reading events at PointerEventPass.Initial.
 * It turns the first matching pointer's position into a cell number. That number goes to
 * handleCellTap with the expected code, onAdnOpen and enteredState. sizeState is read again on
 * every event, so a resize changes the grid without a new handler.
 */
package diet.dietai.core.ui.common

import androidx.compose.ui.input.pointer.PointerEventPass
import java.util.concurrent.CancellationException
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
import androidx.compose.ui.input.pointer.a
import androidx.compose.ui.input.pointer.c

// Splits the measured area into a 3x3 grid and reports every tapped cell (1 to 9) for the code check.
fun wheelTapTracker(
    sizeState: androidx.compose.runtime.e0,
    correctCode: List<Int>,
    onAdnOpen: () -> Unit,
    enteredState: androidx.compose.runtime.e0,
): suspend androidx.compose.ui.input.pointer.b_2.() -> Unit = {
    while (true) {
        try {
            val firstDown = c(PointerEventPass.Initial)
                .a
                .firstOrNull { androidx.compose.ui.input.pointer.t.c(it) }
            // The event is skipped when no pointer matches or when either half of the size is 0.
            // This keeps the cell math below from dividing by zero.
            if (firstDown == null ||
                ((sizeState.value as O0.l_2).a shr 32).toInt() == 0 ||
                ((sizeState.value as O0.l_2).a and 0xffffffffL).toInt() == 0
            ) {
                continue
            }

            val position = firstDown.c
            // The high 32 bits of the size give the width and the low 32 bits give the height,
            // each split into thirds.
            val cellWidth = ((sizeState.value as O0.l_2).a shr 32).toInt() / 3.0f
            val cellHeight = ((sizeState.value as O0.l_2).a and 0xffffffffL).toInt() / 3.0f
            // The position packs two float bit patterns: the high half gives x and the low half
            // gives y. With width 300, height 600 and a tap at 250, 450, x/100 = 2 and y/200 = 2,
            // both passed through k with 0 and 2.
            val col = androidx.work.impl.model.f.k(
                (Float.fromBits((position shr 32).toInt()) / cellWidth).toInt(),
                0,
                2,
            )
            val row = androidx.work.impl.model.f.k(
                (Float.fromBits((position and 0xffffffffL).toInt()) / cellHeight).toInt(),
                0,
                2,
            )
            // Row-major numbering: row 2, col 2 gives 8, reported as 9. Row 0, col 0 gives 0,
            // reported as 1.
            val cellIndex = row * 3 + col
            handleCellTap(correctCode, onAdnOpen, enteredState, cellIndex + 1)
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation end the loop. Without it, the catch-all below
            // would swallow the cancellation and the while(true) loop would never stop.
            throw e
        } catch (e: Exception) {
            // a failed event is skipped and the next one is awaited
        }
    }
}
