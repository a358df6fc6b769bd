/*
 * Adds no behaviour of its own: the single constructor hands its six arguments, unchanged and in
 * the same order, to the n_2 superclass from Vico's cartesian layer package.
 */
package diet.dietai.core.ui.common;

import android.graphics.Paint;

import com.patrykandpatrick.vico.core.common.VerticalPosition;

public final class ChartLine extends com.patrykandpatrick.vico.core.cartesian.layer.n_2 {
    public ChartLine(com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer.LineFill lineProvider,
            com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer.AreaFill pointProvider, Paint.Cap cap,
            com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer.PointProvider areaFill, VerticalPosition verticalAxisPosition,
            com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter additionalPaddingProvider) {
        // By declared type, the positions are LineFill, AreaFill, Paint.Cap, PointProvider,
        // VerticalPosition, then CartesianValueFormatter.
        super(lineProvider, pointProvider, cap, areaFill, verticalAxisPosition, additionalPaddingProvider);
    }
}
