/*
 * Collects meal detail actions; for a logged meal it signals the navigation model twice in a fixed
 * order, new logged food first, then the tab switch, before calling navigator.d().
 */
package diet.dietai.logfood.mealdetail

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.d
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.NavigationScreenModel

class ActionCollector(
  private val repository: NavigationScreenModel,
  private val navigator: Navigator
) : FlowCollector<MealDetailScreenModelActions> {
  override suspend fun emit(value: MealDetailScreenModelActions) {
    // MEAL_LOGGED is the only action declared, so this single branch handles every emitted value.
    when (value) {
      MealDetailScreenModelActions.MEAL_LOGGED -> {
        repository.sendNewLoggedFood()
        repository.sendNavigateToTab()
        navigator.d()
      }
    }
  }
}
