/*
 * Routes every event from the log-food model's eventFlow into a MealActionCollector bound to this
 * scope, the navigator and the navigation model.
 */
package diet.dietai.logfood.logscreen

import cafe.adriel.voyager.navigator.i_2
import kotlinx.coroutines.CoroutineScope
import app.navigation.NavigationScreenModel

suspend fun CoroutineScope.collectActions(
    logFoodScreenModel: LogFoodViewModel,
    navigator: i_2,
    navScreenModel: NavigationScreenModel
) {
    // This suspends for as long as eventFlow keeps emitting, so cancelling the calling scope is
    // what stops collection.
    logFoodScreenModel.eventFlow.collect(
        MealActionCollector(
            scope = this,
            navigator = navigator,
            mealSource = navScreenModel
        )
    )
}
