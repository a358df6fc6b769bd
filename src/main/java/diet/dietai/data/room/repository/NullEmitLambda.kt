/*
 * Emits exactly one null value into the given collector.
 */
package diet.dietai.data.room.repository

import kotlinx.coroutines.flow.FlowCollector

internal object NullEmitLambda {
    suspend operator fun invoke(collector: FlowCollector<Nothing?>) {
        collector.emit(null)
    }
}
