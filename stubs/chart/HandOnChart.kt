// Hand-on layer: vico-compose's model-wrapper state under the invented name the dispatcher imports.
@file:JvmName("HandOnChart")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package chart

/** CartesianChartModelWrapperState (collectAsState's lambda (model, chartValues) captures it, by its bytecode). */
typealias ChartLayer = com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModelWrapperState
