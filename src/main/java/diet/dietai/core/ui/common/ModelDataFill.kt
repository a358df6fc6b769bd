/*
 * Splits (x, y) pairs into parallel x and y lists, keeping their order, and commits them to the
 * model producer as one line series.
 */
package diet.dietai.core.ui.common

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries

internal suspend fun ModelDataFill(
    modelProducer: CartesianChartModelProducer,
    normalized: List<Pair<Long, Double>>,
) {
  modelProducer.runTransaction {
    lineSeries {
      val xValues = normalized.map { it.first }
      val yValues = normalized.map { it.second }

      series(xValues, yValues)
    }
  }
}
