/*
 * Adapts a flow collector so that each emitted list of measurement log entities is converted into
 * measurement models, one element at a time and in order, then forwarded to the wrapped collector.
 */
package diet.dietai.data.room.repository

import diet.dietai.data.room.tables.UserMeasurementLogEntity
import diet.dietai.domain.model.UserMeasurementModel as UserMeasurmentModel
import kotlinx.coroutines.flow.FlowCollector

class MeasurementMappingCollector(private val upstream: FlowCollector<List<UserMeasurmentModel>>) : FlowCollector<List<UserMeasurementLogEntity>> {
    override suspend fun emit(value: List<UserMeasurementLogEntity>) {
        // Sized to the input list, so no resizing happens, and an empty input forwards an empty
        // list.
        val destination = ArrayList<UserMeasurmentModel>(value.size)
        for (entity in value) {
            destination.add(entity.toUserMeasurmentModel())
        }
        this.upstream.emit(destination)
    }
}
