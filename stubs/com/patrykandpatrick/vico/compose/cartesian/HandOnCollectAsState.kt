// Hand-on layer: vico-compose's collectAsState callback under its shrunk holder m_2.
@file:JvmName("HandOnCollectAsState")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.patrykandpatrick.vico.compose.cartesian

import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModelWrapperState
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.ChartValues

/** The outlined body of CartesianChartModelProducer.collectAsState's (model, chartValues) callback. */
object m_2 {
    /** CartesianChartModelWrapperState.set(model, chartValues), the callback's one call. */
    @JvmStatic
    fun a(state: CartesianChartModelWrapperState, model: CartesianChartModel, chartValues: ChartValues) =
        state.set(model, chartValues)
}
