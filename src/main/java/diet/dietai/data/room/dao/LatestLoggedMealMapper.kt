/*
 * Wraps a downstream collector so that each nullable meal entity emitted is turned into a domain
 * meal using the stored timeZone.
 */
package diet.dietai.data.room.dao

import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.domain.model.UserLoggedMeal
import network.retry.ImageHandlerService as TimeZone

class LatestLoggedMealMapper(
    val upstream: kotlinx.coroutines.flow.FlowCollector<UserLoggedMeal?>,
    val timeZone: TimeZone
) : kotlinx.coroutines.flow.FlowCollector<UserLoggedMealEntity?> {
    override suspend fun emit(value: UserLoggedMealEntity?) {
        // A null entity is forwarded as null without conversion.
        upstream.emit(value?.toLoggedMeal(timeZone))
    }
}
