/*
 * Reads the current user's logged meals on the IO dispatcher, then enqueues one logged-food work
 * request per meal through the activity's work scheduler.
 */
package diet.dietai.app

import diet.dietai.auth.UserAuthDefaultImpl
import diet.dietai.auth.authState
import diet.dietai.data.room.repository.MealRepositoryImp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScheduleLoggedMealsWork(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        val loggedMealRepository = activity.loggedMealRepository
        // The user id is read once from the current auth state; both casts require these concrete
        // implementations.
        val userId = (activity.userAuth as UserAuthDefaultImpl).authState.value.userId
        val repository = loggedMealRepository as MealRepositoryImp
        val meals = withContext(Dispatchers.IO) { repository.getLoggedMeals(userId) }

        for (meal in meals) {
            // Each request uses the meal's own userId and randomId; an empty list enqueues
            // nothing.
            activity.workManagerService.enqueueLoggedFoodProvider(meal.userId, meal.randomId)
        }
    }
}
