/*
 * Selection callback whose kind picks the action: 0 adds asterisks around a string, 1 passes
 * content to horizontalOffset, and any other value to horizontalOffsetReverse, each using
 * highlight.
 */
package diet.dietai.data.embed

import coroutinefunctions.SelectionCallback
import diet.dietai.feature.steps.main.StepMainScreen
import diet.dietai.feature.steps.main.horizontalOffset
import diet.dietai.feature.steps.main.horizontalOffsetReverse
import ui.density.LazyLayoutContent

class FunctionDispatcher(
    val kind: Int,
    val highlight: Boolean
) : SelectionCallback {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // With highlight true, "a" becomes "*a*"; with false it becomes "a*".
        0 -> { val s = p1 as String; (if (highlight) "*" else "") + s + "*" }
        1 -> StepMainScreen.horizontalOffset(highlight, p1 as LazyLayoutContent<*>)
        else -> StepMainScreen.horizontalOffsetReverse(highlight, p1 as LazyLayoutContent<*>)
    }
}
