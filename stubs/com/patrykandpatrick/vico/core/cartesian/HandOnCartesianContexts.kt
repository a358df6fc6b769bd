// Hand-on layer: shrunk names of Vico's cartesian contexts the charts'
// formatters name, joined to Vico 2.0.0-alpha.27.
@file:JvmName("HandOnCartesianContextsKt")
@file:Suppress("ClassName")

package com.patrykandpatrick.vico.core.cartesian

/** The measuring context (a later Vico's CartesianMeasuringContext): here CartesianMeasureContext, which carries the chart values. */
typealias i_2 = CartesianMeasureContext

/** The drawing context a marker's value formatter gets. */
typealias f = CartesianDrawContext
