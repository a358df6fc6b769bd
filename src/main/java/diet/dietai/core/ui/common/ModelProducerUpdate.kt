/*
 * Runs the model fill on the default dispatcher, off the caller's thread, and suspends until it
 * finishes.
 */
package diet.dietai.core.ui.common

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ModelProducerUpdate(
    modelProducer: CartesianChartModelProducer,
    normalized: List<Pair<Long, Double>>,
) = withContext(Dispatchers.Default) {
  ModelDataFill(modelProducer, normalized)
}
