/*
 * Adapts a collector of message models so it accepts entity lists. Each emitted list is converted
 * entry by entry with the repository's context, then passed on in the same order.
 */
package diet.dietai.data.room.repository

import diet.dietai.data.room.tables.GPTMessageEntity
import diet.dietai.domain.model.GPTMessageModel
import kotlinx.coroutines.flow.FlowCollector

internal class GPTMessageFlowMapper(
    private val upstream: FlowCollector<List<GPTMessageModel>>,
    private val repository: GPTMessageRepositoryImp
) : FlowCollector<List<GPTMessageEntity>> {
    override suspend fun emit(value: List<GPTMessageEntity>) {
        return upstream.emit(value.map { v ->
            v.toMessageModel(repository.context)
        })
    }
}
