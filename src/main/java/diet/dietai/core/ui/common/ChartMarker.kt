package diet.dietai.core.ui.common

import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.component.Component
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent

/**
 * The charts' marker: Vico's default marker with its label, guideline and an indicator drawn by
 * indicator for each marked series (at Vico's default indicator size, 16 dp).
 */
open class ChartMarker(
    label: TextComponent,
    valueFormatter: CartesianMarkerValueFormatter,
    labelPosition: LabelPosition,
    guideline: LineComponent?,
    indicator: (Int) -> Component,
) : DefaultCartesianMarker(label, valueFormatter, labelPosition, indicator, 16f, guideline)
