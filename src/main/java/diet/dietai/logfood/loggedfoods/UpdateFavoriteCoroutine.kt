/*
 * Handles an UPDATE_FAV event by calling toggleFavorite on the screen model's repository with the
 * event's randomId. Unlike the delete path, it stays on the caller's dispatcher.
 */
package diet.dietai.logfood.loggedfoods

import diet.dietai.data.room.repository.MealRepositoryImp

import kotlinx.coroutines.CoroutineScope

class UpdateFavoriteCoroutine(
    private val screenModel: LoggedMealListScreenModel,
    private val event: LoggedMealListScreenEvents,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Either cast throws ClassCastException if the repository or the event has another type, and
     * then toggleFavorite is never called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (screenModel.repository as MealRepositoryImp)
            .toggleFavorite(randomId = (event as LoggedMealListScreenEvents.UPDATE_FAV).randomId)
    }

    companion object {
        /** Runs the favourite toggle for one event (the list model's UPDATE_FAV). */
        suspend fun invoke(screenModel: LoggedMealListScreenModel, event: LoggedMealListScreenEvents) =
            kotlinx.coroutines.coroutineScope { UpdateFavoriteCoroutine(screenModel, event).invoke(this) }
    }
}
