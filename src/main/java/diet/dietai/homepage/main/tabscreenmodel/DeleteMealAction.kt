/*
 * Runs RefreshFoodLogAction for the DELETE_MEAL event's meal id on the IO dispatcher; unlike
 * CopyMealAction, no RefreshMealsAction follows.
 */
package diet.dietai.homepage.main.tabscreenmodel

import diet.dietai.data.room.repository.MealRepositoryImp
import diet.dietai.data.room.repository.RefreshFoodLogAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMealAction(private val screenModel: TrackerTabScreenModel, private val event: TrackerTabEvents?) {
  suspend operator fun invoke() {
    withContext(Dispatchers.IO){
      // A null or non-DELETE_MEAL event, or another repository type, makes a cast throw.
      RefreshFoodLogAction(screenModel.loggedMealRepository as MealRepositoryImp, (event as TrackerTabEvents.DELETE_MEAL).randomId).invoke()
    }

  }


}
