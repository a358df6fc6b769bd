// Hand-on layer: vico 2.0.0-alpha.27's chart and relative scroll under the shrunk names the pinch-zoom holder uses.
@file:JvmName("HandOnPinchZoom")
@file:Suppress("unused", "ClassName", "FunctionName")

package com.patrykandpatrick.vico.core.cartesian

import android.graphics.RectF

/** The chart (its layerBounds are the zoom's bounds). */
typealias e_2 = CartesianChart

/** CartesianChart.layerBounds */
val CartesianChart.q: RectF get() = layerBounds

/**
 * Scroll.Relative.pixels(value): the scroll by a pixel delta that VicoZoomState.zoom returns (its
 * two branches, an unchanged zoom giving pixels(0f), match the holder's).
 */
fun n_2(value: Float): Scroll.Relative = Scroll.Relative.pixels(value)
