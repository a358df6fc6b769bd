package diet.dietai.logfood.detected

import androidx.compose.runtime.MutableState

/** The meal menu's remembered dismiss (13: closes it) and open (14: opens it) actions. */
class MenuStateLambda(private val code: Int, private val expanded: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        expanded.value = when (code) {
            13 -> false
            14 -> true
            else -> throw IllegalStateException("MenuStateLambda case $code")
        }
    }
}
