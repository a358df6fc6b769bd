/*
 * Function object taking a scope and an Int flag word: when the flags allow it and G() on the
 * scope returns true it calls X(); otherwise it first writes Unit into contentTracker.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.MutableState as e0
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.node.k1_2
import androidx.constraintlayout.compose.h_2
import kotlinx.coroutines.channels.k_2
import androidx.compose.runtime.*

class HCPromoBannerContentLambda(
    private val contentTracker: e0<Any?>,
    private var compositionSource: k1_2?,
    private val scope: h_2,
    private val channel: k_2,
    private val start: e0<Any?>,
    private val end: e0<Any?>,
    private val onClick: () -> Unit,
    private val description: String
) : (m_2, Int) -> Unit {
    override fun invoke(
        constraintLayoutScope: m_2,
        i: Int
    ) {
        // Only the low two bits of i are tested, and || stops early: i = 6 gives 6 and 3 = 2, so
        // G() decides; i = 5 gives 1, so the tracker branch runs without calling G().
        if ((i and 3) != 2 || !(constraintLayoutScope as r_2).G()) {
            this.contentTracker.setValue(Unit)
            throw NullPointerException()
        } else {
            (constraintLayoutScope as r_2).X()
        }
    }

}
