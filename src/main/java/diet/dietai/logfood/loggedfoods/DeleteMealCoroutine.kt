/*
 * Handles a DELETE_MEAL event. The companion opens a coroutine scope and runs an instance, which
 * switches to the IO dispatcher and runs a RefreshFoodLogAction built from the screen model's
 * repository and the event's randomId.
 */
package diet.dietai.logfood.loggedfoods

import diet.dietai.data.room.repository.MealRepositoryImp
import diet.dietai.data.room.repository.RefreshFoodLogAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMealCoroutine(
    private val screenModel: LoggedMealListScreenModel,
    private val event: LoggedMealListScreenEvents,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both casts run while the action's arguments are built, before anything reaches the IO
     * dispatcher. A repository that is not MealRepositoryImp, or an event of another type, throws
     * ClassCastException there.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(
            Dispatchers.IO,
            RefreshFoodLogAction(
                mealRepository = screenModel.repository as MealRepositoryImp,
                randomId = (event as LoggedMealListScreenEvents.DELETE_MEAL).randomId
            )
        )
    }

    companion object {
        /** Runs the delete for one event (the list model's DELETE_MEAL). */
        suspend fun invoke(screenModel: LoggedMealListScreenModel, event: LoggedMealListScreenEvents) =
            kotlinx.coroutines.coroutineScope { DeleteMealCoroutine(screenModel, event).invoke(this) }
    }
}
