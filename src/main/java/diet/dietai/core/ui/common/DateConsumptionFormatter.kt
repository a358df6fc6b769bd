/*
 * Builds the text shown in a chart marker. For each line-layer target it reads the first point. It
 * renders the x value, taken as epoch milliseconds in the device time zone, as a short
 * month-and-day date. It then appends the y value formatted as a weight in the configured metric
 * system. Other target kinds are skipped, and an empty target list yields an empty string.
 */
package diet.dietai.core.ui.common

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawContext
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.LineCartesianLayerMarkerTarget
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class DateConsumptionFormatter(
    private val metricSystem: MetricSystem,
) : CartesianMarkerValueFormatter {
  override fun format(
      context: CartesianDrawContext,
      targets: List<CartesianMarker.Target>,
  ): CharSequence {
    var annotation = ""
    for (target in targets) {
      // A failure on one target is reported and the loop goes on, so the marker keeps whatever
      // text was built before the failure.
      try {
        if (target is LineCartesianLayerMarkerTarget) {
          val date =
              Instant
                  .ofEpochMilli(target.points[0].entry.x.toLong())
                  .atZone(ZoneId.systemDefault())
                  .toLocalDateTime()
          val formatter =
              DateTimeFormatter.ofPattern("MMM dd", AppUtils.getLocale())
          annotation += date.format(formatter) + ", "
          annotation +=
              TimeUtils.formatWeightWithUnit(
                  target.points[0].entry.y.toFloat(),
                  metricSystem,
                  false,
              )
        }
      } catch (e: Throwable) {
        AppUtils.reportException(e)
      }
    }
    return annotation
  }
}
