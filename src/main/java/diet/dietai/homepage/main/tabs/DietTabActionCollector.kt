/*
 * Treats each value the flow emits as a DietTabScreenActions and, on MEAL_DETECTED, calls
 * sendNewLoggedFood and then sendNavigateToTab on the view model.
 */
package diet.dietai.homepage.main.tabs

import network.retry.NavigationService

import app.navigation.NavigationScreenModel

import diet.dietai.homepage.main.tabscreenmodel.DietTabScreenActions

import kotlinx.coroutines.flow.FlowCollector

class DietTabActionCollector(
    @JvmField val viewModel: NavigationService
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value of any other type throws ClassCastException here.
        handleAction(value as DietTabScreenActions)
    }

    suspend fun handleAction(action: DietTabScreenActions): Unit = when (action) {
        is DietTabScreenActions.MEAL_DETECTED -> {
            // Throws ClassCastException if viewModel is not a NavigationScreenModel.
            val screenModel = viewModel as NavigationScreenModel
            screenModel.sendNewLoggedFood()
            screenModel.sendNavigateToTab()
        }
    }
}
