// Hand-on layer for vico core's cartesian data package (2.0.0-alpha.27): b_2 is the chart
// model (CartesianChartModel), as the scroll state's autoScroll(model, previousModel) and the layers' calls name it.
@file:JvmName("HandOnChartModelKt")
@file:Suppress("ClassName")

package com.patrykandpatrick.vico.core.cartesian.data

typealias b_2 = CartesianChartModel
