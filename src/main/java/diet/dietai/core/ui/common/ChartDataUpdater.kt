/*
 * Loads consumption graph data into a Vico chart model: a column layer with one series of
 * consumption values and a line layer with two series, target and average. Every series uses the
 * yyyymmdd field as its x values. update opens one transaction. fillTransaction adds the column
 * layer before the line layer. Each fill method maps the same list, so x positions line up across
 * all three series.
 */
package diet.dietai.core.ui.common

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.data.columnSeries
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries

object ChartDataUpdater {

    suspend fun update(
        modelProducer: CartesianChartModelProducer,
        normalized: List<UserConsumptionGraphData>,
    ) {
        // Both layers are built inside one runTransaction, so the chart gets the column and line
        // data together rather than one after the other.
        modelProducer.runTransaction { fillTransaction(this, normalized) }
    }

    private fun fillTransaction(
        transaction: CartesianChartModelProducer.Transaction,
        normalized: List<UserConsumptionGraphData>,
    ) {
        transaction.columnSeries { fillFirstSeries(normalized, this) }
        transaction.lineSeries { fillSecondSeries(normalized, this) }
    }

    private fun fillFirstSeries(
        normalized: List<UserConsumptionGraphData>,
        series1: ColumnCartesianLayerModel.BuilderScope,
    ) {
        series1.series(normalized.map { it.yyyymmdd }, normalized.map { it.consumption })
    }

    private fun fillSecondSeries(
        normalized: List<UserConsumptionGraphData>,
        series2: LineCartesianLayerModel.BuilderScope,
    ) {
        // Each series call adds a series to the line layer in call order, so target is its first
        // series and avg its second.
        listOf(
            series2.series(normalized.map { it.yyyymmdd }, normalized.map { it.target }),
            series2.series(normalized.map { it.yyyymmdd }, normalized.map { it.avg }),
        )
    }
}
