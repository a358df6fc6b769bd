/*
 * Wraps a collector of pairs: each list emitted here is passed on paired with the fixed userId.
 */
package diet.dietai.data.room.repository

import kotlinx.coroutines.flow.FlowCollector

class KeyedListFlowCollector<T>(
    val upstream : FlowCollector<Pair<List<T>, String>>,
    val userId: String,
) : FlowCollector<List<T>> {

    override suspend fun emit(value: List<T>) {
        upstream.emit(
            value
                .run { (this to userId) },
        )
    }
}
