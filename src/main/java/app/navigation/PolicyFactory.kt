package app.navigation

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import cafe.adriel.voyager.core.stack.StackEvent

/**
 * The horizontal slide offset of a screen change (SlideTransition): tag 0 is where the entering
 * screen starts, any other tag where the leaving one ends. A push slides in from the right and
 * out to the left; a pop the other way round.
 */
class PolicyFactory(private val lastEvent: StackEvent, private val tag: Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset {
        val width = size.width
        val x = if (tag == 0) {
            if (lastEvent == StackEvent.Pop) -width else width
        } else {
            if (lastEvent == StackEvent.Pop) width else -width
        }
        return IntOffset(x, 0)
    }
}
