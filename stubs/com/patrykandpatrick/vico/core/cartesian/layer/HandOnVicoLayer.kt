// Hand-on layer for vico core's line layer (2.0.0-alpha.27): n_2 is the shrunk build's LineCartesianLayer.Line
// with the constructor its subclass (diet.dietai.core.ui.common.ChartLine) calls: the arguments it passes, in
// Line's own order (fill, area fill, cap, point provider, data label position and formatter); the others keep
// Line's defaults.
@file:JvmName("HandOnVicoLayerKt")

package com.patrykandpatrick.vico.core.cartesian.layer

import android.graphics.Paint
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.common.VerticalPosition

open class n_2(
    fill: LineCartesianLayer.LineFill,
    areaFill: LineCartesianLayer.AreaFill?,
    cap: Paint.Cap,
    pointProvider: LineCartesianLayer.PointProvider?,
    dataLabelVerticalPosition: VerticalPosition,
    dataLabelValueFormatter: CartesianValueFormatter,
) : LineCartesianLayer.Line(
    fill = fill,
    areaFill = areaFill,
    cap = cap,
    pointProvider = pointProvider,
    dataLabelVerticalPosition = dataLabelVerticalPosition,
    dataLabelValueFormatter = dataLabelValueFormatter,
)
