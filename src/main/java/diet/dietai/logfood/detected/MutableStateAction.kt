package diet.dietai.logfood.detected

import androidx.compose.runtime.MutableState

/**
 * A remembered action on a shown/hidden flag: [code] 19 and 22 open (set true), 18, 20 and 21
 * close (set false).
 */
class MutableStateAction(private val code: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = when (code) {
            19, 22 -> true
            18, 20, 21 -> false
            else -> throw IllegalStateException("MutableStateAction case $code")
        }
    }
}
