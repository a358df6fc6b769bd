// Hand-on layer: p8 is shrunk Vico's marker package (core.cartesian.marker):
// the marker targets, their points and columns, and the marker's value formatter, joined to
// Vico 2.0.0-alpha.27.
@file:JvmName("HandOnP8Kt")
@file:Suppress("ClassName")

package p8

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawContext
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.ColumnCartesianLayerMarkerTarget
import com.patrykandpatrick.vico.core.cartesian.marker.LineCartesianLayerMarkerTarget

/** A marked x position (CartesianMarker.Target). */
typealias a_2 = CartesianMarker.Target
/** A marked line layer position and its points. */
typealias g = LineCartesianLayerMarkerTarget
/** A marked column layer position and its columns. */
typealias h_2 = ColumnCartesianLayerMarkerTarget
/** One marked line point. */
typealias c_2 = LineCartesianLayerMarkerTarget.Point
/** One marked column. */
typealias f = ColumnCartesianLayerMarkerTarget.Column

/** The marker's value formatter: [a] writes the label of the marked targets. */
interface b_2 : CartesianMarkerValueFormatter {
    fun a(context: CartesianDrawContext, targets: List<a_2>): CharSequence

    override fun format(context: CartesianDrawContext, targets: List<CartesianMarker.Target>): CharSequence =
        a(context, targets)
}

/** A line target's points. */
val LineCartesianLayerMarkerTarget.c: List<LineCartesianLayerMarkerTarget.Point> get() = points
/** A column target's columns. */
val ColumnCartesianLayerMarkerTarget.c: List<ColumnCartesianLayerMarkerTarget.Column> get() = columns
/** A point's entry. */
val LineCartesianLayerMarkerTarget.Point.a: LineCartesianLayerModel.Entry get() = entry
/** A column's entry. */
val ColumnCartesianLayerMarkerTarget.Column.a: ColumnCartesianLayerModel.Entry get() = entry
/** A line entry's x and y. */
val LineCartesianLayerModel.Entry.a: Double get() = x
val LineCartesianLayerModel.Entry.b: Double get() = y
/** A column entry's y. */
val ColumnCartesianLayerModel.Entry.b: Double get() = y
