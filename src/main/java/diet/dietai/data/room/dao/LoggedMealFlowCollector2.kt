package diet.dietai.data.room.dao

import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.data.room.repository.KeyedListFlowCollector
import kotlinx.coroutines.flow.FlowCollector
import network.retry.ImageHandlerService

/**
 * A FlowCollector that maps a List<UserLoggedMealEntity> to a list of logged meals
 * by calling toLoggedMeal on each entity.
 */
class LoggedMealFlowCollector2(
    val upstream: FlowCollector<Any?>,
    val context: ImageHandlerService
) : FlowCollector<Any?> {
    /**
     * The home screen's day chain hands the mapped list on to a KeyedListFlowCollector, which pairs
     * it with the day (LoggedMealFlowInnerTransform); it is the upstream as it is.
     */
    constructor(upstream: KeyedListFlowCollector<Any?>, context: ImageHandlerService) :
        this(upstream as FlowCollector<Any?>, context)

    /**
     * A non-list value throws ClassCastException. The element type is not checked until each
     * entity is used.
     */
    override suspend fun emit(value: Any?) {
        val list = value as List<UserLoggedMealEntity>
        // Map each entity to a logged meal
        val mapped = list.map { entity ->
            entity.toLoggedMeal(context)
        }
        upstream.emit(mapped)
    }
}
