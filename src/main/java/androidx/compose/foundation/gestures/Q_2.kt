package androidx.compose.foundation.gestures

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * The app's one-argument callbacks that write into a state, merged into one holder by [kind]:
 * 19 (an amount field's text), 20 (the reps field's text) and 29 (a text's layout result) store
 * the argument; 21 and 22 put a snapped date or time into the selected date-time.
 */
class Q_2(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        val target = state as MutableState<Any?>
        when (kind) {
            19, 20, 29 -> target.value = argument
            21 -> target.value = LocalDateTime.of(argument as LocalDate, (target.value as LocalDateTime).toLocalTime())
            22 -> target.value = LocalDateTime.of((target.value as LocalDateTime).toLocalDate(), argument as LocalTime)
            else -> throw IllegalArgumentException("no callback of kind $kind")
        }
        return Unit
    }
}
