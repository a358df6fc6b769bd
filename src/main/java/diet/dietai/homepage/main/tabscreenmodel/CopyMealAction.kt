/*
 * Runs LogFoodAction for the COPY_MEAL event's meal id on the IO dispatcher, then
 * RefreshMealsAction on the main dispatcher, only after the first step returns.
 */
package diet.dietai.homepage.main.tabscreenmodel

import diet.dietai.data.room.repository.LogFoodAction
import diet.dietai.data.room.repository.MealRepositoryImp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CopyMealAction(private val screenModel: TrackerTabScreenModel, private val event: TrackerTabEvents?) {
  suspend operator fun invoke() {
    withContext(Dispatchers.IO) {
      // The repository must be a MealRepositoryImp and the event a COPY_MEAL, or a cast throws.
      LogFoodAction(screenModel.loggedMealRepository as MealRepositoryImp, (event as TrackerTabEvents.COPY_MEAL).randomId, null, null).invoke()
    }

    withContext(Dispatchers.Main) {
      RefreshMealsAction(screenModel).invoke()
    }
  }


}
