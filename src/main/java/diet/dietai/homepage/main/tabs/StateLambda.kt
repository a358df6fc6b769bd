package diet.dietai.homepage.main.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * A remembered one-argument callback writing into a state: case 1 (onGloballyPositioned) keeps the
 * laid-out size of the node it is attached to.
 */
class StateLambda(private val code: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (code) {
            1 -> state.value = (p1 as LayoutCoordinates).size
            else -> throw IllegalStateException("StateLambda case $code")
        }
        return Unit
    }
}
