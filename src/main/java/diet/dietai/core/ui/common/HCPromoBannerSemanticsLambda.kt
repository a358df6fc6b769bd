/*
 * Function object that hands its T_2 argument and the captured measurer to w_2.b.a.
 */
package diet.dietai.core.ui.common

import androidx.compose.ui.semantics.T_2
import androidx.constraintlayout.compose.r_2
import androidx.constraintlayout.compose.w_2

class HCPromoBannerSemanticsLambda(
    private val measurer: r_2
) : (T_2) -> Unit {
    override fun invoke(p1: T_2) {
        w_2.b.a(p1, measurer)
    }
}
