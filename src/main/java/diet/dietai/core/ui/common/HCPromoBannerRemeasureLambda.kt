/*
 * Function object that flips the Boolean held in remeasureRequesterState and then sets
 * constraintSet.d to true; both writes happen on every call.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.MutableState as e0
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.d
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

class HCPromoBannerRemeasureLambda(
    private val remeasureRequesterState: e0<Any?>,
    private val constraintSet: n_2
) : () -> Unit {

    override fun invoke() {
        // The state must hold a Boolean, because null or any other type fails the cast; false
        // becomes true and true becomes false.
        this.remeasureRequesterState.setValue(!(this.remeasureRequesterState.getValue() as Boolean))
        this.constraintSet.d = true
    }

}
