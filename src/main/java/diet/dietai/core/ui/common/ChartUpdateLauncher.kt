/*
 * Runs ChartDataUpdater.update for a fixed producer and data list on Dispatchers.Default, so
 * mapping the series lists happens off the caller's thread while the caller suspends until it
 * finishes.
 */
package diet.dietai.core.ui.common

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChartUpdateLauncher(
    private val modelProducer: CartesianChartModelProducer,
    private val normalized: List<UserConsumptionGraphData>,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) { ChartDataUpdater.update(modelProducer, normalized) }
    }
}
