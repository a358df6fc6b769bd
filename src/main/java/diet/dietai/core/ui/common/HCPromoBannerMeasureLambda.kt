/*
 * Function object that passes the given l0_2, together with the measurables list and placeable map
 * captured at construction, to measurer.e; it keeps no state.
 */
package diet.dietai.core.ui.common

import androidx.compose.ui.layout.l0_2
import androidx.constraintlayout.compose.r_2
import androidx.constraintlayout.compose.e

class HCPromoBannerMeasureLambda(
    private val measurer: r_2,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>
) : (l0_2) -> Unit {

    override fun invoke(scope: l0_2) {
        this.measurer.e(
            scope,
            this.measurables,
            this.placeableMap
        )
    }

}
