// Hand-on layer: constraintlayout-compose's buildMapping under the invented holder layoutmapping.MeasurableMapping.
@file:JvmName("HandOnLayoutmapping")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layoutmapping

import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.compose.buildMapping

object MeasurableMapping {
    /** buildMapping(state, measurables): maps each child's layout id to its measurable in the solver state. */
    @JvmStatic
    fun build(state: State, measurables: List<Measurable>) = buildMapping(state, measurables)
}
