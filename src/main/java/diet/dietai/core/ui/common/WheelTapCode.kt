package diet.dietai.core.ui.common

import androidx.compose.runtime.MutableState

/**
 * The code check behind wheelTapTracker: [cell] (1 to 9, the tapped cell of the 3x3 grid) is added
 * to the cells entered so far in [enteredState] (a List<Int>, empty when unset). When the last
 * taps equal [correctCode], the entry is cleared and [onAdnOpen] runs. A tap that leaves no prefix
 * of the code starts the entry over from that tap.
 */
fun handleCellTap(
    correctCode: List<Int>,
    onAdnOpen: () -> Unit,
    enteredState: MutableState<Any?>,
    cell: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val entered = ((enteredState.value as? List<Int>) ?: emptyList()) + cell
    when {
        correctCode.isEmpty() -> enteredState.value = emptyList<Int>()
        entered == correctCode -> {
            enteredState.value = emptyList<Int>()
            onAdnOpen()
        }
        correctCode.take(entered.size) == entered -> enteredState.value = entered
        correctCode.first() == cell -> enteredState.value = listOf(cell)
        else -> enteredState.value = emptyList<Int>()
    }
}
