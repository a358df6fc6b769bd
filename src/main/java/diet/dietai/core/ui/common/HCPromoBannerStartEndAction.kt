/*
 * Each call takes a new u_2 from scope.a.z_4(); once both start and end hold values it is sent to
 * channel with j, otherwise it is stored in start and copied into end.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.MutableState as e0
import androidx.constraintlayout.compose.h_2
import androidx.constraintlayout.compose.u_2
import kotlinx.coroutines.channels.k_2
import kotlinx.coroutines.channels.j
import androidx.constraintlayout.compose.a
import androidx.constraintlayout.compose.z_4
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * Lambda class generated in ConstraintLayout (inlined in HCPromoBanner).
 */
class HCPromoBannerStartEndAction(
    private val scope: h_2,
    private val start: e0<Any?>,
    private val end: e0<Any?>,
    private val channel: k_2
) : () -> Unit {
    override fun invoke() {
        val itemRef = u_2(this.scope.a.z_4())
        if (this.start.getValue() != null && this.end.getValue() != null) {
            this.channel.j(itemRef)
        } else {
            this.start.setValue(itemRef)
            // end is read from start after the write above, so both hold the same itemRef and the
            // next call takes the channel branch.
            this.end.setValue(this.start.getValue())
        }
    }
}
