// Hand-on layer: vico-core's chart values under the shrunk name the dispatcher's kind 19 casts to.
@file:JvmName("HandOnChartValues")

package com.patrykandpatrick.vico.core.cartesian.data

/** ChartValues (the second argument of collectAsState's (model, chartValues) lambda). */
typealias l_2 = ChartValues
