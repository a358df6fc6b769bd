/*
 * Chart marker that keeps the library's default marker drawing and only changes how much vertical
 * room it reserves. While the chart measures, updateInsets starts from fixed top and bottom
 * paddings, adds the label height plus tick size to the side where the label is drawn, and raises
 * the shared insets to at least those values.
 */
package diet.dietai.core.ui.common

import com.patrykandpatrick.vico.core.cartesian.CartesianMeasureContext
import com.patrykandpatrick.vico.core.cartesian.HorizontalDimensions
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker.LabelPosition
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.component.Component
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent

internal class CartesianLabelMarker(
    private val labelComponent: TextComponent,
    valueFormatter: CartesianMarkerValueFormatter,
    private val labelPlacement: LabelPosition,
    guideline: LineComponent?,
    indicator: ((Int) -> Component)?,
) : DefaultCartesianMarker(labelComponent, valueFormatter, labelPlacement, indicator, guideline = guideline) {
  override fun updateInsets(
      context: CartesianMeasureContext,
      horizontalDimensions: HorizontalDimensions,
      model: CartesianChartModel,
      insets: Insets,
  ) {
    // Base paddings are given in dp and converted to pixels through the measure context, so they
    // scale with screen density.
    var topPadding = with(context) { 3.6f.pixels }
    var bottomPadding = with(context) { 7.6f.pixels }

    // The label side gets room for the label and its tick on top of the base padding.
    when (labelPlacement) {
      // Example: at density 1, with a 4 dp tick and a label 20 px high, top becomes 3.6 + 4 + 20 =
      // 27.6 px while bottom stays 7.6 px.
      LabelPosition.Top, LabelPosition.AbovePoint -> {
        val labelHeight = labelComponent.getHeight(context)
        topPadding += with(context) { tickSizeDp.pixels } + labelHeight
      }

      LabelPosition.Bottom -> {
        val labelHeight = labelComponent.getHeight(context)
        bottomPadding += with(context) { tickSizeDp.pixels } + labelHeight
      }

      // A label around the point adds nothing, so only the base paddings apply.
      LabelPosition.AroundPoint -> Unit
    }

    insets.ensureValuesAtLeast(top = topPadding, bottom = bottomPadding)
  }
}
