package app.chart.refs

import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlin.reflect.KProperty

// Reference to the local delegated property columnCartesianLayerWrapper
object ColumnLayerRefs {
    /**
     * Single reference for the local delegated property, signature "<v#0>".
     */
    val properties: Array<KProperty<*>> = arrayOf(
        MutablePropertyReference0Impl(ColumnLayerRefs::class.java, "columnCartesianLayerWrapper", "<v#0>", 1)
    )
}
