package diet.dietai.logfood.logscreen

import cafe.adriel.voyager.navigator.i_2
import cafe.adriel.voyager.navigator.d
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import mainscreen.MainNavScreenModel
import app.navigation.NavigationScreenModel

internal class MealActionCollector(
    scope: CoroutineScope,
    val navigator: i_2,
    val mealSource: NavigationScreenModel
) : FlowCollector<LogFoodScreenActions> {
    /**
     * Uses MEAL_DETECTED events to decide whether to notify the main navigation model before
     * calling navigator.d().
     */
    override suspend fun emit(value: LogFoodScreenActions) {
        when (value) {
            is LogFoodScreenActions.MEAL_DETECTED -> {
                // If getContentIfNotHandled() returns null, the emission is ignored entirely.
                if (value.getContentIfNotHandled() == null) {
                    return
                }
                // A non-null result skips the notifications and only calls navigator.d().
                if (value.result != null) {
                    navigator.d()
                    return
                }
                // This cast requires mealSource to be a MainNavScreenModel and throws otherwise.
                // Both sends happen before navigator.d().
                val mainNavScreenModel = mealSource as MainNavScreenModel
                mainNavScreenModel.sendNewLoggedFood()
                mainNavScreenModel.sendNavigateToTab()
                navigator.d()
            }
        }
    }
}
