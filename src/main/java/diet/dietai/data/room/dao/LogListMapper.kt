/*
 * Wraps a downstream collector so that each emitted list of meal entities is converted, in order,
 * into domain meals before being forwarded.
 */
package diet.dietai.data.room.dao

import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.domain.model.UserLoggedMeal
import kotlinx.coroutines.flow.FlowCollector
import network.retry.ImageHandlerService as TimeZone

class LogListMapper(
    val upstream: FlowCollector<List<UserLoggedMeal>>,
    val timeZone: TimeZone
) : FlowCollector<List<UserLoggedMealEntity>> {
    override suspend fun emit(value: List<UserLoggedMealEntity>) {
        // An empty list is forwarded as an empty list.
        upstream.emit(value.map { it.toLoggedMeal(timeZone) })
    }
}
