// Hand-on layer: the shrunk axis value formatter (r_2, a later Vico's
// CartesianValueFormatter taking the measuring context), joined to Vico 2.0.0-alpha.27's
// CartesianValueFormatter, which hands over the chart values instead of a context.
@file:JvmName("HandOnValueFormatterKt")
@file:Suppress("ClassName")

package com.patrykandpatrick.vico.core.cartesian.data

import android.graphics.RectF
import com.patrykandpatrick.vico.core.cartesian.HorizontalLayout
import com.patrykandpatrick.vico.core.cartesian.MutableCartesianMeasureContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.i_2

/**
 * An axis label formatter: [a] writes the label of [value]. Vico calls [format] with the chart
 * values; they reach [a] in a measuring context that holds them (its bounds, density and layout are
 * neutral values: the app's formatters read only the value).
 */
interface r_2 : CartesianValueFormatter {
    fun a(context: i_2, value: Double): String

    override fun format(
        value: Double,
        chartValues: ChartValues,
        verticalAxisPosition: Axis.Position.Vertical?,
    ): CharSequence = a(
        MutableCartesianMeasureContext(RectF(), 1f, true, false, false, HorizontalLayout.Segmented, chartValues) { it },
        value,
    )
}
